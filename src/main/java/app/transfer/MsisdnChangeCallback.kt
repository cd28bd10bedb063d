package app.transfer

import app.network.callbacks.ResponseCallback
import app.dispatch.DispatchRunnable
import app.listeners.DialogClickDispatcher
import app.listeners.ReaderModeDismissListener
import app.push.AppAnalytics
import app.push.DialogUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse

/**
 * Callback for the phone-number change request.
 *
 * On success it updates the locally stored MSISDN and reports success to
 * analytics and the user. On failure it logs the failure and shows the error.
 */
class MsisdnChangeCallback(
    private val fragment: ChangeMsisdnFragment,
    private val msisdn: String
) : ResponseCallback<BaseResponse?> {

    override fun onSuccess(response: BaseResponse?) {
        // The stored MSISDN is only updated on success, and it uses the value captured when the
        // callback was created.
        fragment.msisdnViewModel.currentAccountModel.msisdn = msisdn
        AppAnalytics.logMsisdnChange(true)
        // The back stack is cleared on both outcomes, before the dialog is shown.
        fragment.clearBackStack()
        DialogUtils.showThemedAlert(
            fragment.context,
            fragment.getString(R.string.dialog_title_info),
            fragment.getString(R.string.change_msisdn_successful),
            DialogClickDispatcher(fragment, 6),
            0
        )
    }

    override fun onError(
        errorResponse: BaseResponse?,
        errorCode: String?,
        errorMessage: String?
    ) {
        // Analytics records the failure the same way as a success, with only the flag changed.
        AppAnalytics.logMsisdnChange(false)
        fragment.clearBackStack()
        // Any work on the focused view is posted before the error dialog appears. If nothing has
        // focus, this step is skipped.
        val currentFocus = fragment.activity?.currentFocus
        currentFocus?.post(DispatchRunnable(currentFocus, 7))
        DialogUtils.showAlertWithDismiss(
            fragment.context,
            fragment.getString(R.string.error_title),
            errorMessage,
            ReaderModeDismissListener(fragment, 8)
        )
    }
}
