/*
 * Click action that passes the stored CardsMWInfo to CardSelectionListener.onCardSelected;
 * CardBinder sets it on each card page.
 */
package app.adapters2

import app.listeners2.CardSelectionListener
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import app.actions.BaseAction

class CardClickAction(val listener: CardSelectionListener,val card:CardsMWInfo,int: Int) : BaseAction(){
    override fun run() {
        listener.onCardSelected(card)
    }
}
