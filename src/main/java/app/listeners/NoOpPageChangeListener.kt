package app.listeners

import androidx.viewpager.widget.ViewPager

/**
 * No-op page change listener.
 */
class NoOpPageChangeListener : ViewPager.j_2 {

    override fun k(v: Float, z: Int) {
        // No-op
    }

    override fun p(i: Int) {
        // No-op
    }

    override fun r(i: Int) {
        // No-op
    }
}
