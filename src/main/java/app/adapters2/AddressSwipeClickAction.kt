/*
 * Click action: run passes the stored AddressInfo, its position and its SwipeLayout to
 * AddressActionListener.onDeleteAddress, so the listener knows which row and layout the delete
 * came from.
 */
package app.adapters2

import app.adapters.AddressAdapter.AddressActionListener
import com.lantefen.mobil.core.network.bexdomain.AddressInfo
import com.lantefen.mobil.views.SwipeLayout
import app.actions.BaseAction

class AddressSwipeClickAction(val l: AddressActionListener, val add: AddressInfo,
                              val pos: Int, val l2: SwipeLayout) : BaseAction(){
    override fun run() {
        l.onDeleteAddress(add,pos, l2)
    }
}
