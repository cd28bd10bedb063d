/*
 * Handles the dashboard's cards response. Success updates homeState with the cards and blocked
 * status, shows the cards fragment and marks tab 3; failure shows an error alert with a tab
 * dismiss listener for index 1.
 */
package app.listeners

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import app.push.DialogUtils

import java.util.ArrayList

class CardsCallback2(@JvmField val dashboard: ADashboard) : ResponseCallback<CardsResponse> {
    override fun onSuccess(baseResponse: CardsResponse) {
        val cardsResponse: CardsResponse = baseResponse as CardsResponse
        dashboard.hideProgress()
        val cardsList: MutableList<Any?> = ArrayList<Any?>()
        val cards = cardsResponse.cards
        dashboard.homeState.notificationCount = cardsResponse.blockedStatus
        val cardsAdapter = dashboard.homeState
        // A response without cards throws NullPointerException here, after progress has already
        // been hidden.
        cardsAdapter.cards = cards!!
        // hasNotifications is set to true on every successful response, whatever the count.
        cardsAdapter.hasNotifications = true
        dashboard.showFragment(dashboard.cardsFragment)
        dashboard.currentTab = 3
    }

    override fun onFailure(baseResponse: CardsResponse?, errorCode: String?, errorMessage: String?) {
        val cardsResponse = baseResponse as CardsResponse?
        dashboard.hideProgress()
        DialogUtils.showErrorAlertForBase(
            dashboard, errorMessage, DashboardTabDismissListener(dashboard, 1)
        )
    }
}
