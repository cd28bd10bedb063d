/*
 * Click action that DigitalCodeHolder sets on a product's buy button; run passes the product to
 * OnProductClickListener.onProductSelected.
 */
package app.adapters2

import app.adapters.DigitalCodeProductAdapter.OnProductClickListener
import com.lantefen.mobil.core.network.bexdomain.DigitalCodesProduct
import app.actions.BaseAction

class ProductBuyClickAction(val l: OnProductClickListener, val digitalCodesProduct: DigitalCodesProduct) : BaseAction(){
    override fun run() {
        l.onProductSelected(digitalCodesProduct)
    }
}
