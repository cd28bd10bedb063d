/*
 * Shows a list of filter names as tappable rows and reports taps by row index. Each row is built
 * from list_item_filter, whose RelativeLayout root must contain a filter_name text view. Each bind
 * sets the text and attaches a FilterClickListener that carries the caller's
 * FilterSelectionListener and the bound position.
 */
package app.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.FilterClickListener
import app.adapters2.FilterViewHolder
import com.lantefen.mobil.R
import com.facebook.ListItemFilterBinding
import util2.ViewFinder

class FilterAdapter(context: Context, private val filterNames: List<String>, private val listener: FilterSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = filterNames.size

    /**
     * The click listener captures the position at bind time, so the reported index is that of the
     * last bind for this row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as FilterViewHolder) {
            filterNames[position].let { name ->
                (binding.filterName as AppCompatTextView).text = name
                (binding.root as RelativeLayout).setOnClickListener(FilterClickListener(listener, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = androidx.lifecycle.MappingUtils.inflateLayout(parent, R.layout.list_item_filter, parent, false)
        // The root of list_item_filter must be a RelativeLayout, or this cast throws.
        val layout = view as RelativeLayout
        val filterName = ViewFinder.findChildViewById(view, R.id.filter_name) as AppCompatTextView?
        if (filterName == null) {
            // Fails fast with the resource name when the layout lacks filter_name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.filter_name))
        }
        val binding = ListItemFilterBinding(layout, filterName)
        return FilterViewHolder(binding)
    }

    /**
     * The caller receives only the index into filterNames, not the name itself.
     */
    interface FilterSelectionListener {
        fun onFilterSelected(position: Int)
    }
}
