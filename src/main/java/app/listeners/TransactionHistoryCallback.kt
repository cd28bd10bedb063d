/*
 * Stores fetched transaction history on the AExternalOTPPayment auth info and then navigates back.
 * onBackPressed also runs on error, leaving the stored list unchanged in that case.
 */
package app.listeners

import com.lantefen.mobil.activities.AExternalOTPPayment
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import app.network.callbacks.ResponseCallback
import java.util.ArrayList

class TransactionHistoryCallback(private val externalOtpPayment: AExternalOTPPayment) : ResponseCallback<BaseResponse> {

    override fun onSuccess(bexResponse: BaseResponse) {
        val response = bexResponse as TransactionHistoryResponse
        // Starting with an empty list means a missing history in the response is stored as empty
        // rather than null, which keeps the !! below from throwing.
        var list: List<TransactionsHistory>? = ArrayList()
        if (response.transactionsHistoryList != null) {
            list = response.transactionsHistoryList
        }
        externalOtpPayment.authInfo().transactionsHistoryList = list!!
        externalOtpPayment.onBackPressed()
    }

    override fun onError(bexResponse: BaseResponse, message: String, messageDetail: String) {
        externalOtpPayment.onBackPressed()
    }
}
