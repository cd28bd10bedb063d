/*
 * Callback contract that hands over a loaded TransactionsHistory to its listener.
 */
package app.listeners2

import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory

interface TransactionsListener {
    fun onTransactionsLoaded(transactionsHistory: TransactionsHistory)
}
