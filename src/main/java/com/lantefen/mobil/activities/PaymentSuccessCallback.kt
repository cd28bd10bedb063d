/*
 * Final step of a payment, which opens a success screen chosen by whether the completion reply has
 * a fast-track code. It takes state held by APayment (selected card, campaign flag, merchant id,
 * verify reply, binding views) and the proceed and completion replies. It writes them into the
 * static launchExtras bundle of the chosen screen and starts that screen with request code 7. In
 * each branch, every extra is put before Launcher.start is called.
 */
package com.lantefen.mobil.activities

import app.support.TextFormatter
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.PaymentCompleteResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedPaymentResponse

class PaymentSuccessCallback(val payment: APayment, val proceedResponse: ProceedPaymentResponse, val completeResponse: PaymentCompleteResponse) : APayment.PaymentStep {

    override fun execute() {
        // Gives the shown card page the shared transition name. The same string goes to the
        // success screen under PAYMENT_SUCCESS_TRANSITION_NAME.
        val selectedCardView = payment.binding.cardPager.getChildAt(payment.selectedCardIndex)
        selectedCardView.transitionName = payment.getString(R.string.transition_card)

        // The amount is parsed and formatted again once here, and both branches use the result.
        val formattedTotalAmount = TextFormatter.formatAmount(payment, TextFormatter.parseAmount(proceedResponse.totalAmount, true))

        // A null or empty fast-track code leads to APaymentSuccess. Any non-empty code leads to
        // APaymentSuccessQR, which is given that code.
        if (completeResponse.fastTrackCode.isNullOrEmpty()) {
            val launchExtras = APaymentSuccess.launchExtras
            launchExtras.putParcelable("PAYMENT_SUCCESS_SELECTED_CARD_KEY", payment.selectedCard)
            launchExtras.putBoolean("PAYMENT_SUCCESS_USE_CAMPAIGN_KEY", payment.useCampaign)
            launchExtras.putString("PAYMENT_SUCCESS_MID_KEY", payment.merchantId)
            launchExtras.putString("PAYMENT_SUCCESS_MERCHANT_NAME", proceedResponse.merchantName)
            launchExtras.putBoolean("PAYMENT_SUCCESS_IS_STK_MERCHANT",
                    payment.verifyResponse?.stkMerchant!!)
            launchExtras.putString("PAYMENT_SUCCESS_TOTAL_AMOUNT_TEXT", formattedTotalAmount)
            launchExtras.putString("PAYMENT_SUCCESS_INSTALLMENT_DESC", payment.binding.installmentDescText.text.toString())
            launchExtras.putString("PAYMENT_SUCCESS_TRANSITION_NAME",
                    payment.getString(R.string.transition_card))
            // True only when both mcUrl and msUrl are null or empty. For example, an empty mcUrl
            // with a present msUrl gives false.
            launchExtras.putBoolean("PAYMENT_SUCCESS_SHOULD_HIDE_CARD",
                    (completeResponse.mcUrl.isNullOrEmpty() && completeResponse.msUrl.isNullOrEmpty()))
            launchExtras.putString("PAYMENT_SUCCESS_DIGITAL_CODE", completeResponse.successUrlAttribute?.digitalCode)
            launchExtras.putString("PAYMENT_SUCCESS_DIGITAL_MESSAGE", completeResponse.successUrlAttribute?.digitalCodeMessage)
            launchExtras.putString("PAYMENT_SUCCESS_SHARE_LINK", completeResponse.successUrlAttribute?.shareLink)
            launchExtras.putString("PAYMENT_SUCCESS_SHARE_MESSAGE", completeResponse.successUrlAttribute?.shareMessage)
            APaymentSuccess.Launcher.start(payment, 7)
        } else {
            val launchExtras = APaymentSuccessQR.launchExtras
            launchExtras.putString("PAYMENT_SUCCESS_QR_MERCHANT_NAME", proceedResponse.merchantName)
            launchExtras.putString("PAYMENT_SUCCESS_QR_TOTAL_AMOUNT", formattedTotalAmount)
            launchExtras.putString("PAYMENT_SUCCESS_QR_INSTALLMENT_DESC", payment.binding.installmentDescText.text.toString())
            launchExtras.putString("PAYMENT_SUCCESS_QR_FAST_TRACK_CODE", completeResponse.fastTrackCode)
            APaymentSuccessQR.Launcher.start(payment, 7)
        }

        // Runs after the launch in both branches.
        payment.hideProgress()
    }
}
