/*
 * Runs the sign-in request and the steps that follow it, sharing session, payment, wallet, home
 * and secure-prefs state obtained from Koin. login encodes the password, picks a channel from the
 * wallet retry count and sends the request. On success it stores the credentials and either shows
 * an HCE warning dialog or reports success to the LoginCallback. completeLogin takes a login
 * response, records its token and user id, may schedule HCE deletion, saves the push token, logs
 * an Adjust event and requests basic account info. clearSession and onLogout reset these shared
 * holders to different extents.
 */
package app.callbacks

import android.text.TextUtils
import app.push.DeviceInfoFactory
import app.support.PushTokenSaver
import app.support.SecurePrefs
import app.util.ApiCallHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.LoginRequest
import com.lantefen.mobil.core.network.bexresponses.LoginResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.network.callbacks.ResponseCallback
import org.koin.core.component.KoinComponent
import payment.state.HomeState
import payment.state.PaymentSession
import payment.state.UserStorage
import payment.state.WalletSession
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import app.push.DialogUtils

object LoginManager : KoinComponent {

    /**
     * Each holder is fetched from Koin on first access, and the lazy keeps that first instance for
     * every later use.
     */
    private val sessionLazy = lazy {
        getKoin().get<UserStorage>()
    }
    private val authStateLazy = lazy {
        getKoin().get<PaymentSession>()
    }
    private val loginStateLazy = lazy {
        getKoin().get<WalletSession>()
    }
    val cardStateLazy = lazy {
        getKoin().get<HomeState>()
    }
    private val gcmLazy = lazy {
        getKoin().get<SecurePrefs>()
    }
    val retrofitLazy = lazy {
        getKoin().get<RetroFitManager>()
    }

    val sessionState: UserStorage
        get() = sessionLazy.value
    val authState: PaymentSession
        get() = authStateLazy.value
    val walletClient: WalletSession
        get() = loginStateLazy.value
    val gcmClient: SecurePrefs
        get() = gcmLazy.value

    fun completeLogin(
        baseActivity: ABase,
        responseModel: LoginResponse,
    ) {
        // Wallet params are rebuilt on each completed login from the current push token and
        // context.
        walletClient.walletParams = WalletHelper.createWalletParams(baseActivity.applicationContext)
        // The !! makes a response without a token or userId throw NullPointerException, leaving
        // walletParams already set but nothing after it.
        sessionState.sessionToken = responseModel.token!!
        sessionState.userId = responseModel.userId!!

        FirebaseCrashlytics.getInstance().setUserId(responseModel.userId!!)
        // sessionState.userId already holds the new id here, so this compares the id stored under
        // "userId" in secure storage with the one just logged in; an empty stored id skips the
        // check. When the ids differ and the activity is eligible, HCE deletion for the whole
        // wallet is scheduled, since cardId is null.
        if (gcmClient.storage.getString("userId").isNotEmpty() && gcmClient.storage.getString(
                "userId"
            ) != sessionState.userId && authState.isEligible(baseActivity)
        ) {
            WalletHelper.scheduleHceDelete(baseActivity.applicationContext, null)
        }

        if (!TextUtils.isEmpty(gcmClient.getGcmToken())) {
            PushTokenSaver.saveToken(baseActivity, gcmClient.getGcmToken())
        }
        Adjust.trackEvent(AdjustEvent(baseActivity.getString(R.string.adjust_user_logged_in_token)))
        // Account info is requested with the token and id set above, so this call must follow
        // those assignments.
        ApiCallHelper.subscribeWithCallbacks(
            retrofitLazy.value.requestBasicInfo(
                sessionState.sessionToken,
                sessionState.userId
            ), baseActivity, AccountCallback(
                baseActivity
            )
        )

    }

    fun login(
        baseActivity: ABase,
        callback: LoginCallback,
        userName: String,
        pass: String,
    ) {
        // If UTF-8 encoding throws, the password is sent and stored as an empty string.
        val encodedPass =
            try {
                URLEncoder.encode(pass, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.localizedMessage
                ""
            }
        lateinit var channelName: String
        // A retry count of 1 or 2 selects channel "PRC"; any other value, such as 0 or 3, selects
        // "MBL".
        if (walletClient.retryCount == 2 || walletClient.retryCount == 1) {
            channelName = "PRC"
        } else {
            channelName = "MBL"
        }
        baseActivity.showProgress()
        ApiCallHelper.subscribeWithCallbacks(
            retrofitLazy.value.requestLogin(
                LoginRequest(
                    userName,
                    encodedPass,
                    DeviceInfoFactory.buildDeviceInfo(baseActivity, gcmClient),
                    channelName
                )
            ),
            baseActivity,
            object : ResponseCallback<LoginResponse> {
                override fun onSuccess(baseResponse: LoginResponse) {
                    val responseModel = baseResponse as LoginResponse
                    // Credentials are saved before the HCE check, so they are kept on both success
                    // paths. The password is stored in its URL-encoded form.
                    sessionState.un = userName
                    sessionState.up = encodedPass
                    // A non-empty hceMessage leads to a warning dialog and returns, so
                    // onLoginSuccess is not called here, and HceWarningCallback receives the
                    // callback and the response. A null or empty message falls through to
                    // onLoginSuccess without hiding progress in this method.
                    responseModel.hceMessage?.let {
                        if (it.isNotEmpty()) {
                            baseActivity.hideProgress()
                            DialogUtils.showAlertWithListener(
                                baseActivity, baseActivity.getString(R.string.warning_title),
                                responseModel.hceMessage,
                                HceWarningCallback(baseActivity, callback, responseModel)
                            )
                            return
                        }
                    }
                    callback.onLoginSuccess(responseModel)
                }

                override fun onError(
                    baseResponse: LoginResponse?,
                    errorCode: String?,
                    errorDesc: String?,
                ) {
                    baseActivity.hideProgress()
                    Adjust.trackEvent(AdjustEvent(baseActivity.getString(R.string.adjust_user_logged_in_failed_token)))
                    callback.onLoginFailed(errorCode, errorDesc)
                }
            }
        )
    }

    /**
     * Resets all four state holders. onLogout below resets only the wallet session and clears the
     * submitted flag, leaving user and home state intact.
     */
    fun clearSession() {
        sessionState.reset()
        cardStateLazy.value.reset()
        authState.reset()
        walletClient.reset()
    }

    fun onLogout() {
        walletClient.reset()
        authState.isSubmitted = false
    }

    interface LoginCallback {
        fun onLoginSuccess(response: LoginResponse)

        fun onLoginFailed(errorCode: String?, errorMessage: String?)
    }
}
