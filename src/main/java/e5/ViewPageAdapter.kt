package e5

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager base whose pages are views built by the subclass: [pageCount] gives the page count,
 * [pageWidth] the page width (fraction of the pager) and [createPage] the view of a page, which is
 * added to the pager here.
 */
abstract class ViewPageAdapter : PagerAdapter() {

    abstract fun pageWidth(): Float

    abstract fun pageCount(): Int

    abstract fun createPage(position: Int, container: ViewGroup): View

    override fun getCount(): Int = pageCount()

    override fun getPageWidth(position: Int): Float = pageWidth()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = createPage(position, container)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
