/*
 * Handles the OTP step of registering with a card. The first requestOtp call only shows the OTP
 * info already held in registerWithCardResponse; each later call resends the registration request
 * and shows the OTP from its reply. verifyOtp confirms the ADD_CARD code for the card uid and, on
 * success, logs in with the registration email and URL-decoded password. The nested LoginCallback
 * then either completes the login or asks a yes/no question whose listeners get the response and
 * the password holder, and BiometricCanceledListener completes the login whatever the biometric
 * outcome.
 */
package com.lantefen.mobil.activities

import android.widget.Toast
import app.network.callbacks.ResponseCallback
import app.callbacks.LoginManager
import app.listeners.BiometricOptOutListener
import app.listeners.OtpRegisterOrLoyaltyClickListener
import app.push.AppAnalytics
import app.push.BiometricAuth
import app.push.DialogUtils
import app.util.subscribeWithCallbacks
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexrequests.OtpVerifyRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.LoginResponse
import com.lantefen.mobil.core.network.bexresponses.RegisterWithCardResponse
import com.lantefen.mobil.core.network.models.enums.OtpActionCodes
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

class AOTPRegisterWithCard : AppContextHolder() {

    /**
     * Set on the first requestOtp so only that call reuses the existing response; nothing here
     * resets it.
     */
    private var registerOtpSent: Boolean = false

    override fun verifyOtp() {
        val otp: String = otpInput().text.toString()
        showProgress()
        // The request is keyed by the card uid from the registration response rather than a
        // session token; otpMobileInfo and its cardInfo must be non-null or the !! throws.
        retrofitManager().requestVerifyRegisterWithCardOTP(OtpVerifyRequest(registerWithCardResponse.otpMobileInfo!!.cardInfo!!.uid, otp, otpInfo?.otpId
                ?: "", attemptCount.toString(), OtpActionCodes.ADD_CARD.value))
                .subscribeWithCallbacks(this, object : ResponseCallback<BaseResponse> {
                    override fun onSuccess(response: BaseResponse) {
                        // holder for the decoded password, shared with the login callback
                        val pwd = Ref.ObjectRef<String>()
                        pwd.element = registrationWithCardRequest.password
                        // A failed decode is swallowed and the raw password kept. For example an
                        // encoded "a%40b" becomes "a@b", and a "+" becomes a space.
                        try {
                            pwd.element = URLDecoder.decode(pwd.element, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                        }
                        // LoginCallback gets the same holder, so it works with the decoded
                        // password; the registration email must be non-null.
                        LoginManager.login(this@AOTPRegisterWithCard, LoginCallback(this@AOTPRegisterWithCard, pwd), registrationWithCardRequest.email!!, pwd.element!!)
                    }

                    override fun onError(errorDto: BaseResponse?, resultCode: String?, errorMessage: String?) {
                        // Progress is hidden only on this path; on success it stays up until the
                        // login callback acts.
                        hideProgress()
                        showErrorMessage(errorMessage, resultCode != "")
                    }
                })
    }

    override fun requestOtp() {
        if(!registerOtpSent){
            registerOtpSent = true
            showOtp(registerWithCardResponse.otpMobileInfo!!)
            return@requestOtp;
        }
        showProgress()
        // Each later request resends the whole registrationWithCardRequest; success logs a signup
        // and failure tracks the failed sign-up event.
        retrofitManager().requestRegisterWithCard(registrationWithCardRequest).subscribeWithCallbacks(this, object : ResponseCallback<RegisterWithCardResponse> {
            override fun onSuccess(response: RegisterWithCardResponse) {
                AppAnalytics.logSignup(true, paymentSessionLazy.value)
                Adjust.trackEvent(AdjustEvent(getString(R.string.adjust_sign_up_successful_token)))
                hideProgress()
                showOtp(response.otpMobileInfo!!)
            }

            override fun onError(errorDto: RegisterWithCardResponse?, resultCode: String?, errorMessage: String?) {
                Adjust.trackEvent(AdjustEvent(getString(R.string.adjust_sign_up_failed_token)))
                hideProgress()
                DialogUtils.showErrorAlert(this@AOTPRegisterWithCard, errorMessage, false)
            }
        })
    }

    /**
     * Keeps the activity and the password holder; the holder is passed on to the yes/no click
     * listener.
     */
    class LoginCallback(private val c: AOTPRegisterWithCard, private val root: Ref.ObjectRef<String>) : LoginManager.LoginCallback {

        override fun onLoginSuccess(response: LoginResponse) {
            response?: return
            with(c) {
                // The flag is cleared on every successful login, whichever branch follows.
                securePrefsLazy.value.setFlag(false)
                // When checkConnection is false the login completes at once; when true progress is
                // hidden and a yes/no dialog is shown with OtpRegisterOrLoyaltyClickListener
                // (holder, response, 0) and BiometricOptOutListener (response).
                if(!checkConnection()){
                    LoginManager.completeLogin(c, response!!)
                }else{
                    hideProgress()
                    DialogUtils.showYesNoAlert(c,
                            getString(R.string.dialog_title_info),
                            getString(R.string.touch_auth_question),
                            OtpRegisterOrLoyaltyClickListener(c, root, response, 0),
                            BiometricOptOutListener(c, response))
                }
            }
        }

        override fun onLoginFailed(resultCode: String?, result: String?) {
            c.hideProgress()
            // The result code is set before the alert, so it is already in place whenever the
            // activity finishes.
            c.setResult(16)
            DialogUtils.showErrorAlert(c, result, true)
        }
    }

    /**
     * All three outcomes show progress and complete the login with the stored response; only
     * onError also shows a short toast.
     */
    class BiometricCanceledListener(private val c: AOTPRegisterWithCard, private val response: LoginResponse) : BiometricAuth.BiometricCredentialListener {
        override fun onSuccess() {
            c.showProgress()
            LoginManager.completeLogin(c, response)
        }

        override fun onCanceled() {
            c.showProgress()
            LoginManager.completeLogin(c, response)
        }

        override fun onError(error: String) {
            c.showProgress()
            LoginManager.completeLogin(c, response)
            Toast.makeText(c, "Biometik doğrulama yapılamadı.", Toast.LENGTH_SHORT).show()
        }
    }
}
