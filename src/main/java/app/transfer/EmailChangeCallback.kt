/*
 * Chains two requests after an e-mail change from ChangeEmailFragment. On success it writes the
 * address typed in the form into the account model, and, unless the "tcknLogin" flag is set, into
 * the session and stored user name. It re-saves biometric credentials when they are valid, then
 * requests basic info, which the nested EmailUpdateCallback handles. On failure it logs analytics,
 * posts a runnable to the focused view and shows an error dialog. The nested callback shows the
 * same success dialog whether the refresh succeeds or fails, and replaces the account model only
 * on success.
 */
package app.transfer

import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.AccountResponse
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import app.push.AppAnalytics
import app.push.BiometricAuth
import app.push.DialogUtils
import app.dispatch.DispatchRunnable
import app.listeners.DialogClickDispatcher
import app.listeners.DialogClickHandler
import app.listeners.ReaderModeDismissListener
import app.util.ApiCallHelper

class EmailChangeCallback(private val fragment: ChangeEmailFragment) :
    ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        AppAnalytics.logEmailChange(true)
        // When tcknLogin is false the e-mail doubles as the login name, so the session and profile
        // user names follow it; otherwise they stay unchanged.
        if (!fragment.profile.storage.getBoolean("tcknLogin", false)) {
            fragment.session.un = fragment.binding.appedtNewEmail.text.toString()
            fragment.profile.setUserName(fragment.session.un)
        }
        fragment.session.currentAccountModel.email =
            fragment.binding.appedtNewEmail.text.toString()
        // Stored credentials are rewritten only when a valid secure login exists for this user,
        // pairing the new user name with the current session.up value.
        if (BiometricAuth.BiometricSessionHelper.isSecureLoginValid(fragment.context!!, fragment.session.userId)) {
            BiometricAuth.BiometricSessionHelper.saveCredentials(fragment.context!!, fragment.session.un, fragment.session.up, fragment.session.userId)
        }
        // The back stack is not cleared here; EmailUpdateCallback clears it once the basic-info
        // request answers.
        ApiCallHelper.subscribeWithCallbacks(
            fragment.api.requestBasicInfo(
                fragment.session.sessionToken,
                fragment.session.userId
            ), fragment.context, EmailUpdateCallback(fragment)
        )
    }

    override fun onError(response: BaseResponse, errorCode: String, errorMessage: String) {
        AppAnalytics.logEmailChange(false)
        fragment.clearBackStack()
        // Runs only when the activity has a focused view. Posting to that view's queue runs the
        // runnable after the current event finishes.
        fragment.activity?.currentFocus?.let {
            it.post(DispatchRunnable(it, 7))
        }
        DialogUtils.showAlertWithDismiss(
            fragment.context, fragment.getString(
                R.string.error_title
            ), errorMessage, ReaderModeDismissListener(fragment, 7)
        )
    }

    class EmailUpdateCallback(private val fragment: ChangeEmailFragment) :
        ResponseCallback<BaseResponse> {
        override fun onSuccess(response: BaseResponse) {
            val emailUpdateResponse = response as AccountResponse
            fragment.clearBackStack()
            // Replaces the whole account model with the fresh response, which already reflects the
            // new address on the server.
            fragment.session.currentAccountModel = emailUpdateResponse
            DialogUtils.showThemedAlert(
                fragment.context, fragment.getString(
                    R.string.dialog_title_info
                ), fragment.getString(
                    R.string.change_email_successful
                ), DialogClickDispatcher(
                    fragment, 5
                ), 0
            )
        }

        // The e-mail change itself succeeded; only the account refresh failed
        override fun onError(response: BaseResponse, errorCode: String, errorMessage: String) {
            val emailUpdateResponse = response as AccountResponse
            fragment.clearBackStack()
            DialogUtils.showThemedAlert(
                fragment.context, fragment.getString(
                    R.string.dialog_title_info
                ), fragment.getString(
                    R.string.change_email_successful
                ), DialogClickHandler(
                    fragment, 5
                ), 0
            )
        }
    }
}
