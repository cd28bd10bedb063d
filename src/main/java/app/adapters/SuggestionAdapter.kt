/*
 * Supplies string suggestions to an auto-complete view, with filtering delegated to
 * SuggestionFilter. allItems is a sorted copy of the starting strings and is the source every
 * search runs against, while filteredItems is the buffer the filter fills. When the filter
 * publishes results it clears and refills the adapter, which changes items, the list ArrayAdapter
 * was given, so getView always reads the current suggestions.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import java.util.ArrayList
import java.util.Collections

class SuggestionAdapter(context: Context, private val items: ArrayList<String>) :
        ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {


    private val layoutResId: Int = android.R.layout.simple_list_item_1
    /**
     * Copied before any filtering, so later clear calls on the adapter leave the search source
     * intact.
     */
    internal val allItems: ArrayList<String> = ArrayList(items)
    internal val filteredItems = ArrayList<String>()

    init {
        // Sorted in natural String order, which is case-sensitive, so suggestions appear in that
        // order.
        if (allItems.size > 1) Collections.sort(allItems)
    }

    private val suggestionFilter = SuggestionFilter(this)

    override fun getFilter(): Filter {
        return suggestionFilter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused; otherwise the simple list item layout is inflated without a
        // parent.
        val view: View? = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)?.inflate(layoutResId, null)
        val item = items[position]
        (view as TextView?)?.text = item
        return view!!
    }
}
