/*
 * Receives the outgoing-transfer list for SendMoneyFragment and stores it in the fragment's shared
 * transfer state, then starts loading saved transfers. On error nothing is stored, but loading
 * saved transfers still starts, so the chain goes on either way.
 */
package app.transfer

import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.TransferListResponse
import app.network.callbacks.ResponseCallback

class TransferListLoader(
    private val fragment: SendMoneyFragment
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse?) {
        // A missing transfer list is stored as an empty list. The cast fails on a null response or
        // on any other response type.
        fragment.transferState.outgoingTransfers = (response as TransferListResponse).transferObj ?: emptyList()
        fragment.loadSavedTransfers()
    }

    override fun onError(response: BaseResponse?, code: String?, message: String?) {
        (response as TransferListResponse?)
        // On error, outgoingTransfers keeps whatever value it held before.
        fragment.loadSavedTransfers()
    }
}
