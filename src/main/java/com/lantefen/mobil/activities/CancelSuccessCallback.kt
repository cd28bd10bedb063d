/*
 * Completion step after a successful cancel: hides progress, then finishes the cancel.
 */
package com.lantefen.mobil.activities

internal class CancelSuccessCallback(private val payment: APayment) : APayment.Callback {

  override fun onDone() {
    payment.hideProgress()
    APayment.finishCancel(payment)
  }
}
