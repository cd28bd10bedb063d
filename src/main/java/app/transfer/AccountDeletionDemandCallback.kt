/*
 * Handles the reply to a check for whether an account deletion demand already exists, on behalf of
 * MyAccountFragment. Both outcomes clear the fragment's back stack before acting. A successful
 * reply is routed on its nullable exist flag: false opens AccountDeletionFragment, true shows an
 * info alert and null shows a general network error. A failed reply shows the server's error
 * message.
 */
package app.transfer

import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CheckAccountDeletionDemandResponse

class AccountDeletionDemandCallback internal constructor(private val fragment: MyAccountFragment) : ResponseCallback<BaseResponse> {
    override fun onSuccess(baseResponse: BaseResponse) {
        // The cast throws ClassCastException if the reply is any other BaseResponse subtype.
        val checkAccountDeletionDemandResponse: CheckAccountDeletionDemandResponse = baseResponse as CheckAccountDeletionDemandResponse
        fragment.clearBackStack()
        val exist = checkAccountDeletionDemandResponse.exist
        // exist is compared with false and true explicitly, so a null flag falls through to the
        // error branch.
        if (exist == false) {
            fragment.navigateTo(AccountDeletionFragment(), false, false)
        }
        else if (exist == true) {
            DialogUtils.showAlertWithDismiss(fragment.context, fragment.getString(R.string.dialog_title_info),
                    fragment.getString(R.string.check_demand_account_deletion_text),
                    EmptyDismissListener(1))
        }
        else {
            DialogUtils.showAlertWithDismiss(fragment.context, fragment.getString(R.string.error_title)
                    , fragment.getString(R.string.dialog_general_network_exception),
                    NoOpDismissListener(1))
        }
    }

    override fun onError(baseResponse: BaseResponse, errorCode: String, errorMsg: String) {
        // This cast's result is unused, but it still throws on a reply of another type.
        val checkAccountDeletionDemandResponse: CheckAccountDeletionDemandResponse = baseResponse as CheckAccountDeletionDemandResponse
        fragment.clearBackStack()
        DialogUtils.showAlertWithDismiss(fragment.context, fragment.getString(R.string.error_title),
                errorMsg,
                NoOpDismissListener(0))
    }
}
