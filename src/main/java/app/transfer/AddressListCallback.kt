/*
 * Handles the answer to an address-list request for AddressEntryFragment. On success it stores the
 * returned address infos in the session. On error it shows an error alert. Both paths clear the
 * back stack first.
 */
package app.transfer

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.ListAddressResponse
import app.push.DialogUtils

class AddressListCallback( private val fragment: AddressEntryFragment) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        val addressListResponse = response as ListAddressResponse
        fragment.clearBackStack()
        // The !! throws if the response carries no address list.
        fragment.session.addressInfos = addressListResponse.addressInfos!!
        fragment.showMessage("")
    }

    override fun onError(response: BaseResponse, errorCode: String, errorMessage: String) {
        val addressListResponse = response as ListAddressResponse
        fragment.clearBackStack()
        DialogUtils.showErrorAlert(fragment.context, errorMessage, false)
    }
}
