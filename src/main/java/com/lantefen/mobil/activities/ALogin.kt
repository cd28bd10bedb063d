package com.lantefen.mobil.activities

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import app.callbacks.LoginManager
import app.listeners.BiometricLoginCallback
import app.listeners.CampaignsCallback
import app.listeners.LoginApproveClickListener
import app.listeners.LoginDialogClickListener
import app.listeners.LoginDialogClickListener2
import app.network.callbacks.ResponseCallback
import app.push.BiometricAuth
import app.push.DialogUtils
import app.push.LoginBiometricCallback
import app.support.SecurePrefs
import app.util.ApiCallHelper
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.LoginResponse
import com.lantefen.mobil.databinding.ActivityLoginBinding
import di.KoinContext
import org.koin.android.ext.android.inject
import java.io.File
import java.util.ArrayList

/**
 * Login screen: user name or ID number (TCKN) and password, fingerprint login with the stored
 * credentials, the user agreement, public campaigns and the exit, rooted-device and location
 * dialogs. A successful login is finished by LoginManager.completeLogin, which routes on.
 */
class ALogin : ABase(), LoginManager.LoginCallback {

    lateinit var binding: ActivityLoginBinding

    val retroFitManager: RetroFitManager by inject()
    val prefsManager: SecurePrefs by inject()
    /**
     * loginType is 0 for a password login and 1 for a fingerprint login; enrolment is offered only
     * for 0.
     */
    val loginSettings = LoginSettings()

    /** Offer fingerprint enrolment after a password login; off once the offer was answered. */
    var useBiometric = true

    @JvmField
    var isDialogOnScreen = false

    /** Text of the user-name field, trimmed. */
    val username: String
        get() = binding.usernameInput.text?.toString()?.trim() ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginButton.setOnClickListener { onLoginClicked() }
        binding.campaignsButton.setOnClickListener { requestCampaigns() }
        binding.registerButton.setOnClickListener { startActivity(Intent(this, ARegister::class.java)) }
        binding.forgotPasswordButton.setOnClickListener {
            startActivity(Intent(this, APasswordReset::class.java).putExtra("USERNAME_KEY", username))
        }
        binding.appImgbtnFinger.setOnClickListener { startBiometricLogin() }
        // The fingerprint button shows only when the device can authenticate and a stored secure
        // login is valid.
        binding.appImgbtnFinger.visibility =
            if (BiometricAuth.canAuthenticate(this) &&
                BiometricAuth.BiometricSessionHelper.isSecureLoginValid(this, null)
            ) View.VISIBLE else View.GONE

        // The rooted-device notice is shown once; its button stores the shown flag.
        if (isRooted() && prefsManager.storage.getString("isRootedWarningShowed").isEmpty()) {
            // Marks the rooted-device dialog as shown.
            isDialogOnScreen = true
            DialogUtils.showCustomButtonAlert(
                this, getString(R.string.warning_title), getString(R.string.login_rooted_warning),
                getString(R.string.dialog_ok), LoginDialogClickListener(this, 1), null, null
            )
        }
    }

    private fun onLoginClicked() {
        val name = username
        if (name.isEmpty()) {
            binding.usernameLayout.error = getString(R.string.login_error_username_empty)
            return
        }
        binding.usernameLayout.error = null
        // All digits means an ID number, which must pass the TCKN check before any call.
        if (name.all { it.isDigit() } &&
            !KoinContext.validateTckn(this, binding.usernameInput, binding.usernameLayout)
        ) {
            return
        }
        if (!KoinContext.validateCurrentPassword(this, binding.passwordInput, binding.passwordLayout)) {
            return
        }
        // Set before the location dialog, so a login continued from that dialog still counts as a
        // password login.
        loginSettings.loginType = 0
        // With location services off the user may open the settings or go on without them.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null &&
            !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            // The login stops here; it goes on only from the dialog's buttons.
            DialogUtils.showCustomButtonAlert(
                this, getString(R.string.warning_title), getString(R.string.login_location_off),
                getString(R.string.login_location_settings), LoginDialogClickListener(this, 0),
                getString(R.string.login_continue), LoginDialogClickListener(this, 2)
            )
            return
        }
        continueLogin()
    }

    /** Sends the credentials in the form to pub/login.do. */
    fun continueLogin() {
        val name = username
        prefsManager.storage.Editor().apply {
            // Stored before the request, so the flag matches the name actually sent.
            putBoolean("tcknLogin", name.all { it.isDigit() })
            commit()
        }
        // A null password field is sent as an empty string.
        LoginManager.login(this, this, name, binding.passwordInput.text?.toString() ?: "")
    }

    /**
     * After the agreement step: offers fingerprint login once for a password login on a device
     * that can use it, otherwise finishes the login.
     */
    fun continueLogin(response: LoginResponse) {
        // The offer is skipped when it was already answered, for fingerprint logins, and when this
        // user already has a valid secure login.
        if (useBiometric && loginSettings.loginType == 0 && BiometricAuth.canAuthenticate(this) &&
            !BiometricAuth.BiometricSessionHelper.isSecureLoginValid(this, response.userId)
        ) {
            hideProgress()
            DialogUtils.showYesNoAlert(
                this, getString(R.string.dialog_title_info), getString(R.string.touch_auth_question),
                LoginDialogClickListener2(this, response, 0)
            ) { _, _ ->
                useBiometric = false
                showProgress()
                proceedLogin(response)
            }
        } else {
            proceedLogin(response)
        }
    }

    /** Session, push token and account info, then the next screen (LoginManager). */
    fun proceedLogin(response: LoginResponse) {
        LoginManager.completeLogin(this, response)
    }

    /** Back to an empty password form, after a refused agreement of a fingerprint login. */
    fun restartLogin() {
        // Back to a password login, so the next success may offer enrolment again.
        loginSettings.loginType = 0
        binding.passwordInput.text?.clear()
        binding.passwordInput.requestFocus()
    }

    fun handleExit(code: Int) {
        setResult(code)
    }

    override fun onLoginSuccess(response: LoginResponse) {
        // The agreement comes before the welcome message; when a response has both, only the
        // agreement dialog is shown here.
        when {
            // The agreement must be approved before the session is used.
            !response.agreementURL.isNullOrEmpty() -> {
                hideProgress()
                DialogUtils.showCustomButtonAlert(
                    this, getString(R.string.login_agreement_title), response.agreementURL,
                    getString(R.string.login_agreement_approve), LoginApproveClickListener(this, response, 1),
                    getString(R.string.login_agreement_reject), LoginDialogClickListener2(this, response, 1)
                )
            }
            !response.welcomeMessage.isNullOrEmpty() -> {
                hideProgress()
                DialogUtils.showCustomButtonAlert(
                    this, getString(R.string.dialog_title_info), response.welcomeMessage,
                    getString(R.string.dialog_ok), LoginApproveClickListener(this, response, 0), null, null
                )
            }
            else -> continueLogin(response)
        }
    }

    override fun onLoginFailed(errorCode: String?, errorMessage: String?) {
        DialogUtils.showErrorAlert(this, errorMessage, false)
    }

    private fun startBiometricLogin() {
        BiometricAuth.authenticate(this, LoginBiometricCallback(this, object : BiometricAuth.BiometricLoginListener {
            override fun onSuccess(credentials: ArrayList<*>) {
                // usr_nm, usr_ps, usr_id, secLog as stored at enrolment.
                loginSettings.loginType = 1
                // Throws if the stored list has fewer than two entries or they are not strings.
                val name = credentials[0] as String
                val pass = credentials[1] as String
                binding.usernameInput.setText(name)
                LoginManager.login(this@ALogin, this@ALogin, name, pass)
            }

            // Cancelling leaves the form as it is.
            override fun onCanceled() {}

            override fun onError(error: String) {
                DialogUtils.showErrorAlert(this@ALogin, error, false)
            }
        }))
    }

    private fun requestCampaigns() {
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(
            retroFitManager.requestPublicCampaigns(), this, CampaignsCallback(this)
        )
    }

    override fun onBackPressed() {
        DialogUtils.showYesNoAlert(
            this, getString(R.string.warning_title), getString(R.string.login_exit_question),
            { _, _ ->
                LoginManager.clearSession()
                handleExit(3)
                finishAndRemoveTask()
            }, null
        )
    }

    /** test-keys build or an su binary on the usual paths. */
    private fun isRooted(): Boolean {
        // A null Build.TAGS counts as not test-keys.
        if (Build.TAGS?.contains("test-keys") == true) return true
        // Only existence is checked; any file at one of these paths counts.
        return arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
            .any { File(it).exists() }
    }

    class LoginSettings {
        @JvmField
        var loginType = 0
    }

    class LoginObserver {
        /** Result of pri/agreementApproved.do: on to the login's next step, or the error. */
        class ApproveAgreementCallback(
            private val login: ALogin,
            private val response: LoginResponse
        ) : ResponseCallback<BaseResponse> {
            override fun onSuccess(baseResponse: BaseResponse) {
                // Progress is shown again because the agreement dialog hid it; continueLogin may
                // hide it once more for the enrolment offer.
                login.showProgress()
                login.continueLogin(response)
            }

            override fun onFailure(baseResponse: BaseResponse?, errorCode: String?, errorMessage: String?) {
                login.hideProgress()
                DialogUtils.showErrorAlert(login, errorMessage, false)
            }
        }
    }

    class FingerFade {
        /** Hides the fingerprint button once it has faded out. */
        class Listener(private val login: ALogin) : ViewPropertyAnimatorListenerAdapter() {
            override fun onAnimationEnd(view: View) {
                login.binding.appImgbtnFinger.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * launch before initBundle throws UninitializedPropertyAccessException.
         */
        lateinit var bundle: Bundle

        fun initBundle() {
            bundle = Bundle()
        }

        fun launch(context: Context, flags: Int) {
            val intent = Intent(context, ALogin::class.java)
            intent.putExtras(bundle)
            // Replaces, rather than adds to, any flags on the intent.
            intent.flags = flags
            context.startActivity(intent)
        }
    }
}
