package app.adapters2

import app.actions.BaseAction
import app.listeners2.TransactionsListener
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory

/**
 * Tapping a transaction row hands that transaction to the listener.
 */
class OperationClickListener(val listener: TransactionsListener, val item: TransactionsHistory, val pos: Int) : BaseAction() {
    /**
     * A tap reports the bound transaction through onTransactionsLoaded.
     */
    override fun run() {
        listener.onTransactionsLoaded(item)
    }
}
