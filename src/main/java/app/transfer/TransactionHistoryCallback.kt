package app.transfer

import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import java.util.ArrayList

/**
 * Stores the fetched history on the owner's state and then shows the transfer result; the result
 * is shown on failure too.
 */
internal class TransactionHistoryCallback(
    val owner: TransferTypeFragment,
    val refresh: Boolean,
    val source: String
) : ResponseCallback {
    override fun onSuccess(response: BaseResponse) {
        response as TransactionHistoryResponse
        owner.stateLazy.value.transactionsHistoryList =
            response.transactionsHistoryList ?: ArrayList<TransactionsHistory>()
        owner.showTransferResult(refresh, source)
    }

    override fun onFailure(response: BaseResponse, message: String, description: String) {
        // Only the cast is done here; the list already stored is left as it was.
        response as TransactionHistoryResponse
        owner.showTransferResult(refresh, source)
    }
}
