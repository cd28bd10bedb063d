/*
 * Handles the raw response of a token request made from the QR screen. A body containing both
 * resultCode 0 and a Success resultMsg starts the BEX QR payment flow in the production
 * environment. The flow gets that whole body plus the path, ticket and token from the earlier EMV
 * QR lookup. Any other body, or a network failure, calls the activity's onQrFailure. The nested
 * listener routes the flow's outcome: success opens the payment success screen, failure shows an
 * alert, and cancel closes the activity.
 */
package com.lantefen.mobil.activities

import app.listeners.ReaderModeDismissListener
import app.push.DialogUtils
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.bexflowsdk.base.BEXPaymentQRListener
import com.lantefen.mobil.bexflowsdk.base.BEXStarter
import com.lantefen.mobil.bexflowsdk.en.Environment
import com.lantefen.mobil.core.network.bexresponses.TokenByEMVQrIdResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class QrTokenCallback(
  private val activity: AQR,
  private val tokenResponse: TokenByEMVQrIdResponse,
) : Callback<ResponseBody?> {

  override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
    // An empty body gives a null token. string() reads the body, so it can be read only once.
    val token = response.body()?.string()
    // A substring test, not JSON parsing: a body with "resultCode": 0, spaced after the colon,
    // fails the test and goes to onQrFailure.
    if (!token.isNullOrEmpty() &&
      token.contains("\"resultCode\":0") && token.contains("\"resultMsg\":\"Success\"")
    ) {
      BEXStarter.startQuaneLixForQR(
        activity,
        Environment.PROD,
        token,
        tokenResponse.path,
        tokenResponse.ticket,
        tokenResponse.token,
        QrPaymentListener(activity),
      )
    } else {
      activity.onQrFailure()
    }
  }

  override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
    activity.onQrFailure()
  }

  private class QrPaymentListener(private val activity: AQR) : BEXPaymentQRListener {

    override fun onSuccess(merchantName: String, installmentDesc: String, totalAmountText: String) {
      // Extras are filled before the launch below. QR payments always hide the card and are never
      // marked as STK merchants.
      val launchExtras = APaymentSuccess.launchExtras

      launchExtras.putString("PAYMENT_SUCCESS_MERCHANT_NAME", merchantName)
      launchExtras.putString("PAYMENT_SUCCESS_INSTALLMENT_DESC", installmentDesc)
      launchExtras.putString("PAYMENT_SUCCESS_TOTAL_AMOUNT_TEXT", totalAmountText)
      launchExtras.putBoolean("PAYMENT_SUCCESS_IS_STK_MERCHANT", false)
      launchExtras.putBoolean("PAYMENT_SUCCESS_SHOULD_HIDE_CARD", true)

      APaymentSuccess.Launcher.start(activity, 7)
    }

    override fun onFailure(errorCode: String, errorMessage: String) {
      // Shows the SDK's message under the generic error title, and dismissal is handled by
      // ReaderModeDismissListener.
      DialogUtils.showAlertWithDismiss(
        activity,
        activity.getString(R.string.error_title),
        errorMessage,
        ReaderModeDismissListener(activity, 5),
      )
    }

    override fun onCanceled() {
      // finish is called only while the activity is still alive; otherwise cancel does nothing.
      if (ViewUtils.isActivityAlive(activity)) {
        activity.finish()
      }
    }
  }
}
