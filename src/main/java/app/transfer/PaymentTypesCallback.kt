/*
 * Handles the payment-types reply for a TransferAmountFragment. On success it opens
 * TransferTypeFragment with the reply under the key that fragment's onViewCreated reads, and on
 * error it shows the server message in an alert.
 */
package app.transfer

import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentTypesResponse
import app.push.DialogUtils
import app.network.callbacks.ResponseCallback

class PaymentTypesCallback(private val fragment: TransferAmountFragment) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        response as PaymentTypesResponse

        fragment.clearBackStack()

        // sharedArgs is a single Bundle in the companion object, so each success overwrites the
        // same key in the one instance every TransferTypeFragment receives.
        val args = TransferTypeFragment.sharedArgs
        args.putParcelable("PAYMENT_RESPONSE_KEY", response)
        fragment.navigateTo(TransferTypeFragment().apply { arguments = args }, false, false)
    }

    override fun onError(response: BaseResponse, code: String, message: String) {
        response as PaymentTypesResponse

        fragment.clearBackStack()
        DialogUtils.showAlert(fragment.context, fragment.getString(R.string.error_title), message)
    }

}
