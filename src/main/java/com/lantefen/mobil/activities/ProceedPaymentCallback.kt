/*
 * Handles the reply to the request that completes a payment. On success it copies a non-empty csrf
 * token into the wallet session and logs success. It then either sends the user back to the
 * merchant through AExiter, or continues to PaymentSuccessCallback through APayment.runStep. On
 * failure it clears isProcessing, keeps any new token, hides progress, logs the failure and shows
 * an error alert.
 */
package com.lantefen.mobil.activities

import android.content.ActivityNotFoundException
import android.widget.Toast
import app.push.AppAnalytics
import app.push.DialogUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentCompleteResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedPaymentResponse
import app.network.callbacks.ResponseCallback

class ProceedPaymentCallback(val payment: APayment, val proceedResponse: ProceedPaymentResponse) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse?) {
        val response = baseResponse as PaymentCompleteResponse?

        if (!response!!.csrfToken.isNullOrEmpty())
            payment.walletSession().reference = response.csrfToken!!

        Adjust.trackEvent(AdjustEvent(payment.getString(R.string.adjust_payment_success_token)))
        AppAnalytics.logPayment(5, proceedResponse.merchantName!!,
                proceedResponse.merchantName!!, true)

        // The merchant return happens only for an unverified session whose retryCount is not 2 and
        // whose reply has mcUrl or msUrl. Every other case goes on to the success step.
        if (!payment.walletSession().isVerified && payment.walletSession().retryCount != 2) {
            if (response.mcUrl != null || response.msUrl != null) {
                payment.walletSession().subtitle = ""
                try {
                    // When fromMobileApp is true, the URL is msUrl if successUrlAttribute is
                    // present and mcUrl otherwise, with the token appended: mcUrl "x?t=" and token
                    // "abc" give "x?t=abc". When it is false, a fixed web redirect address that
                    // carries the token is used.
                    val backUrl = response.fromMobileApp!!.let {
                        if (it)
                            (if (response.successUrlAttribute == null) response.mcUrl
                            else response.msUrl) + response.token!!
                        else
                            "https://www.wallet.example/wallet/mobile/_payment/${response.token}/redirectMerchant.do"
                    }
                    AExiter.extras.run {
                        putString("EHANDLER_BACKURL_KEY", backUrl)
                        putBoolean("EHANDLER_FINISH_KEY", false)
                    }
                    AExiter.Launcher.start(payment)
                } catch (exception: ActivityNotFoundException) {
                    Toast.makeText(payment, "Dönüş yapılacak işyeri uygulaması bulunamadı.", Toast.LENGTH_SHORT).show()
                }

                return
            }
        }

        APayment.runStep(payment, PaymentSuccessCallback(payment, proceedResponse, response))
    }

    override fun onFailure(baseResponse: BaseResponse?, mid: String?,
                           message: String?) {
        val response = baseResponse as PaymentCompleteResponse?

        payment.isProcessing = false

        // A failure reply can be null, so the token is read only when the reply is present.
        if (response != null && !response.csrfToken.isNullOrEmpty()) {
            payment.walletSession().reference = response.csrfToken!!
        }

        payment.hideProgress()

        Adjust.trackEvent(AdjustEvent(payment.getString(R.string.adjust_payment_failed_token)))
        AppAnalytics.logPayment(5, payment.walletSession().title!!,
                proceedResponse.merchantName!!, false)

        DialogUtils.showErrorAlert(payment, message, false)
    }
}
