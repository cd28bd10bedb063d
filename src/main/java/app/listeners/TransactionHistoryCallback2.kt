/*
 * Closes the OTP transfer screen after the transaction history request, whatever the outcome. Both
 * paths hide progress, post a step that hides the root view, set RESULT_OK and finish. Success
 * first copies the history list into user storage when it is non-null.
 */
package app.listeners

import android.app.Activity
import android.view.View
import com.lantefen.mobil.activities.AOTPTransfer
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import app.network.callbacks.ResponseCallback

internal class TransactionHistoryCallback2(private val screen: AOTPTransfer) : ResponseCallback<TransactionHistoryResponse> {

    override fun onError(
        baseResponse: TransactionHistoryResponse?,
        headerMessage: String?,
        bodyMessage: String?
    ) {
        screen.hideProgress()

        val view = screen.rootView()
        view.post { view.visibility = View.GONE }
        screen.setResult(Activity.RESULT_OK)
        screen.finish()
    }

    override fun onSuccess(baseResponse: TransactionHistoryResponse) {
        screen.hideProgress()
        baseResponse.apply {
            // A null list leaves the stored history as it was instead of clearing it.
            if (transactionsHistoryList != null) {
                screen.userStorage().transactionsHistoryList = transactionsHistoryList!!
            }
        }

        val view = screen.rootView()
        view.post { view.visibility = View.GONE }
        screen.setResult(Activity.RESULT_OK)
        screen.finish()
    }
}
