package com.lantefen.mobil.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.viewpager.widget.ViewPager

import app.callbacks.SlowScroller

import widgets.AutoScrollPager

import java.lang.reflect.Field

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) :
    AutoScrollPager(context, attrs) {
    /**
     * Never intercepting, and never handling touches, means user swipes cannot change pages; only
     * code-driven or auto scrolling moves them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    init {
        // Touches never reach this pager's handling, so auto scroll must not wait for a touch to
        // stop it.
        isStopWhenTouch = false
    }

    /**
     * Sets the slide interval and a scroller that uses the same duration.
     * @param duration
     */
    fun setScroller(duration: Int) {
        // Tells the AutoScrollPager (our extended class) that the duration has changed.
        setSlideInterval(duration)
        // The interval is set before this block, so it still changes even if replacing the
        // scroller fails. Any failure here is printed and ignored, leaving the default scroller.
        try {
            // Use reflection to access ViewPager class's private field called mScroller.
            val mScrollerField: Field =
                ViewPager::class.java.getDeclaredField("mScroller")

            // Makes the private field writable.
            mScrollerField.setAccessible(true)

            // Define a new Scroller object that has been extended with a custom duration.
            val scroller: SlowScroller =
                SlowScroller(
                    getContext(),
                    LinearInterpolator()
                )
            // Uses the same value as the slide interval, so each page transition lasts as long as
            // the pause between slides.
            scroller.setDuration(duration)
            // Set a private mScroller field to our new class object.
            mScrollerField.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The pager's height follows only the first child. For example, a first page measuring 300px
     * high with unlimited height makes the pager exactly 300px high, even if other pages are
     * taller.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val child = getChildAt(0)
        // With no child yet, the incoming height spec is passed through unchanged.
        child?.run {
            child.measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    MeasureSpec.UNSPECIFIED
                )
            )
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                child.measuredHeight,
                MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
