/*
 * ViewPager whose swiping can be switched off with setPagingEnabled and whose height is fitted to
 * its first child. While paging is disabled, both touch handlers return false without calling
 * super, so drags are neither intercepted nor turned into page changes.
 */
package com.lantefen.mobil.bexflowsdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CVP extends ViewPager {

    public boolean isPagingEnabled = true;

    public CVP(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {

        // Short-circuits: with paging off, super is never called and the pager never claims the
        // gesture.
        return isPagingEnabled && super.onInterceptTouchEvent(event);
    }

    // Sizes the pager to the measured height of its first child.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        // With no children the incoming height spec is passed through unchanged.
        if (child != null) {
            // An unbounded height lets the child report its natural height, which then becomes the
            // pager's exact height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // With paging off, touches are not consumed, so they pass to other views.
        return isPagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }
}
