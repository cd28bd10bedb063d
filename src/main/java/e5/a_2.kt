package e5

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager base whose pages are views built by the subclass: [o] gives the page count, [f] the page
 * width (fraction of the pager) and [p] the view of a page, which is added to the pager here.
 */
abstract class a_2 : PagerAdapter() {

    abstract fun f(): Float

    abstract fun o(): Int

    abstract fun p(position: Int, container: ViewGroup): View

    override fun getCount(): Int = o()

    /**
     * The same width for every page; position is not used.
     */
    override fun getPageWidth(position: Int): Float = f()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = p(position, container)
        container.addView(page)
        return page
    }

    /**
     * Removes the very view instantiateItem added; isViewFromObject depends on the page object
     * being that view itself.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
