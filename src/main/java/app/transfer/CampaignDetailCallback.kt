/*
 * Opens the campaign details screen, with a shared-element transition from the tapped image, once
 * the server returns a campaign's details. The fragment's back stack is cleared first on both
 * outcomes. An error only shows an alert while the hosting activity is still alive.
 */
package app.transfer

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.push.DialogUtils
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ACampaignDetails
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CampaignDetailResponse
import app.network.callbacks.ResponseCallback

class CampaignDetailCallback constructor(val fragment: CampaignDetailsFragment,
                                         transitionOptions: androidx.core.app.ActivityOptionsCompat,
                                         imageView: AppCompatImageView) : ResponseCallback<BaseResponse> {
    val transitionListener: androidx.core.app.ActivityOptionsCompat = transitionOptions
    val imageView: View = imageView

    override fun onSuccess(response: BaseResponse) {
        // The reply is expected to be a CampaignDetailResponse; any other type makes this cast
        // throw.
        val campaignDetailResponse = response as CampaignDetailResponse
        fragment.clearBackStack()
        // A missing detail leaves the user on the list, as on the public path.
        val detail = campaignDetailResponse.campaignDetail ?: return
        ACampaignDetails.Navigator.run {
            initBundle()
            putDetail(detail)
            // The image's transitionName ties the shared element in the launched screen to the
            // view the user tapped.
            launch(fragment.context, transitionListener, imageView.transitionName)
        }
        // The stored campaign count is overwritten only when the reply carries one, and only after
        // the screen has been launched.
        detail.unreadCampaignCount?.let { fragment.settingsLazy.value.userCampaignCount = it }
    }

    override fun onError(response: BaseResponse, errorCode: String, errorMessage: String) {
        val response = response as CampaignDetailResponse
        fragment.clearBackStack()
        if (ViewUtils.isActivityAlive(fragment.activity)) {
            DialogUtils.showAlert(fragment.context, fragment.getString(R.string.error_title), errorMessage)
        }
    }
}
