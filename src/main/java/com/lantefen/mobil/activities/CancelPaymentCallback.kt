/*
 * Handles the cancel-payment response. On success it logs the cancellation. Both success and
 * failure then call APayment.cancelPayment, with a different completion callback on each path.
 */
package com.lantefen.mobil.activities

import app.push.AppAnalytics
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CancelPaymentResponse
import app.network.callbacks.ResponseCallback

internal class CancelPaymentCallback(
  private val payment: APayment,
) : ResponseCallback<BaseResponse> {

  override fun onSuccess(baseResponse: BaseResponse) {
    // Throws ClassCastException when the response is another BaseResponse subtype.
    baseResponse as CancelPaymentResponse
    AppAnalytics.logCancelPayment(1)
    APayment.cancelPayment(payment, CancelSuccessCallback(payment))
  }

  override fun onFailure(baseResponse: BaseResponse?, errorCode: String, errorMessage: String) {
    APayment.cancelPayment(payment, CancelFailureCallback(payment))
  }
}
