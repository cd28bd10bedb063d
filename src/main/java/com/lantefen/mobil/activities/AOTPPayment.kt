/*
 * Runs the payment OTP step: requestOtp submits the payment with the chosen card, installment,
 * points and campaign data and shows the OTP from the reply, and verifyOtp sends the typed code to
 * confirm the payment. Both calls store any non-empty csrfToken from a success or error body in
 * sessionState().reference, which requestOtp sends as the reference of its DoPaymentRequest. A
 * confirmed payment either hands off to a merchant URL through AExiter or opens one of two success
 * screens, and a RESULT_OK from those screens finishes this one with RESULT_OK as well. Every
 * outcome of both calls is logged to AppAnalytics and Adjust.
 */
package com.lantefen.mobil.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.network.callbacks.ResponseCallback
import app.dispatch.DispatchRunnable
import app.push.AppAnalytics
import app.push.DialogUtils
import app.util.subscribeWithCallbacks
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexrequests.DoPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.OtpVerifyRequest
import com.lantefen.mobil.core.network.bexresponses.DoPaymentResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentCompleteResponse
import com.lantefen.mobil.core.network.models.enums.OtpActionCodes

class AOTPPayment : AppContextHolder() {

    /**
     * Set at the top of a successful verification so the success-screen extras can read its URLs,
     * success attributes and fast-track code; stays null until then.
     */
    private var paymentResponse: PaymentCompleteResponse? = null
    override fun verifyOtp() {
        showProgress()
        // Sends the session token, user id, typed code, the current otpId (empty when otpInfo is
        // null) and attemptCount as a string, tagged with the DO_PAYMENT action code.
        retrofitManager().requestVerifyOtpPayment(authInfo().sessionToken, OtpVerifyRequest(authInfo().userId, otpInput().text.toString(), otpInfo?.otpId ?: "", attemptCount.toString(), OtpActionCodes.DO_PAYMENT.value)).subscribeWithCallbacks(this, object : ResponseCallback<PaymentCompleteResponse> {
            override fun onSuccess(response: PaymentCompleteResponse) {
                paymentResponse = response
                // Flow type comes from two flags: without walletConfig it is 3 when verified and 1
                // otherwise, with a walletConfig it is 2 when verified and 4 otherwise; for
                // example an unverified session with a walletConfig logs 4. logPaymentFailure uses
                // the same rule.
                val flowType = if (sessionState().walletConfig == null)
                    if (sessionState().isVerified) 3 else 1
                else
                    if (sessionState().isVerified) 2 else 4
                // sessionState().title must be non-null here, or the !! throws before any
                // navigation happens.
                AppAnalytics.logPayment(flowType, sessionState().title!!, merchantName, true)
                Adjust.trackEvent(AdjustEvent(getString(R.string.adjust_payment_success_token)))
                

                // Only a non-empty token replaces the stored reference, so an empty or missing one
                // keeps the previous value.
                if(!response.csrfToken.isNullOrEmpty()){

                    sessionState().reference = response.csrfToken!!
                }
                // The merchant hand-off is taken only for an unverified session whose retryCount
                // is not 2 and whose response has mcUrl or msUrl; every other case goes to a
                // success screen.
                if (!sessionState().isVerified &&
                        sessionState().retryCount != 2 &&
                        (response.mcUrl != null || response.msUrl != null)) {

                    hideProgress()

                    val view: View = otpInput()
                    view.post(DispatchRunnable(view, 7))
                    sessionState().subtitle = ""

                    try {
                        // When fromMobileApp is true the token is appended to msUrl if
                        // successUrlAttribute is present and to mcUrl otherwise; when false a
                        // fixed web redirect address is built around the token.
                        val url = if (response.fromMobileApp!!) {

                            ((if (response.successUrlAttribute == null)
                                response.mcUrl
                            else
                                response.msUrl)) + response.token!!
                        } else {
                            "https://www.wallet.example/app/mobile/_payment/" + response.token + "/redirectMerchant.do"
                        }
                        logDebug("URL: ${Uri.parse(url)}")
                        // The URL and a false finish flag go into AExiter's extras before
                        // AExiter.start is called with this activity.
                        AExiter.extras.apply {
                            putString("EHANDLER_BACKURL_KEY", url)
                            putBoolean("EHANDLER_FINISH_KEY", false)
                        }.run {
                            AExiter.start(this@AOTPPayment)
                        }
                    } catch (ex: ActivityNotFoundException) {
                        // Only ActivityNotFoundException from this block is caught; it shows a
                        // short toast and no screen is opened.
                        Toast.makeText(this@AOTPPayment, "Dönüş yapılacak işyeri uygulaması bulunamadı.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The stored response was set at the start of onSuccess, so this block runs on
                    // every path that reaches it.
                    this@AOTPPayment.paymentResponse?.let {r ->
                        if(r.fastTrackCode.isNullOrEmpty()){

                            // An empty or missing fastTrackCode opens APaymentSuccess with card,
                            // campaign, merchant, amount and share details; otherwise
                            // APaymentSuccessQR gets only merchant, amount, installment text and
                            // the fast-track code. Both use PAYMENT_COMPLETE_REQUEST_CODE so
                            // onActivityResult can match the result.
                            APaymentSuccess.launchExtras.apply {
                                putParcelable("PAYMENT_SUCCESS_SELECTED_CARD_KEY", selectedCard)
                                putBoolean("PAYMENT_SUCCESS_USE_CAMPAIGN_KEY", useCampaign)
                                putString("PAYMENT_SUCCESS_MID_KEY", mid)
                                putString("PAYMENT_SUCCESS_MERCHANT_NAME", merchantName)
                                putBoolean("PAYMENT_SUCCESS_IS_STK_MERCHANT", isStkMerchant)
                                putString("PAYMENT_SUCCESS_TOTAL_AMOUNT_TEXT", totalAmountText)
                                putString("PAYMENT_SUCCESS_INSTALLMENT_DESC",installmentDesc)
                                putString("PAYMENT_SUCCESS_TRANSITION_NAME", "")
                                // the card is hidden only when neither merchant url is present
                                putBoolean("PAYMENT_SUCCESS_SHOULD_HIDE_CARD",
                                        paymentResponse?.mcUrl.isNullOrEmpty() &&
                                                paymentResponse?.msUrl.isNullOrEmpty()
                                )
                                // Each of these four values is null when successUrlAttribute is
                                // missing.
                                putString("PAYMENT_SUCCESS_DIGITAL_CODE", paymentResponse?.successUrlAttribute?.digitalCode)
                                putString("PAYMENT_SUCCESS_DIGITAL_MESSAGE", paymentResponse?.successUrlAttribute?.digitalCodeMessage)
                                putString("PAYMENT_SUCCESS_SHARE_LINK", paymentResponse?.successUrlAttribute?.shareLink)
                                putString("PAYMENT_SUCCESS_SHARE_MESSAGE", paymentResponse?.successUrlAttribute?.shareMessage)

                            }.run {
                                APaymentSuccess.start(this@AOTPPayment, PAYMENT_COMPLETE_REQUEST_CODE)
                            }
                        }else{
                            APaymentSuccessQR.launchExtras.apply {
                                putString("PAYMENT_SUCCESS_QR_MERCHANT_NAME",merchantName)
                                putString("PAYMENT_SUCCESS_QR_TOTAL_AMOUNT",totalAmountText)
                                putString("PAYMENT_SUCCESS_QR_INSTALLMENT_DESC",installmentDesc)
                                putString("PAYMENT_SUCCESS_QR_FAST_TRACK_CODE",paymentResponse?.fastTrackCode)
                            }.run {
                                APaymentSuccessQR.start(this@AOTPPayment, PAYMENT_COMPLETE_REQUEST_CODE)
                            }

                        }
                    }

                }
            }

            override fun onError(errorDto: PaymentCompleteResponse?, resultCode: String?, errorMessage: String?) {
                // An error body can still carry a fresh csrfToken, which is stored under the same
                // non-empty rule as on success.
                if(errorDto != null){
                    if(!errorDto!!.csrfToken.isNullOrEmpty()){
                        sessionState().reference = errorDto.csrfToken!!
                    }
                }

                logPaymentFailure()
                // An empty resultCode gets an error alert dialog; any other value, null included,
                // goes to showErrorMessage with true as its flag.
                if (resultCode == "") {
                    DialogUtils.showErrorAlert(this@AOTPPayment, errorMessage, true)
                } else {
                    showErrorMessage(errorMessage, resultCode != "")
                }
            }
        })
    }

    override fun requestOtp() {
        showProgress()
        // The card is sent only as its first six and last four digits, each empty when no card is
        // selected; the current reference and the isVerified flag go with the request.
        retrofitManager().requestDoPayment(authInfo().sessionToken, DoPaymentRequest(authInfo().userId, sessionState().title, sessionState().reference, selectedCard?.first6Digits
                ?: "", selectedCard?.last4Digits ?: "",
                installmentCount, usePoints, pointAmount, useCampaign, campaignCode, "", null, sessionState().isVerified)).subscribeWithCallbacks(this, object : ResponseCallback<DoPaymentResponse> {
            override fun onSuccess(response: DoPaymentResponse) {
                hideProgress()

                if(!response.csrfToken.isNullOrEmpty()){
                    sessionState().reference = response.csrfToken!!
                }
                // A successful reply must carry otpMobileInfo, or the !! throws.
                showOtp(response.otpMobileInfo!!)
            }

            override fun onError(errorDto: DoPaymentResponse?, resultCode: String?, errorMessage: String?) {
                if(errorDto != null){
                    if(!errorDto!!.csrfToken.isNullOrEmpty()){
                        sessionState().reference = errorDto.csrfToken!!
                    }
                }

                logPaymentFailure()
                showErrorMessage(errorMessage, true)
            }
        })
    }

    /**
     * Shared failure path of both calls: hides progress, logs the payment with the same flow-type
     * rule as a success but a false outcome, and sends the Adjust failure event.
     */
    private fun logPaymentFailure() {
        hideProgress()
        val flowType = if (sessionState().walletConfig == null)
            if (sessionState().isVerified) 3 else 1
        else
            if (sessionState().isVerified) 2 else 4
        AppAnalytics.logPayment(flowType, sessionState().title!!, merchantName, false)
        Adjust.trackEvent(AdjustEvent(getString(R.string.adjust_payment_failed_token)))
    }

    /**
     * Only RESULT_OK from a success screen closes this activity and passes RESULT_OK back; any
     * other result on that request leaves the OTP screen open, and other request codes go to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PAYMENT_COMPLETE_REQUEST_CODE -> if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Shared by both success screens, so onActivityResult treats them the same.
         */
        private const val PAYMENT_COMPLETE_REQUEST_CODE = 7
    }
}
