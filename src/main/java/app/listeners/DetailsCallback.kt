/*
 * Fills ACampaignDetails from a campaign detail response, or shows an error dialog on failure,
 * hiding progress in both cases.
 */
package app.listeners

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ACampaignDetails
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CampaignDetailResponse

class DetailsCallback(@JvmField val activity: ACampaignDetails) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse) {
        // Any BaseResponse other than CampaignDetailResponse fails this cast with
        // ClassCastException.
        val campaignDetailResponse: CampaignDetailResponse = baseResponse as CampaignDetailResponse
        activity.apply {
            campaignDetail = campaignDetailResponse.campaignDetail
            hideProgress()
            populateViews()
        }
    }

    override fun onFailure(baseResponse: BaseResponse?, errorCode: String?, errorMessage: String?) {
        val campaignDetailResponse = baseResponse as CampaignDetailResponse?
        activity.apply {
            hideProgress()

            // The dialog is posted through runOnUiThread, so it is shown on the UI thread
            // whichever thread delivers the failure.
            runOnUiThread(ErrorDialogRunnable(this, errorMessage, 0))
        }
    }
}
