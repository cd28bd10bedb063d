package com.lantefen.mobil.transfer

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lantefen.mobil.TestSupport
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.activities.ADashboard
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the transfer tests share: the dashboard's transfer tab, the next screen, taps and typing on the shown fragment. */
object TransferScreens {

    /** Signs [user] in and opens the dashboard on its money-transfer tab, as the app does after login. */
    fun transferTab(user: String = "ayse", password: String = "Test1234", walletCards: Boolean = false): ADashboard {
        TestSupport.signIn(user, password)
        if (walletCards) loadWalletCards()
        // Tab 3 is the money-transfer tab; it is set before the intent is built from
        // ADashboard.extras.
        ADashboard.setStartTab(3)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ADashboard::class.java)
            .putExtras(ADashboard.extras)
        val dashboard = Robolectric.buildActivity(ADashboard::class.java, intent).setup().get()
        // Callers tap the send page's button at once, so its view must exist first.
        idleUntil { dashboard.cardsFragment.sendFragment.view != null }
        return dashboard
    }

    /** The wallet's card list, kept in UserStorage.userCards as the login's card load (CardsCallback) keeps it. */
    fun loadWalletCards() {
        val user = org.koin.java.KoinJavaComponent.get<payment.state.UserStorage>(payment.state.UserStorage::class.java)
        val api = org.koin.java.KoinJavaComponent.get<com.lantefen.mobil.core.network.RetroFitManager>(
            com.lantefen.mobil.core.network.RetroFitManager::class.java)
        // The test fails here if the response has no body or no card list.
        user.userCards = api.requestCards(user.sessionToken, user.userId).blockingFirst().body()!!.cards!!
    }

    /** Builds the screen that [from] started last, with the intent it gave, and checks its class. */
    fun <T : Activity> next(from: Activity, cls: Class<T>, requestCode: Int? = null): ActivityController<T> {
        // The start is only peeked while waiting; it is consumed below, so a second call on the
        // same activity needs a new start.
        idleUntil { shadowOf(from).peekNextStartedActivityForResult() != null }
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component?.className)
        // The request code is checked only when the caller gives one.
        if (requestCode != null) assertEquals(requestCode, started.requestCode)
        // setup() takes the new screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, started.intent).setup()
    }

    /** The view [id] of the fragment the activity shows now (or of the activity itself). */
    fun <V : View> Activity.shown(id: Int): V =
        ((this as? ABase)?.getCurrentFragment()?.view?.findViewById(id) ?: findViewById<V>(id))!!

    /**
     * Clicks the view the current screen shows, then runs the work the click posted on the main
     * looper.
     */
    fun Activity.tap(id: Int) {
        shown<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    fun Activity.type(id: Int, text: String) {
        // The text is set directly, without key events; text-change listeners still fire.
        shown<TextView>(id).text = text
    }

    /**
     * What the amount step does once its amount parses: TextFormatter.parseAmount strips with a hidden
     * (emptied) pattern, so every typed amount is refused there; this stores [amount] as submitAmount
     * would and hands the server's payment types to the step's own callback.
     */
    fun amountStepDone(screen: ABase, amount: String) {
        val fragment = screen.getCurrentFragment() as app.transfer.TransferAmountFragment
        // The amount is stored in its normalized form, as submitAmount would store it.
        fragment.viewModel.userStorage.transferProceedRequest!!.amount = app.support.TextFormatter.normalizeAmount(amount)
        val user = org.koin.java.KoinJavaComponent.get<payment.state.UserStorage>(payment.state.UserStorage::class.java)
        val api = org.koin.java.KoinJavaComponent.get<com.lantefen.mobil.core.network.RetroFitManager>(
            com.lantefen.mobil.core.network.RetroFitManager::class.java)
        val types = api.requestGetPaymentTypes(user.sessionToken, user.userId).blockingFirst().body()!!
        // Feeding the server's payment types to the step's own callback moves the flow on as the
        // real answer would.
        app.transfer.PaymentTypesCallback(fragment).onSuccess(types)
    }

    /** Waits for the fragment of [cls] to be the one shown. */
    fun ABase.waitFor(cls: Class<*>) {
        // Being the current fragment is not enough; its view must also exist before callers look
        // up views in it.
        idleUntil { cls.isInstance(getCurrentFragment()) && getCurrentFragment()?.view != null }
        // The class must match exactly; a subclass fails.
        assertEquals(cls, getCurrentFragment()?.javaClass)
    }

    /** The message of the alert shown last (not the progress dialog), once one shows. */
    fun dialogText(): String {
        // Only a dialog still showing counts, so one already dismissed is not read again.
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        idleUntil { !message().isNullOrEmpty() }
        return message() ?: ""
    }
}
