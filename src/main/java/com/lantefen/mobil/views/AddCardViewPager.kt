/*
 * ViewPager that can be frozen through isEnabled and whose height can follow a header view. When
 * disabled, it never intercepts, so touches reach its children, and it consumes any touch that
 * reaches it without paging. With headerView set, onMeasure gives the pager exactly the header's
 * natural height.
 */
package com.lantefen.mobil.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class AddCardViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var headerView: View? = null

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (this.isEnabled) {
            super.onInterceptTouchEvent(event)
        } else false

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (this.isEnabled) {
            super.onTouchEvent(event)
        } else true

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        headerView?.let {

            it.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            val height = it.measuredHeight

            // Negative heights clamp to 0. For example, a header measuring 120px makes the pager
            // exactly 120px tall, whatever height the parent offered.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(if (height > 0) height else 0, View.MeasureSpec.EXACTLY)

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
