/*
 * Receives the campaigns request result on behalf of the login screen. Both outcomes hide the
 * progress indicator first. An error shows the body message in an alert. Success stores the
 * response in ACampaigns' shared bundle and opens that activity with the bundle as its extras.
 */
package app.listeners

import android.content.Intent
import com.lantefen.mobil.activities.ACampaigns
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.core.network.bexresponses.CampaignsResponse
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils

internal class CampaignsCallback(private val login: ALogin) : ResponseCallback<CampaignsResponse> {

    override fun onError(
        baseResponse: CampaignsResponse?,
        headerMessage: String?,
        bodyMessage: String?
    ) {
        login.hideProgress()
        DialogUtils.showErrorAlert(login, bodyMessage, false)
    }

    override fun onSuccess(baseResponse: CampaignsResponse) {
        login.hideProgress()

        ACampaigns.sharedBundle.putParcelable("CAMPAIGNS_RESPONSE", baseResponse)
        val intent = Intent(login, ACampaigns::class.java)
        intent.putExtras(ACampaigns.sharedBundle)
        login.startActivity(intent)
    }
}
