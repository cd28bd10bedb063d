/*
 * Turns the create-transfer reply for a TransferAmountFragment into navigation. On success the
 * back stack is cleared and the reply's link, code and QR text go as arguments to a new
 * ReceiveMoneyQrFragment; on error the back stack is cleared and the server message is shown in an
 * alert.
 */
package app.transfer

import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CreateTransferResponse
import app.push.DialogUtils
import app.network.callbacks.ResponseCallback

class CreateTransferCallback(private val fragment: TransferAmountFragment) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        // The cast throws ClassCastException for any other BaseResponse subtype, and it
        // smart-casts response for the field reads below.
        response as CreateTransferResponse

        fragment.clearBackStack()

        val args = ReceiveMoneyQrFragment.emptyArgs
        val linkId = response.link
        args.apply {
            putString("LINK_ID_KEY", linkId)
            putString("QR_ID_KEY", response.code)
            putString("QR_TEXT_KEY", response.qrText)
        }
        fragment.navigateTo(ReceiveMoneyQrFragment().apply { arguments = args }, false, false)
    }

    override fun onError(response: BaseResponse, code: String, message: String) {
        response as CreateTransferResponse

        fragment.clearBackStack()
        DialogUtils.showAlert(fragment.context, fragment.getString(R.string.error_title), message)
    }

}
