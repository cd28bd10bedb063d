/*
 * Handles a successful account lookup by saving the account into shared session state and writing
 * identity fields to the gcmClient storage, then decides where the user goes next. Routing checks
 * walletClient.retryCount first: counts 1 and 2 reopen the payment screen. Otherwise it follows
 * authState flags. Transfer cards start a cards request whose reply CardsCallback handles, and a
 * deferred payment restarts into AExternalOTPPayment. If neither is set, the dashboard opens on a
 * tab taken from a pending deep link. Errors only show an alert.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.AExternalOTPPayment
import com.lantefen.mobil.activities.AOTPRegisterWithCard
import com.lantefen.mobil.activities.APasswordReset
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexresponses.AccountResponse
import app.dispatch.DispatchRunnable
import app.push.DialogUtils
import app.support.DeepLinkParser
import app.util.ApiCallHelper

/**
 * Bound to the activity that made the request; that activity is the one whose progress is hidden
 * and which may be given a result or finished below.
 */
class AccountCallback(private val activity: ABase) : ResponseCallback<AccountResponse> {

    override fun onSuccess(response: AccountResponse) {
        val accountResponse = response as AccountResponse

        with(LoginManager.sessionState) {
            currentAccountModel = accountResponse
            // Each !! throws if its field is null, after currentAccountModel is already set but
            // before any storage write below.
            citizenId = accountResponse.citizenId!!
            citizenType = accountResponse.citizenType!!
            userCampaignCount = accountResponse.unreadCampaignCount!!
        }
        // userId and un come from session state set elsewhere, not from this response.
        LoginManager.gcmClient.storage.Editor().putString("userId", LoginManager.sessionState.userId).commit()
        LoginManager.gcmClient.setUserName(LoginManager.sessionState.un)
        LoginManager.gcmClient.storage.Editor().putString("userTCKN", "${accountResponse.citizenId!!}").commit()
        // When tcknLogin is set, the login name un is stored masked by obscure; otherwise
        // maskedTCKN is overwritten with an empty value so no earlier mask remains.
        if (LoginManager.gcmClient.storage.getBoolean("tcknLogin", false)) {
            LoginManager.gcmClient.storage.Editor().putString("maskedTCKN", obscure(LoginManager.sessionState.un)).commit()
        } else {
            LoginManager.gcmClient.storage.Editor().putString("maskedTCKN", "").commit()
        }
        LoginManager.gcmClient.storage.Editor().putString("email", accountResponse.email!!).commit()

        // currentFocus may be null, in which case no runnable is posted.
        val loginError = activity.currentFocus
        loginError?.post(DispatchRunnable(loginError, 7))

        // Only counts 1 and 2 take the payment path; every other count, including 0, falls through
        // to the auth-state routing.
        if (LoginManager.walletClient.retryCount == 1 || LoginManager.walletClient.retryCount == 2) {
            activity.hideProgress()
            when (LoginManager.walletClient.retryCount) {
                1 -> {
                    // From APasswordReset, result code 6 with the activity's own intent is
                    // returned and payment is not opened.
                    if (activity is APasswordReset) {
                        activity.setResult(6, activity.intent)
                        activity.finish()
                    } else {
                        APayment.refreshState.refresh = false
                        APayment.openPayment(activity)
                        if (activity is AOTPRegisterWithCard) {
                            activity.setResult(Activity.RESULT_OK)
                        }
                        activity.finish()
                    }
                }
                2 -> {
                    // Count 2 reopens payment with refresh set and does not finish this activity.
                    APayment.refreshState.refresh = true
                    APayment.openPayment(activity)
                }
            }
        } else {
            // Transfer cards is checked before deferred payment, so if both flags are set only the
            // cards request runs.
            if (LoginManager.authState.isTransferCards) {
                activity.hideProgress()
                // Progress is hidden before the request is sent; the next screen is opened by
                // CardsCallback when the reply arrives.
                val respCall = LoginManager.retrofitLazy.value.requestTransferCards(
                    LoginManager.sessionState.sessionToken,
                    LoginManager.sessionState.userId
                )
                ApiCallHelper.subscribeWithCallbacks(
                    respCall,
                    activity,
                    CardsCallback(activity)
                )
            } else if (LoginManager.authState.isDeferredPayment) {
                AExternalOTPPayment.extras.putString("REFNO_KEY", LoginManager.authState.refNo!!)
                val intent = Intent(activity, AExternalOTPPayment::class.java).apply {
                    // With NEW_TASK and CLEAR_TASK together, the existing task is cleared and the
                    // payment screen starts as its new root.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtras(AExternalOTPPayment.extras)
                }
                activity.startActivity(intent)
            } else {
                // Tab index from a pending deep link; out-of-range values fall back to the first tab.
                var position = 2
                // A non-numeric t throws before assignment, so position stays at its default of 2.
                // For example, t="3" gives tab 3, t="7" gives 0 and t="x" gives 2.
                try {
                    if (DeepLinkParser.pendingParams.containsKey("t")) {
                        position = (DeepLinkParser.pendingParams["t"]!! as String).toInt()
                    }
                    if (position < 0 || position > 4) {
                        position = 0
                    }
                } catch (ignored: NumberFormatException) {
                }
                ADashboard.setStartTab(position)
                ADashboard.start(activity)

                // Resets the deep-link flag once the dashboard has been launched.
                if (LoginManager.authState.isDeepLinkHandled) {
                    LoginManager.authState.isDeepLinkHandled = false
                }
                // Only these two activities are finished with RESULT_OK; any other calling
                // activity is left running.
                if (activity is AOTPRegisterWithCard ||
                    activity is APasswordReset) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }

    override fun onError(response: AccountResponse, code: String, message: String) {
        response as AccountResponse
        // Only the message is shown; the error code is not used.
        DialogUtils.showErrorAlert(activity, message, false)
    }

    // Keeps the characters at positions 0, 1 and 7 to 10 and masks the rest with '*'.
    private fun obscure(tckn: String): String {
        // An 11-character input "12345678901" becomes "12*****8901". Shorter input masks only the
        // indices it has, and indices from 11 upward are always masked.
        val chars = tckn.toCharArray()
        for (i in chars.indices) {
            if (!(i == 0 || i == 1 || i == 7 || i == 8 || i == 9 || i == 10)) {
                chars[i] = '*'
            }
        }
        return String(chars)
    }
}
