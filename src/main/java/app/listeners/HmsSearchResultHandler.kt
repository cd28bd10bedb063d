/*
 * Receives a list of bank icons, hands them to the search toolbar as items and keeps the same list
 * on the AMapHMS screen.
 */
package app.listeners

import com.lantefen.mobil.activities.AMapHMS
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.views.SearchToolbar

class HmsSearchResultHandler(private val hms: AMapHMS) : (List<BankIcon>) -> Unit {
    override fun invoke(icons: List<BankIcon>) {
        (hms.binding.searchToolbar as SearchToolbar).setBankItems(icons, hms)
        hms.bankIcons = icons
    }
}
