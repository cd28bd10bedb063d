/*
 * Handles the proceed-payment response and picks one of three next steps. On success it first
 * stores the response on the payment screen and copies any CSRF token into the wallet session
 * reference. The requests built afterwards send that reference. It then sends a direct payment
 * request for non-secure QR when the wallet has a config or is verified. Otherwise it sends a fast
 * payment request keyed by the ticket id, or fills the shared bundle and opens the OTP screen. On
 * failure it hides progress, clears the proceeding flag, still keeps a returned CSRF token and
 * shows the error message.
 */
package com.lantefen.mobil.activities

import app.push.DialogUtils
import app.support.TextFormatter
import app.util.ApiCallHelper
import com.lantefen.mobil.core.network.bexrequests.DoPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.ProceedPaymentRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedPaymentResponse
import app.network.callbacks.ResponseCallback

internal class ProceedPaymentCallback2(
  private val payment: APayment,
) : ResponseCallback<BaseResponse> {

  override fun onSuccess(baseResponse: BaseResponse) {
    val proceedResp = baseResponse as ProceedPaymentResponse

    payment.proceedResponse = proceedResp

    // A missing or empty token leaves the previous reference in place.
    if (!proceedResp.csrfToken.isNullOrEmpty()) {
      payment.walletSession().reference = proceedResp.csrfToken!!
    }

    // The !! throws NullPointerException when qr_nonsecure is absent, so such a response stops
    // here before any branch runs.
    if (proceedResp.qr_nonsecure!! &&
      (payment.walletSession().walletConfig != null || payment.walletSession().isVerified)
    ) {
      val req =
        ProceedPaymentRequest(
          payment.userStorage.userId,
          payment.walletSession().title,
          payment.walletSession().reference,
          payment.selectedCard?.first6Digits,
          payment.selectedCard?.last4Digits,
          proceedResp.installmentNumber,
          payment.usePoints,
          payment.pointAmount,
          payment.useCampaign,
          payment.campCode,
          "",
          "MBL",
          payment.walletSession().isVerified,
          payment.useStoredCard,
          payment.installmentIndex.let {
            // An unset index of -1 is sent as 0; any other value passes through, e.g. 3 stays 3.
            if (it == -1) {
              0
            } else {
              it
            }
          },
          if (!payment.useStoredCard) {
            null
          } else {
            payment.storedCardToken
          },
          payment.kvkConsent,
          payment.merchantKvkConsent,
        )

      // The payment screen is the subscription context, and DirectPaymentCallback receives the
      // proceed response along with it.
      ApiCallHelper.subscribeWithCallbacks(
        payment.retrofitManager.requestDirectPayment(
          payment.userStorage.sessionToken,
          req,
        ),
        payment,
        DirectPaymentCallback(payment, proceedResp),
      )
    } else if (!proceedResp.ticketId.isNullOrEmpty()) {
      val req =
        DoPaymentRequest(
          payment.userStorage.userId,
          payment.walletSession().title,
          payment.walletSession().reference,
          payment.selectedCard?.first6Digits,
          payment.selectedCard?.last4Digits,
          payment.installmentCount.toString(),
          payment.usePoints,
          payment.pointAmount,
          payment.useCampaign,
          payment.campCode,
          "",
          proceedResp.ticketId,
          payment.walletSession().isVerified,
        )
      ApiCallHelper.subscribeWithCallbacks(
        payment.retrofitManager.requestDoFastPayment(
          payment.userStorage.sessionToken,
          req,
        ),
        payment,
        ProceedPaymentCallback(payment, proceedResp),
      )
    } else {
      // No ticket: continue with OTP verification
      payment.hideProgress()

      // Parsed with shouldDivide = true so the amount can be formatted again for the OTP screen.
      val totalAmountNumber =
        TextFormatter.parseAmount(proceedResp.totalAmount, shouldDivide = true)

      val extras = AppContextHolder.sharedBundle
      val installmentNumber = proceedResp.installmentNumber
      val sharedBundle = AppContextHolder.sharedBundle
      // The OTP screen is opened right after these keys are filled, so they must all be set before
      // navigating. Null campaign and points flags are stored as false.
      sharedBundle.putString("OTP_INSTCOUNT_KEY", installmentNumber)
      sharedBundle.putString("OTP_POINTAMOUNT_KEY", proceedResp.pointUsed)
      sharedBundle.putParcelable("OTP_SELECTEDCARD_KEY", payment.selectedCard)
      sharedBundle.putBoolean("OTP_USECAMP_KEY", payment.useCampaign ?: false)
      sharedBundle.putBoolean("OTP_USEPOINT_KEY", payment.usePoints ?: false)
      sharedBundle.putString("OTP_CAMPCODE_KEY", payment.campCode)
      sharedBundle.putString("OTP_MID_KEY", payment.merchantId)
      sharedBundle.putBoolean(
        "OTP_STKMERCH_KEY",
        payment.verifyResponse?.stkMerchant ?: false,
      )
      sharedBundle.putString(
        "OTP_MERCHNAME_KEY",
        proceedResp.merchantName,
      )
      // Built by formatting the parsed number for this screen rather than copying the response
      // text.
      sharedBundle.putString(
        "OTP_TOTALAMOUNT_KEY",
        TextFormatter.formatAmount(payment, totalAmountNumber),
      )
      // Copies the installment description currently shown on the payment screen.
      sharedBundle.putString(
        "OTP_INSTDESC_KEY",
        payment.binding.installmentDescText.text.toString(),
      )
      // Leaves the payment screen for AOTPPayment once the bundle is complete.
      AppContextHolder.Navigator.navigate(7, payment, AOTPPayment::class.java)
    }
  }

  override fun onFailure(baseResponse: BaseResponse?, errorCode: String, errorMessage: String) {
    payment.hideProgress()
    // Reset together with hiding progress, before the alert is shown.
    payment.isProceeding = false
    if (baseResponse != null) {
      // A non-null failure body must be a ProceedPaymentResponse or the cast throws. Its token is
      // kept so the next request sends the fresh reference.
      val proceedRes = baseResponse as ProceedPaymentResponse
      if (!proceedRes.csrfToken.isNullOrEmpty()) {
        payment.walletSession().reference = proceedRes.csrfToken!!
      }
    }
    DialogUtils.showErrorAlert(payment, errorMessage, false)
  }
}
