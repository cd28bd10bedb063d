/*
 * Click action that reports a transfer's id, position and SwipeLayout to SwipeListener.onSwipe; a
 * null id makes run throw NullPointerException.
 */
package app.adapters2

import app.listeners2.SwipeListener
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import com.lantefen.mobil.views.SwipeLayout
import app.actions.BaseAction

class TransferDeleteClickAction(val l: SwipeListener,val selectedTransfer: TransferObj,
                                val pos: Int,val sLayout: SwipeLayout) : BaseAction(){
    override fun run() {
        l.onSwipe(selectedTransfer.id!!,pos,sLayout)
    }
}
