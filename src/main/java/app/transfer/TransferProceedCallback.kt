/*
 * Loads the transaction history on the TransferTypeFragment after a transfer-proceed request,
 * passing a flag for success and, on failure, the error text.
 */
package app.transfer

import com.lantefen.mobil.core.network.bexresponses.TransferProceedResponse
import app.network.callbacks.ResponseCallback

class TransferProceedCallback(private val fragment: TransferTypeFragment) :
    ResponseCallback<TransferProceedResponse> {
    override fun onSuccess(response: TransferProceedResponse) {
        val data = response
        // userStorage is force-unwrapped, so a null store throws before the history is loaded.
        fragment.viewModel.userStorage!!.transferProceedResponse = data
        TransferTypeFragment.loadTransactionHistory(fragment, true, "")
    }

    override fun onError(
        response: TransferProceedResponse,
        errorCode: String?,
        errorMessage: String?
    ) {
        TransferTypeFragment.loadTransactionHistory(fragment, false, errorMessage ?: "")
    }
}
