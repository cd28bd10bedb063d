/*
 * Handles the reply to an account-deletion demand for the fragment that sent it, and clears that
 * fragment's back stack in both outcomes before showing a dialog.
 */
package app.transfer

import app.listeners.DialogClickDispatcher
import app.push.DialogUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.CheckAccountDeletionDemandResponse
import app.network.callbacks.ResponseCallback

class AccountDeletionCheckCallback(private val fragment: AccountDeletionFragment) :
    ResponseCallback<CheckAccountDeletionDemandResponse> {
    /**
     * On success an info dialog shows the deletion-demand text, and its clicks go back to the
     * fragment through a DialogClickDispatcher.
     */
    override fun onSuccess(response: CheckAccountDeletionDemandResponse) {
        fragment.clearBackStack()
        DialogUtils.showThemedAlert(
            context = fragment.context,
            title = fragment.getString(R.string.dialog_title_info),
            message = fragment.getString(R.string.demand_account_deletion_text),
            listener = DialogClickDispatcher(fragment, 7),
            theme = 0
        )
    }

    /**
     * On error the server's errorMessage is shown as given under the error title, even when it is
     * null.
     */
    override fun onError(response: CheckAccountDeletionDemandResponse, errorCode: String?, errorMessage: String?) {
        fragment.clearBackStack()
        DialogUtils.showAlertWithDismiss(
            fragment.context,
            fragment.getString(R.string.error_title),
            errorMessage,
            EmptyDismissListener(0)
        )
    }

}
