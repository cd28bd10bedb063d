/*
 * Receives bank icon results, passes them to the map's search toolbar along with the map, then
 * stores them on the map.
 */
package app.listeners

import com.lantefen.mobil.activities.AMap
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.views.SearchToolbar

class SearchResultsHandler(@JvmField val map: AMap) : (List<BankIcon>) -> Unit {
    override fun invoke(places: List<BankIcon>) {
        (map.binding.searchToolbar as SearchToolbar).setBankItems(places, map)
        map.bankIcons = places
    }
}
