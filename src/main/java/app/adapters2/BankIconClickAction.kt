/*
 * Click action that reports the stored BankIcon to BankIconListener.onBankSelected each time it
 * runs.
 */
package app.adapters2

import app.adapters.BankIconAdapter.BankIconListener
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import app.actions.BaseAction

class BankIconClickAction(val l: BankIconListener, val icon: BankIcon) : BaseAction(){
    override fun run() {
        l.onBankSelected(icon)
    }
}
