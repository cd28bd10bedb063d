package com.lantefen.mobil.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behaviour whose overridden hooks can be switched off at runtime through locked,
 * while the sheet stays in place.
 */
class LockableBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    /**
     * Read on every call, so toggling takes effect on the next event without re-attaching the
     * behaviour.
     */
    var locked = false

    override fun j(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // When locked, super is never called and false is returned.
        return if (!locked) {
            super.j(coordinatorLayout, child, target, velocityX, velocityY)
        } else false
    }

    override fun g(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // Exceptions from super are printed and swallowed, so this returns false instead of
        // crashing the touch dispatch.
        try {
            if (!locked) {
                return super.g(parent, child, event)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * Same guard as above: locked or a thrown exception both yield false.
     */
    override fun v(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        try {
            if (!locked) {
                return super.v(parent, child, event)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * Empty bodies: these hooks never reach super, whether locked or not.
     */
    override fun l(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        consumed: IntArray
    ) {
    }

    override fun t(coordinatorLayout: CoordinatorLayout, child: V, target: View) {}
    override fun r(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View
    ) {
    }
}
