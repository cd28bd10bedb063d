/*
 * Click action that passes the stored TransferObj to TransferItemListener.onTransferSelected each
 * time it runs.
 */
package app.adapters2

import app.adapters.TransferAdapter.TransferItemListener
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import app.actions.BaseAction

class TransferClickAction(val l: TransferItemListener, val obj: TransferObj) : BaseAction(){
    override fun run() {
        l.onTransferSelected(obj)
    }
}
