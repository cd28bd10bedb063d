/*
 * Click action that keeps the given Installment and, when run, passes it to
 * InstallmentListener.onInstallmentSelected.
 */
package app.adapters2

import app.adapters.InstallmentOptionsAdapter.InstallmentListener
import com.lantefen.mobil.core.network.bexdomain.Installment
import app.actions.BaseAction

class InstallmentClickAction(val l: InstallmentListener, i: Installment, pos: Int) : BaseAction(){

    val installment: Installment = i

    override fun run() {
        l.onInstallmentSelected(installment)
    }
}
