/*
 * Receives the transaction history reply for a TransferTypeFragment. On success and failure alike,
 * it then calls TransferTypeFragment.showTransferResult with the refresh flag and source it was
 * built with.
 */
package app.transfer

import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import app.network.callbacks.ResponseCallback
import java.util.ArrayList

internal class TransactionHistoryCallback(
    val owner: TransferTypeFragment,
    val refresh: Boolean,
    val source: String
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        response as TransactionHistoryResponse
        // A null list is stored as an empty ArrayList. On failure, the list already in the owner's
        // state is left unchanged.
        owner.state.transactionsHistoryList =
            response.transactionsHistoryList ?: ArrayList<TransactionsHistory>()
        TransferTypeFragment.showTransferResult(owner, refresh, source)
    }

    override fun onFailure(response: BaseResponse, message: String, description: String) {
        response as TransactionHistoryResponse
        TransferTypeFragment.showTransferResult(owner, refresh, source)
    }
}
