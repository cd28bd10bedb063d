package app.listeners

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import app.push.DialogUtils

import java.util.ArrayList

class CardsCallback2(@JvmField val dashboard: ADashboard) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse) {
        val cardsResponse: CardsResponse = baseResponse as CardsResponse
        dashboard.hideLoading()
        val cardsList: MutableList<Any?> = ArrayList<Any?>()
        val cards = cardsResponse.cards
        // blockedStatus is set before cards and cardsLoaded, so the adapter already has both
        // values when it is marked loaded.
        dashboard.cardsAdapter().blockedStatus = cardsResponse.blockedStatus
        val cardsAdapter = dashboard.cardsAdapter()
        // cards must be non-null; otherwise !! throws NullPointerException.
        cardsAdapter.cards = cards!!
        cardsAdapter.cardsLoaded = true
        dashboard.showFragment(dashboard.cardsFragment)
        // The tab index is set only after the fragment has been shown.
        dashboard.currentTab = 3
    }

    /**
     * On failure the adapter keeps its previous cards and its cardsLoaded flag. The listener is
     * built with mode 1.
     */
    override fun onFailure(baseResponse: BaseResponse?, errorCode: String?, errorMessage: String?) {
        val cardsResponse = baseResponse as CardsResponse?
        dashboard.hideLoading()
        DialogUtils.showErrorAlertForBase(
            dashboard, errorMessage, DashboardActionListener(dashboard, 1)
        )
    }
}
