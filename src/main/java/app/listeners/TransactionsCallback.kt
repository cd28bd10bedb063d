/*
 * Handles the dashboard's transaction history request. Success stores the list in userStorage,
 * shows the transactions fragment and marks tab 2; failure shows an error alert with a dismiss
 * listener for index 1.
 */
package app.listeners

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import app.push.DialogUtils

import java.util.ArrayList

class TransactionsCallback(@JvmField val dashboard: ADashboard) : ResponseCallback<TransactionHistoryResponse> {
    override fun onSuccess(baseResponse: TransactionHistoryResponse) {
        val transactionHistoryResponse: TransactionHistoryResponse =
            baseResponse as TransactionHistoryResponse
        dashboard.apply {
            // Progress is hidden first in both outcomes, before any fragment or alert is shown.
            hideProgress()

            // A null list from the response is replaced by an empty ArrayList, so the non-null
            // assertion below always holds.
            val transactionsHistoryList: List<TransactionsHistory>? =
                if (transactionHistoryResponse.transactionsHistoryList != null)
                    transactionHistoryResponse.transactionsHistoryList
                else
                    ArrayList()
            val adapter = userStorage
            adapter.transactionsHistoryList = transactionsHistoryList!!
            showFragment(transactionsFragment)
            currentTab = 2
        }
    }

    override fun onFailure(baseResponse: TransactionHistoryResponse?, errorCode: String?, errorMessage: String?) {
        val transactionHistoryResponse = baseResponse as TransactionHistoryResponse?
        dashboard.apply {
            hideProgress()
            DialogUtils.showErrorAlertForBase(
                this, errorMessage, DashboardDismissListener(this, 1)
            )
        }
    }
}
