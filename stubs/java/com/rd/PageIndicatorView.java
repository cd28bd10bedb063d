// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served here): a plain view that
// keeps the page count and the selected page of the ViewPager it follows; it draws no dots.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the page count from the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        if (pager == null) {
            return;
        }
        count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        selection = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }

    public void setSelection(int position) {
        selection = Math.max(0, count > 0 ? Math.min(position, count - 1) : position);
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public int getCount() {
        return count;
    }
}
