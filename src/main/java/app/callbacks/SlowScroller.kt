package app.callbacks

import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.Scroller

/**
 * Scroller that forces every scroll to last 1650 ms (or the duration set through setDuration) regardless of the duration requested.
 */
class SlowScroller(context: Context?, interpolator: LinearInterpolator?) : Scroller(context, interpolator) {
    private var duration = 1650

    /** Replaces the fixed duration that every scroll is forced to. */
    fun setDuration(duration: Int) {
        this.duration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }


    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The duration argument is ignored on purpose so callers such as a pager cannot shorten
        // the animation.
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
