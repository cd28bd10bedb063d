package com.lantefen.mobil.activities

import android.os.Bundle
import android.view.View
import app.listeners.ExternalOtpCallback
import app.listeners.TransactionHistoryCallback
import app.util.subscribeWithCallbacks
import com.lantefen.mobil.core.network.bexrequests.ExternalInfoRequest
import com.lantefen.mobil.core.network.bexrequests.TransactionsHistoryRequest

/**
 * OTP screen of a payment started outside the app (deferred payment after login): shows the OTP,
 * amount, merchant and card of the payment whose reference comes in REFNO_KEY of [extras].
 */
class AExternalOTPPayment : AppContextHolder() {

    companion object {
        /**
         * requestOtp reads REFNO_KEY from the intent's extras, not from this bundle.
         */
        @JvmField
        val extras = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the OTP is shown to the user, not typed in.
        for (view in listOf(binding.otpView, binding.amountView, binding.merchantView, binding.cardNumberView)) {
            view.visibility = View.VISIBLE
        }
        binding.otpInputLayout.visibility = View.GONE
    }

    override fun requestOtp() {
        showProgress()
        // A missing REFNO_KEY is sent as a null reference.
        retrofitManager().requestExternalInfo(authInfo().sessionToken, ExternalInfoRequest(intent.extras?.getString("REFNO_KEY"), authInfo().userId))
            .subscribeWithCallbacks(this, ExternalOtpCallback(this))
    }

    /** Done with the shown OTP: refreshes the transaction history, then goes back. */
    override fun verifyOtp() {
        // No OTP is checked here; the history request's result is left to
        // TransactionHistoryCallback.
        retrofitManager().requestTransactionHistory(authInfo().sessionToken, TransactionsHistoryRequest(authInfo().userId, "0", "20", false, 0))
            .subscribeWithCallbacks(this, TransactionHistoryCallback(this))
    }
}
