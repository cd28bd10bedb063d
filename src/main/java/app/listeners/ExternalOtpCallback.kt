/*
 * Fills the external OTP payment screen from the external-info response with the one-time code,
 * formatted amount, merchant and masked card number. On error it hides progress and shows an alert
 * whose dismissal is handled by ReaderModeDismissListener with the argument 2.
 */
package app.listeners

import app.push.DialogUtils
import app.support.TextFormatter
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AExternalOTPPayment
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.ExternalInfoResponse

class ExternalOtpCallback(private val payment: AExternalOTPPayment) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        val externalInfoResponse = response as ExternalInfoResponse
        payment.hideProgress()

        // Wider letter spacing sets the OTP characters apart.
        payment.binding.otpView.letterSpacing = 0.3f
        payment.binding.otpView.text = externalInfoResponse.otp

        // The raw amount text is parsed into a number first, then formatted for display with the
        // activity as context.
        val amount = TextFormatter.parseAmount(externalInfoResponse.amount, true)
        payment.binding.amountView.text = TextFormatter.formatAmount(payment, amount)

        payment.binding.merchantView.text = externalInfoResponse.merchant
        payment.binding.cardNumberView.text = TextFormatter.maskCardNumber(externalInfoResponse.cardData)
    }

    override fun onError(response: BaseResponse?, code: String, meta: String) {
        val externalInfoResponse = response as ExternalInfoResponse?
        payment.hideProgress()
        // An empty meta falls back to the generic unknown-error text.
        DialogUtils.showAlertWithDismiss(payment, payment.getString(R.string.error_title), if (meta.isEmpty()) payment.getString(R.string.unknown_error) else meta, ReaderModeDismissListener(payment, 2))
    }
}
