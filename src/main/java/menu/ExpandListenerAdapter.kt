package menu

import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/**
 * Hands a menu item's action-view expand and collapse on to a MenuItemCompat listener (what
 * MenuItemCompat.setOnActionExpandListener builds).
 */
@Suppress("DEPRECATION")
class ExpandListenerAdapter(private val listener: MenuItemCompat.OnActionExpandListener) : MenuItem.OnActionExpandListener {
    /**
     * The listener's answer is passed back unchanged; false keeps the action view from expanding
     * or collapsing.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = listener.onMenuItemActionExpand(item)

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean = listener.onMenuItemActionCollapse(item)
}
