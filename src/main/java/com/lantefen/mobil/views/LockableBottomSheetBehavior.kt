/*
 * Adds a locked switch to the Material bottom-sheet behavior. While it is unlocked, every override
 * passes straight to super. While it is locked, touch interception, touch handling and nested
 * pre-fling return false, and the nested-scroll hooks do nothing, so the sheet does not respond to
 * drags, flings or scrolls from its content. The flag is checked on each event, so it can be
 * changed at any time.
 */
package com.lantefen.mobil.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    /**
     * Checked fresh on every callback. Setting it in the middle of a gesture cuts off super for
     * the rest of that gesture, because later events are no longer passed on.
     */
    var locked = false

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // When locked, returning false reports the fling as not consumed, so the sheet does not
        // settle from it.
        return if (!locked) {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        } else false
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // If super throws, the exception is printed and the method falls through to return false,
        // the same result as the locked case.
        try {
            if (!locked) {
                return super.onInterceptTouchEvent(parent, child, event)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        try {
            if (!locked) {
                return super.onTouchEvent(parent, child, event)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * The nested-scroll hooks reach super only while unlocked.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // When locked, consumed is left untouched, so the scrolling child keeps the whole scroll
        // delta and the sheet does not move.
        if (!locked) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (!locked) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onNestedScrollAccepted(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) {
        if (!locked) super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
