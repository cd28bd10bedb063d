/*
 * Handles the merchant-group QR payment response. It first stores any CSRF token in the wallet
 * session's reference. If no token came back it shows the error description; otherwise it stores
 * the token as the session title, keeps the payment message and refreshes the payment view.
 */
package app.listeners

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentMerchantGroupQrResponse

class PaymentMerchantGroupQrCallback(private val payment: APayment) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        val paymentMerchantGroupQrResponse = response as PaymentMerchantGroupQrResponse
        if (!paymentMerchantGroupQrResponse.csrfToken.isNullOrEmpty()) {
            payment.walletSession().reference = paymentMerchantGroupQrResponse.csrfToken!!
        }

        // Success is judged by the token: when it is null or empty, the error description is shown
        // and the session title and payment view stay unchanged.
        if (paymentMerchantGroupQrResponse.token.isNullOrEmpty()) {
            payment.showMessage(paymentMerchantGroupQrResponse.errorDesc!!)
            return
        }

        payment.walletSession().title = paymentMerchantGroupQrResponse.token!!
        payment.paymentMessage = paymentMerchantGroupQrResponse.paymentMessage
        payment.updatePaymentView(false)
    }

    override fun onError(response: BaseResponse?, code: String, meta: String) {
        val paymentMerchantGroupQrResponse = response as PaymentMerchantGroupQrResponse?
        payment.hideProgress()
        if (paymentMerchantGroupQrResponse != null
                && !paymentMerchantGroupQrResponse.csrfToken.isNullOrEmpty()) {
            payment.walletSession().reference = paymentMerchantGroupQrResponse.csrfToken!!
        }

        payment.showMessage(meta)
    }
}
