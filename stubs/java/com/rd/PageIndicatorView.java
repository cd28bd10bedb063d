// Stand-in for com.romandanylyk:pageindicatorview (not served here): the step dots of the SDK's
// register screen. It follows the ViewPager it is given and remembers the selected step.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private ViewPager viewPager;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }

    public void setSelection(int position) {
        this.selection = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }
}
