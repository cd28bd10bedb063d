package widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, once started, moves to the next page every slide interval and wraps from the
 * last page to the first (the API of demoNo's AutoScrollViewPager). With stopWhenTouch, a touch
 * pauses the sliding until the finger is lifted.
 */
public class AutoScrollPager extends ViewPager {
    /**
     * Main-looper handler, so each slide runs on the UI thread with the pager.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page nothing moves, but the runnable still reposts
            // itself.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps around: with 4 pages, index 3 gives (3 + 1) % 4 = 0, the first page.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts itself, so the show goes on until stopAutoScroll or detaching removes it.
            handler.postDelayed(this, slideInterval);
        }
    };
    private int slideInterval = 3000;
    private boolean stopWhenTouch = true;
    private boolean autoScrolling;
    private boolean pausedByTouch;

    public AutoScrollPager(Context context) {
        super(context);
    }

    public AutoScrollPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps a repeated start from queuing a second runnable, which would double
        // the pace.
        handler.removeCallbacks(slide);
        handler.postDelayed(slide, slideInterval);
        autoScrolling = true;
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(slide);
        autoScrolling = false;
    }

    /** The time between two slides in milliseconds; a running slide show takes it at once. */
    public void setSlideInterval(int slideInterval) {
        this.slideInterval = slideInterval;
        if (autoScrolling) {
            startAutoScroll();
        }
    }

    public boolean isStopWhenTouch() {
        return stopWhenTouch;
    }

    public void setStopWhenTouch(boolean stopWhenTouch) {
        this.stopWhenTouch = stopWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopWhenTouch) {
            int action = ev.getActionMasked();
            // Only a running show is paused, so lifting the finger never starts one the caller
            // stopped.
            if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
                stopAutoScroll();
                pausedByTouch = true;
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
                pausedByTouch = false;
                startAutoScroll();
            }
        }
        // The touch still reaches the pager, so swiping works while the show is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending slide, so the handler keeps no reference to the detached pager.
        handler.removeCallbacks(slide);
        super.onDetachedFromWindow();
    }
}
