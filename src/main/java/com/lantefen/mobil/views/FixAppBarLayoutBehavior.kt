package com.lantefen.mobil.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/*
* Stops a non-touch (fling) nested scroll once the app bar has reached its fully expanded
* or fully collapsed edge.
*/
class FixAppBarLayoutBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        handleFlingEdge(dy, child, target, type)
    }

    /**
     * Calls super, then runs the same edge check from this callback.
     */
    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dy: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dy, dxUnconsumed, dyUnconsumed, type, consumed)
        handleFlingEdge(dyUnconsumed, child, target, type)
    }

    fun handleFlingEdge(scrollAxis: Int, child: AppBarLayout, target: View, type: Int) {
        // Only non-touch scrolls stop: the offset at 0 with negative dy, or at minus totalScrollRange
        // with positive dy.
        if (type == ViewCompat.TYPE_NON_TOUCH && ( (topAndBottomOffset == 0 && scrollAxis < 0) || (topAndBottomOffset == -child.totalScrollRange && scrollAxis > 0))) {
            ViewCompat.stopNestedScroll(target, type)
        }
    }
}
