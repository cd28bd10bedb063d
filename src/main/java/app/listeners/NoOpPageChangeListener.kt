/*
 * Implements ViewPager.OnPageChangeListener with empty methods, so it can be registered where a
 * listener is required but scrolls and selections need no reaction.
 */
package app.listeners

import androidx.viewpager.widget.ViewPager

/**
 * No-op page change listener.
 */
class NoOpPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(z: Int, v: Float, offsetPixels: Int) {
        // No-op
    }

    override fun onPageScrollStateChanged(i: Int) {
        // No-op
    }

    override fun onPageSelected(i: Int) {
        // No-op
    }
}
