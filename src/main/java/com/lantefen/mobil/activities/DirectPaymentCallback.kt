/*
 * Handles the server reply to a direct payment request made from APayment. On success it passes
 * the reply to a DirectPaymentStep through APayment.runStep, then records a success event to
 * Adjust and AppAnalytics. On failure it hides the progress indicator, clears isProcessing so
 * another attempt can start, records the failure event and shows the server message in an alert.
 */
package com.lantefen.mobil.activities

import app.push.AppAnalytics
import app.push.DialogUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.DirectPaymentResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedPaymentResponse
import app.network.callbacks.ResponseCallback

class DirectPaymentCallback(val payment: APayment, val proceedResponse: ProceedPaymentResponse) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse?) {
        val directPaymentResponse = baseResponse as DirectPaymentResponse?
        APayment.runStep(payment, DirectPaymentStep(payment, proceedResponse, directPaymentResponse))
        Adjust.trackEvent(AdjustEvent(payment.getString(R.string.adjust_payment_success_token)))
        // The first argument is 2 for a verified wallet session and 4 otherwise. The session title
        // and merchantName must be non-null here, or the !! throws.
        AppAnalytics.logPayment(
                if (payment.walletSession().isVerified) 2 else 4, payment.walletSession().title!!,
                proceedResponse.merchantName!!, true)
    }

    override fun onFailure(baseResponse: BaseResponse?, mid: String?,
                           message: String?) {
        val response = baseResponse as DirectPaymentResponse?
        payment.hideProgress()
        payment.isProcessing = false
        Adjust.trackEvent(AdjustEvent(payment.getString(R.string.adjust_payment_failed_token)))
        AppAnalytics.logPayment(if (payment.walletSession().isVerified) 2 else 4, payment.walletSession().title!!, proceedResponse.merchantName!!, false)
        DialogUtils.showAlertWithListener(payment, payment.getString(R.string.error_title), message, null)
    }

}
