/*
 * Completes a FastPaySettingsFragment request. Both outcomes hide progress, but only success
 * writes the requested status into info, so on error info keeps its old status and an error alert
 * is shown.
 */
package app.transfer

import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.core.network.bexdomain.ConsumerResponseInfo
import com.lantefen.mobil.core.network.bexresponses.BaseResponse

class ConsumerResponseCallback(
        private val owner: FastPaySettingsFragment,
        private val info: ConsumerResponseInfo,
        private val status: Boolean
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        owner.hideProgress()
        info.status = status
    }

    override fun onError(response: BaseResponse, code: String, message: String) {
        owner.hideProgress()
        DialogUtils.showErrorAlert(owner.context, message, true)
    }
}
