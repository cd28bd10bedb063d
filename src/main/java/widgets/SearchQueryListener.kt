package widgets

import androidx.appcompat.widget.SearchView
import com.lantefen.mobil.views.SearchToolbar

/**
 * Filters the SearchToolbar's bank list as the query changes; nothing happens on submit. Before
 * setBankItems there is no adapter and no list, so there is nothing to filter.
 */
class SearchQueryListener(private val searchToolbar: SearchToolbar) : SearchView.OnQueryTextListener {
    /**
     * False leaves the submit to the SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query filters like an empty one.
        searchToolbar.adapter?.items = searchToolbar.filterBankItems(newText ?: "")
        return true
    }
}
