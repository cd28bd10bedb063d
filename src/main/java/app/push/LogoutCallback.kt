/*
 * Handles the logout response. Success and error run the same steps: hide the progress view when
 * the context is an ABase, empty the cached transactions and cards in UserStorage and HomeState,
 * clear the login session, then open ALogin with FLAG_ACTIVITY_CLEAR_TOP and finish the current
 * activity. Because of this, local sign-out happens even when the server call fails.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.callbacks.LoginManager
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexresponses.LogoutResponse
import payment.state.HomeState
import payment.state.UserStorage

class LogoutCallback(
    val context: Context,
    val session: UserStorage,
    val storage: HomeState
) :
    ResponseCallback<LogoutResponse> {

    override fun onError(baseResponse: LogoutResponse, errorCode: String, errorMessage: String) {
        baseResponse as LogoutResponse
        val base: ABase? = if (context is ABase) context else null

        base?.hideProgress()

        session.transactionsHistoryList = emptyList()
        session.userCards = mutableListOf()
        session.isCardsUpdated = true
        storage.cards = mutableListOf<CardsMWInfo>()
        storage.hasNotifications = true

        LoginManager.clearSession()

        val h = ALogin
        h.initBundle()
        // CLEAR_TOP removes activities above an existing login screen in the task; the finish
        // after it closes the current screen only when context is an Activity.
        ALogin.launch(context, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        (context as? Activity)?.finish()
    }

    /**
     * Same steps as onError; keep both in step so logout behaves alike whatever the server
     * answers.
     */
    override fun onSuccess(baseResponse: LogoutResponse) {
        baseResponse as LogoutResponse
        val base: ABase? = if (context is ABase) context else null

        base?.hideProgress()

        session.transactionsHistoryList = emptyList()
        session.userCards = mutableListOf()
        session.isCardsUpdated = true
        storage.cards = mutableListOf<CardsMWInfo>()
        storage.hasNotifications = true

        LoginManager.clearSession()

        val h = ALogin
        h.initBundle()
        ALogin.launch(context, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        (context as? Activity)?.finish()
    }
}
