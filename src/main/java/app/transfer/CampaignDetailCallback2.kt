/*
 * Handles the reply to a campaign detail request started from CampaignDetailsFragment. On success
 * with a non-null detail, it clears the fragment's back stack and opens ACampaignDetails through
 * its Navigator, passing the scene-transition options and the shared view's transition name. On
 * failure, it clears the back stack and shows an error alert with the response description.
 */
package app.transfer

import android.view.View
import com.lantefen.mobil.activities.ACampaignDetails
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CampaignDetailResponse
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import androidx.core.app.ActivityOptionsCompat
import com.lantefen.mobil.R

class CampaignDetailCallback2(private val fragment: CampaignDetailsFragment,
                              private val activityOptions: ActivityOptionsCompat,
                              private val sharedView: View) : ResponseCallback<BaseResponse> {

    override fun onSuccess(baseResponse: BaseResponse) {
        // The cast throws ClassCastException if the reply is not a CampaignDetailResponse; a null
        // detail ends the call silently.
        val detailResponse = baseResponse as CampaignDetailResponse
        if (detailResponse.campaignDetail != null) {

            fragment.clearBackStack()
            // Inside apply the bundle is set up, the detail is put into it and then the screen is
            // launched, in that order.
            ACampaignDetails.Navigator.apply {
                initBundle()
                putDetail(detailResponse.campaignDetail!!)
                launch(fragment.context, activityOptions, sharedView.transitionName)
            }
        }
    }

    override fun onFailure(baseResponse: BaseResponse, responseCode: String?, responseCodeDesc: String?) {
        baseResponse as CampaignDetailResponse
        fragment.clearBackStack()
        DialogUtils.showAlert(fragment.context, fragment.getString(R.string.error_title), responseCodeDesc)
    }
}
