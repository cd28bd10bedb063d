package com.lantefen.mobil.activities

import com.lantefen.mobil.core.network.bexresponses.DirectPaymentResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentCompleteResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedPaymentResponse

/**
 * Ends a direct payment: a direct payment carries no merchant return, so it goes on to the success
 * screen, the QR one when a fast-track code came back.
 */
class DirectPaymentStep(
    val payment: APayment,
    val proceedResponse: ProceedPaymentResponse,
    val directPaymentResponse: DirectPaymentResponse?
) : APayment.PaymentStep {

    override fun execute() {
        // With no direct payment response, or no code in it, fastTrackCode is null and the plain
        // success screen follows. All other fields keep their defaults.
        val completeResponse = PaymentCompleteResponse(fastTrackCode = directPaymentResponse?.fastTrackCode)
        PaymentSuccessCallback(payment, proceedResponse, completeResponse).execute()
    }
}
