/*
 * Click action whose run passes the PaymentMenu given at construction to
 * OnPaymentMenuListener.onInfoClick each time it runs.
 */
package app.adapters2

import app.adapters.PaymentMenuAdapter.OnPaymentMenuListener
import com.lantefen.mobil.core.network.bexdomain.PaymentMenu
import app.actions.BaseAction

class PaymentMenuEditClickAction(val l: OnPaymentMenuListener,
                                 val paymentMenu: PaymentMenu, pos: Int) : BaseAction(){
    override fun run() {
        l.onInfoClick(paymentMenu)
    }

}
