/*
 * Provides a fixed three-page pager whose pages are empty Views, matched to their page objects by
 * identity and removed from the container when destroyed.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

class PlaceholderPagerAdapter(private val context: Context) : androidx.viewpager.widget.PagerAdapter() {
    /**
     * The page count is constant and ignores any data.
     */
    override fun getCount() = 3

    /**
     * instantiateItem returns the view itself as the page key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    /**
     * Each call creates a new empty View from the adapter's context.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View(context)
        return view
    }

    /**
     * The key must be a View, since it is cast here before removal.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
