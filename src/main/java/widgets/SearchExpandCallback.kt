package widgets

import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import com.lantefen.mobil.views.SearchToolbar

/**
 * The search action view of the SearchToolbar: expanding is allowed as is; collapsing it (its back
 * arrow) closes an open search.
 */
@Suppress("DEPRECATION")
class SearchExpandCallback(private val searchToolbar: SearchToolbar) : MenuItemCompat.OnActionExpandListener {
    /**
     * Returning true lets the search view expand.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Only an open search is closed; returning true lets the collapse go ahead.
        if (searchToolbar.searchOpen) searchToolbar.toggleSearch(false)
        return true
    }
}
