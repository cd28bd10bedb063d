/*
 * Ends the password-reset flow with the LoginResponse given at construction, whether the awaited
 * request succeeds or fails, and never reads the reply itself.
 */
package app.transfer

import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.LoginResponse
import app.network.callbacks.ResponseCallback

internal class PasswordCompleteLoginCallback(
    private val fragment: PasswordResetNewPasswordFragment,
    private val loginResponse: LoginResponse
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        PasswordResetNewPasswordFragment.finishPasswordReset(fragment, loginResponse)
    }

    /**
     * No error is shown here, and the flow goes on exactly as it does on success.
     */
    override fun onError(response: BaseResponse, errorCode: String?, errorMessage: String?) {
        PasswordResetNewPasswordFragment.finishPasswordReset(fragment, loginResponse)
    }
}
