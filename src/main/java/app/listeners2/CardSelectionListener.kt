/*
 * Callback contract that reports which CardsMWInfo entry was selected.
 */
package app.listeners2

import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo

interface CardSelectionListener {
    fun onCardSelected(cardsMWInfo: CardsMWInfo)
}
