/*
 * Handles the campaign-detail response for an ACampaignDetails screen. On success it stores the
 * detail on the screen, hides progress and fills the views. On failure it hides progress and posts
 * an error dialog on the UI thread.
 */
package app.listeners

import com.lantefen.mobil.activities.ACampaignDetails
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CampaignDetailResponse
import app.network.callbacks.ResponseCallback

class CampaignDetailCallback(
        private val details: ACampaignDetails
) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        // The cast throws ClassCastException if a different response type arrives.
        val detailResponse = response as CampaignDetailResponse
        details.campaignDetail = detailResponse.campaignDetail
        details.hideProgress()
        details.populateViews()
    }

    override fun onError(response: BaseResponse?, code: String, meta: String) {
        val detailResponse = response as CampaignDetailResponse?
        details.hideProgress()
        details.runOnUiThread(ErrorDialogRunnable(details, meta, 1))
    }

}
