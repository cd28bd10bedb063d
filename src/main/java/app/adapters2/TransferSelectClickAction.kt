/*
 * Click action that passes the stored TransferObj to OnTransferClickListener.onClick each time it
 * runs.
 */
package app.adapters2

import app.adapters.SavedTransferAdapter.OnTransferClickListener
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import app.actions.BaseAction

class TransferSelectClickAction(val l: OnTransferClickListener, val selectedTransfer: TransferObj) : BaseAction(){

    override fun run() {
        l.onClick(selectedTransfer)
    }

}
