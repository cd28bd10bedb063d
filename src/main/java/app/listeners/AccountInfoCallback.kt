/*
 * Stores a successful account response on the AOTPCardAdd user storage and then resumes that
 * activity's flow. proceedAfterAccount runs on both success and error, so the flow continues even
 * without account data.
 */
package app.listeners

import com.lantefen.mobil.activities.AOTPCardAdd
import com.lantefen.mobil.core.network.bexresponses.AccountResponse
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import app.network.callbacks.ResponseCallback

/**
 * Handles the account info API response.
 */
class AccountInfoCallback(private val aOtpCardAdd: AOTPCardAdd) : ResponseCallback<BaseResponse> {

    override fun onSuccess(bexResponse: BaseResponse) {
        val response = bexResponse as AccountResponse
        aOtpCardAdd.getUserStorage().currentAccountModel = response
        // These !! operators throw NullPointerException when citizenId or citizenType is absent.
        // That happens after currentAccountModel is already set and before proceedAfterAccount
        // runs.
        aOtpCardAdd.getUserStorage().citizenId = response.citizenId!!
        aOtpCardAdd.getUserStorage().citizenType = response.citizenType!!
        aOtpCardAdd.proceedAfterAccount()
    }

    override fun onError(bexResponse: BaseResponse, message: String, messageDetail: String) {
        aOtpCardAdd.proceedAfterAccount()
    }
}
