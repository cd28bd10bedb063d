/*
 * Handles the reply to an address detail request made from an AddressListFragment. Both outcomes
 * clear the owner's back stack and set detailRequestAllowed back to true. Success opens
 * AddressEntryFragment with the returned address, and failure shows the description in an error
 * alert.
 */
package app.transfer

import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.core.network.bexresponses.AddressDetailResponse
import com.lantefen.mobil.core.network.bexresponses.BaseResponse

internal class AddressDetailCallback(
    val owner: AddressListFragment
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        response as AddressDetailResponse
        owner.clearBackStack()
        // The address is passed with !!, so a response without an address throws here.
        owner.navigateTo(
            AddressEntryFragment.Factory.newInstance(
                1,
                true,
                response.address!!,
            ), false, false
        )
        owner.detailRequestAllowed = true
    }

    override fun onFailure(response: BaseResponse, message: String, description: String) {
        response as AddressDetailResponse
        owner.clearBackStack()
        DialogUtils.showErrorAlert(owner.context, description, false)
        owner.detailRequestAllowed = true
    }
}
