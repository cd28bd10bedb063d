/*
 * Fills the transaction-history address section from an address lookup. Based on the two ids given
 * at construction, it shows either one combined shipping-and-billing row or separate rows.
 * Progress is hidden first on both success and error, and this callback only shows views, never
 * hides them.
 */
package app.listeners

import com.lantefen.mobil.activities.ATransactionHistory
import com.lantefen.mobil.core.network.bexresponses.AddressByIdResponse
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import app.util.ViewUtils
import app.network.callbacks.ResponseCallback

class AddressLoadCallback(
    private val activity: ATransactionHistory,
    private val shippingAddressId: Int,
    private val billingAddressId: Int
) : ResponseCallback<BaseResponse> {

    override fun onSuccess(bexResponse: BaseResponse) {
        val response = bexResponse as AddressByIdResponse
        activity.hideProgress()
        val billingId = billingAddressId
        val shippingId = shippingAddressId
        // An id of 0 is treated as absent. Equal nonzero ids, e.g. 5 and 5, use the combined row
        // filled from shippingAddress. If both ids are 0, neither branch matches and nothing is
        // shown.
        if (shippingId == billingId && shippingId != 0) {
            ViewUtils.show(activity.binding.operationShipbilladrRl)
            ViewUtils.show(activity.binding.operationAmountDivider)
            ViewUtils.show(activity.binding.operationCommisionDivider)
            ViewUtils.show(activity.binding.apptxtOperationShipbillText)
            // The !! throws NullPointerException if the response carries no shippingAddress while
            // the id is nonzero.
            activity.binding.apptxtOperationShipbillText.text = response.shippingAddress!!.address
            activity.binding.operationShipbilladrAlias.text = response.shippingAddress!!.alias
        } else if (shippingId != billingId) {
            ViewUtils.show(activity.binding.operationAmountDivider)
            ViewUtils.show(activity.binding.operationCommisionDivider)
            if (shippingId != 0) {
                ViewUtils.show(activity.binding.operationShippingadrRl)
                ViewUtils.show(activity.binding.apptxtOperationShippingText)
                activity.binding.apptxtOperationShippingText.text = response.shippingAddress!!.address
                activity.binding.operationShippingadrAlias.text = response.shippingAddress!!.alias
            }
            if (billingId != 0) {
                ViewUtils.show(activity.binding.operationBillingadrRl)
                if (shippingId != 0) {
                    ViewUtils.show(activity.binding.shippingAdrDivider)
                }
                ViewUtils.show(activity.binding.apptxtOperationBillingadrText)
                activity.binding.apptxtOperationBillingadrText.text = response.billingAddress!!.address
                activity.binding.operationBillingadrAlias.text = response.billingAddress!!.alias
            }
        }
    }

    override fun onError(bexResponse: BaseResponse, message: String, messageDetail: String) {
        activity.hideProgress()
    }
}
