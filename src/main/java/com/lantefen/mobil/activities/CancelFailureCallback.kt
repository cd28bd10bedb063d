/*
 * Once a cancel attempt is done, hides progress and then finishes the cancel flow.
 */
package com.lantefen.mobil.activities

internal class CancelFailureCallback(
  private val payment: APayment,
) : APayment.Callback {

  override fun onDone() {
    payment.hideProgress()
    APayment.finishCancel(payment)
  }
}
