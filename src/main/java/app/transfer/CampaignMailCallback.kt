/*
 * Handles the result of switching campaign mail on or off from the account screen. Success records
 * the new value in the current account model. Failure flips the switch back and shows the error.
 * Both paths clear the fragment's back stack.
 */
package app.transfer

import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils

internal class CampaignMailCallback(private val fragment: MyAccountFragment,
                                    private val enable: Boolean) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        fragment.clearBackStack()
        fragment.viewModel.currentAccountModel.sentCampaignMail = enable
    }

    override fun onError(response: BaseResponse?, headerMessage: String?,
                         bodyMessage: String?) {
        // The fragment's change listener is detached while the switch is reverted, so the revert
        // does not trigger it, and is reattached afterwards.
        fragment.binding.appswitchNotifyFromCampaigns.setOnCheckedChangeListener(null)
        fragment.binding.appswitchNotifyFromCampaigns.isChecked = !enable
        fragment.binding.appswitchNotifyFromCampaigns.setOnCheckedChangeListener(fragment)
        fragment.clearBackStack()
        DialogUtils.showErrorAlert(fragment.context, bodyMessage, false)
    }
}
