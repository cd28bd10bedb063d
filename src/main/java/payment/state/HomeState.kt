/*
 * Holds home-screen data in mutable fields: a TransferObject, card and transfer lists, the
 * selected card and notification state. init runs reset, which restores these defaults.
 */
package payment.state

import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import transfer.PushTransferObject
import transfer.TransferObject

class HomeState {

    var userStorage = TransferObject()

    var cards : List<CardsMWInfo> = emptyList()
    var incomingTransfers : List<TransferObj> = emptyList()
    var outgoingTransfers : List<TransferObj> = emptyList()

    var selectedCardId = ""
    /**
     * reset leaves this untouched, so homeOptions survives a reset.
     */
    var homeOptions : PushTransferObject? = null

    /**
     * Nullable, although reset always writes non-null values.
     */
    var hasNotifications: Boolean? = false
    var notificationCount : Int? = 0

    init {
        reset()
    }

    fun reset() {
        userStorage = TransferObject()
        selectedCardId = ""
        cards = emptyList()
        incomingTransfers = emptyList()
        outgoingTransfers = emptyList()
        hasNotifications = false
        notificationCount = 0
    }
}
