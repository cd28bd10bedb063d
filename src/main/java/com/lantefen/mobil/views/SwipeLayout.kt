package com.lantefen.mobil.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A list row whose last child (the surface) slides left to uncover the buttons laid out behind it
 * (the other children). While locked, the row does not react to swipes.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnSwipeOpenListener {
        fun onSwipeOpen()
    }

    var locked = false

    private var listener: OnSwipeOpenListener? = null

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: android.view.View, pointerId: Int) = !locked && child === surface()

        override fun getViewHorizontalDragRange(child: android.view.View) = dragRange()

        override fun clampViewPositionHorizontal(child: android.view.View, left: Int, dx: Int) =
            left.coerceIn(-dragRange(), 0)

        override fun onViewReleased(releasedChild: android.view.View, xvel: Float, yvel: Float) {
            val open = xvel < 0 || (xvel == 0f && releasedChild.left < -dragRange() / 2)
            if (open) open(true) else close(true)
        }
    })

    fun setListener(listener: OnSwipeOpenListener?) {
        this.listener = listener
    }

    private fun surface() = if (childCount > 0) getChildAt(childCount - 1) else null

    // How far the surface can move: the width of the widest view behind it.
    private fun dragRange(): Int {
        var range = 0
        for (i in 0 until childCount - 1) range = maxOf(range, getChildAt(i).width)
        return range
    }

    fun open(animated: Boolean) = moveTo(-dragRange(), animated).also { listener?.onSwipeOpen() }

    fun close(animated: Boolean) = moveTo(0, animated)

    private fun moveTo(left: Int, animated: Boolean) {
        val surface = surface() ?: return
        if (animated) {
            if (dragHelper.smoothSlideViewTo(surface, left, surface.top)) postInvalidateOnAnimation()
        } else {
            surface.offsetLeftAndRight(left - surface.left)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !locked && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
