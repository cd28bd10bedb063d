package com.lantefen.mobil.sdk

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.bexflowsdk.base.BEXPaymentListener
import com.lantefen.mobil.bexflowsdk.base.BEXPaymentQRListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the SDK tests share: the merchant's host screen, a listener that records, and passing results back. */
class Recorder : BEXPaymentListener, BEXPaymentQRListener {
    /**
     * Events are kept in the order the SDK calls them.
     */
    val events = mutableListOf<String>()
    override fun onSuccess() { events += "success" }
    /**
     * The QR success records its three values separated by "|".
     */
    override fun onSuccess(merchantName: String?, installment: String?, amount: String?) { events += "success $merchantName|$installment|$amount" }
    override fun onFailure(errorId: String?, error: String?) { events += "failure $errorId $error" }
    override fun onCanceled() { events += "canceled" }
}

/** The merchant app's screen that calls BEXStarter. */
fun merchantHost(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Waits for [from] to start a screen and builds that screen (of type [type]) from the intent it gave. */
fun <T : Activity> opened(from: Activity, type: Class<T>): Pair<T, Intent> {
    // peek does not take the intent off the list, so waiting on it leaves it for the next line.
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    // Fails with both class names when another screen was started.
    check(intent.component?.className == type.name) { "opened ${intent.component?.className}, not ${type.name}" }
    return Robolectric.buildActivity(type, intent).setup().get() to intent
}

/** Hands the result of the finished [child] (started by [parent] with [intent]) back to [parent]. */
fun returnResult(child: Activity, parent: Activity, intent: Intent) {
    idleUntil { child.isFinishing }
    // The child's result code and intent are those it set before finishing.
    shadowOf(parent).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

/**
 * setText puts the whole text in at once, unlike the key-by-key typing in the registration tests.
 */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

fun Activity.click(id: Int) = findViewById<android.view.View>(id)!!.performClick()

/** A merchant opens a ticket of [amount] and starts the ticket flow with [listener]; returns the login screen and the ticket's path. */
fun startFlow(listener: Recorder, amount: String): Pair<com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity, String> {
    // The server opens a ticket for merchant M1001 and returns its three parts.
    val (ticket, token, reference) = com.lantefen.mobil.TestSupport.server.openFlowTicket("M1001", amount)
    val host = merchantHost()
    com.lantefen.mobil.bexflowsdk.base.BEXStarter.startQuaneLix(host, com.lantefen.mobil.bexflowsdk.en.Environment.TEST, ticket, token, reference, listener)
    // The token is returned because tests match it in request paths.
    return opened(host, com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity::class.java).first to token
}

/** Logs ayse in on [login]; returns the payment screen, its installments loaded, and its intent. */
fun logIn(login: Activity): Pair<com.lantefen.mobil.bexflowsdk.ui.ac.P, Intent> {
    login.type(R.id.appedt_user_name, "ayse@example.com")
    login.type(R.id.appedt_password, "Test1234")
    login.click(R.id.appbtn_login)
    val (pay, intent) = opened(login, com.lantefen.mobil.bexflowsdk.ui.ac.P::class.java)
    // Waits for the installments so that callers act on a loaded payment screen.
    idleUntil { pay.controller.installments != null }
    return pay to intent
}
