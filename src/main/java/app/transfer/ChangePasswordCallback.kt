/*
 * Receives the result of a password-change request for ChangePasswordFragment. Both paths log the
 * outcome to analytics and clear the back stack first. On success it stores the new password and
 * shows a confirmation dialog. On failure it empties both password fields and shows the server's
 * error message.
 */
package app.transfer

import app.dispatch.DispatchRunnable
import app.listeners.ActivityDismissListener
import app.listeners.DialogClickHandler
import app.network.callbacks.ResponseCallback
import app.push.AppAnalytics
import app.push.BiometricAuth
import app.push.DialogUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.BaseResponse

class ChangePasswordCallback(
    val fragment: ChangePasswordFragment,
    val newPassword: String
) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        AppAnalytics.logPasswordChange(true)
        // The stored value is updated before the biometric check, so saveCredentials below
        // receives the new password through app.up.
        fragment.app.up = newPassword
        val context = fragment.requireContext()
        // Saved credentials are refreshed only while biometric login is still valid for this user;
        // otherwise nothing biometric is touched.
        if (BiometricAuth.BiometricSessionHelper.isSecureLoginValid(context, fragment.app.userId)) {
            BiometricAuth.BiometricSessionHelper.saveCredentials(
                context,
                fragment.app.un,
                fragment.app.up,
                fragment.app.userId
            )
        }
        fragment.clearBackStack()
        DialogUtils.showThemedAlert(
            context,
            fragment.getString(R.string.dialog_title_info),
            fragment.getString(R.string.change_password_successful),
            DialogClickHandler(fragment, 6),
            0
        )
    }

    override fun onError(response: BaseResponse, errorCode: String, errorMessage: String) {
        AppAnalytics.logPasswordChange(false)
        fragment.clearBackStack()
        // If some view in the activity has focus, a DispatchRunnable is posted to that view, so it
        // runs after the current UI work finishes.
        fragment.activity?.currentFocus?.let { it.post(DispatchRunnable(it, 7)) }
        // Both fields are emptied after a failure, so neither typed value stays on screen.
        fragment.binding.appedtOldPassword.setText("")
        fragment.binding.appedtNewPassword.setText("")
        val context = fragment.context
        DialogUtils.showAlertWithDismiss(
            context,
            fragment.getString(R.string.error_title),
            errorMessage,
            ActivityDismissListener(fragment, 7)
        )
    }
}
