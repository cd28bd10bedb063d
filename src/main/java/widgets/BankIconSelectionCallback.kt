package widgets

import app.adapters.BankIconAdapter
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.views.SearchToolbar

/**
 * A bank picked in the SearchToolbar's list closes the search and goes to the toolbar's listener
 * (the map screen), which filters the markers by it.
 */
class BankIconSelectionCallback(private val searchToolbar: SearchToolbar) : BankIconAdapter.BankIconListener {
    override fun onBankSelected(bankIcon: BankIcon) {
        // The search closes before the listener runs; with no listener, the pick only closes it.
        searchToolbar.toggleSearch(false)
        searchToolbar.listener?.onBankIconSelected(bankIcon)
    }
}
