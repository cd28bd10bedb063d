/*
 * Handles the dashboard's campaigns request. Success stores the campaigns, opens the campaign
 * details fragment and marks tab 0; failure shows an error alert with a dismiss listener for index
 * 0.
 */
package app.listeners

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.core.network.bexresponses.CampaignsResponse
import app.transfer.CampaignDetailsFragment
import app.push.DialogUtils

class CampaignsCallback2(@JvmField val dashboard: ADashboard) : ResponseCallback<CampaignsResponse> {
    override fun onSuccess(baseResponse: CampaignsResponse) {
        val campaignsResponse: CampaignsResponse = baseResponse as CampaignsResponse
        dashboard.hideProgress()
        // A null list is stored as empty, but the fragment below receives the raw, possibly null
        // list.
        dashboard.paymentSession.campaigns = campaignsResponse.campaigns ?: emptyList()
        val campaigns = campaignsResponse.campaigns
        dashboard.showFragment(
            CampaignDetailsFragment.Factory.newInstance(
                campaignsResponse.bannerUrl, campaigns, false
            )
        )
        // The tab index is set only after the fragment has been shown.
        dashboard.currentTab = 0
    }

    override fun onFailure(baseResponse: CampaignsResponse?, errorCode: String?, errorMessage: String?) {
        val campaignsResponse = baseResponse as CampaignsResponse?
        dashboard.hideProgress()
        DialogUtils.showErrorAlertForBase(
            dashboard,
            errorMessage,
            DashboardDismissListener(dashboard, 0)
        )
    }
}
