package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

class PlaceholderPagerAdapter(private val context: Context) : i1.a_2() {
    override fun c() = 3

    override fun h(view: View, `object`: Any) = view === `object`

    override fun g(container: ViewGroup, position: Int): Any {
        val view = View(context)
        return view
    }

    override fun a(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
