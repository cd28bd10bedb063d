/*
 * ViewPager that guards its touch handling and sizes itself to its first child. Both touch methods
 * defer to ViewPager while swipeEnabled is true. They turn any exception thrown there into a
 * printed stack trace and a false return, so the event counts as not handled.
 */
package com.lantefen.mobil.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs){


    private val swipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (this.swipeEnabled) {
                return super.onInterceptTouchEvent(ev)
            }
            else
                return false
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    // Sizes the pager to the height of its first child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // This is index 0 in child order. It is measured with unspecified height so it reports its
        // natural height, which then becomes an exact spec. With no children, the incoming spec
        // passes through unchanged.
        val child = getChildAt(0)
        if (child != null) {
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val height = child.measuredHeight
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (this.swipeEnabled) {
                return super.onTouchEvent(ev)
            }
            else
                return false
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }
}
