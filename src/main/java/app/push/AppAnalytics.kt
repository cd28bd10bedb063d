/*
 * Sends each app analytics event to two sinks, an injected AnalyticsService and FirebaseAnalytics,
 * both resolved lazily through Koin on first use of this singleton. Every log method builds an
 * event name, often picking a success or failure variant from a Boolean, and posts it to both
 * sinks; only Firebase receives the parameter Bundle where one is built. Integer types become
 * parameter or name text through three private mappers at the end. Login and signup also read and
 * clear a flag on the shared PaymentSession, so their extra events fire once each time that flag
 * is set.
 */
package app.push

import android.os.Bundle
import analytics.AnalyticsService
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.state.PaymentSession

object AppAnalytics : KoinComponent {
    /**
     * Resolved by Koin on first access, so Koin must be started with modules providing both
     * services before any log call.
     */
    private val tracker: AnalyticsService by inject()
    private val firebaseAnalytics: FirebaseAnalytics by inject()

    /**
     * Sends "Login" to both sinks, with the login type only in the Firebase bundle, then a second
     * Firebase-only event whose name carries the type: loginType 2 gives "Login_2".
     */
    fun logLogin(loginType: Int, appStorage: PaymentSession) {
        val bundle = Bundle().apply {
            putString("loginType", typeName(loginType))
        }
        tracker.trackEvent("Login")
        firebaseAnalytics.logEvent("Login", bundle)
        // isRefreshing acts as a one-shot flag here: when set, the two extra tracker events go out
        // and the flag is cleared, so a later login does not repeat them unless something sets it
        // again.
        if (appStorage.isRefreshing) {
            tracker.trackEvent("fb_mobile_activate_app")
            tracker.trackEvent("Loginbyfacebook")
            appStorage.isRefreshing = false
        }
        val key = "Login_" + typeName(loginType)
        firebaseAnalytics.logEvent(key, null)
    }

    /**
     * Only a successful signup sends the extra event and clears isRefreshing; a failed signup
     * leaves the flag set for a later login or signup.
     */
    fun logSignup(success: Boolean, appStorage: PaymentSession) {
        tracker.trackEvent(if (success) "Signup" else "SignupFailed")
        if (success && appStorage.isRefreshing) {
            tracker.trackEvent("fb_mobile_complete_registration")
            appStorage.isRefreshing = false
        }
        firebaseAnalytics.logEvent(if (success) "Signup" else "SignupFailed", null)
    }

    fun logCancelPayment(cancelType: Int) {
        tracker.trackEvent("CancelPayment")
        val bundle = Bundle().apply {
            putString("cancelType", typeName(cancelType))
            putString("click", "BackToMerchant")
        }
        firebaseAnalytics.logEvent("CancelPayment", bundle)
    }

    /**
     * token and paymentTypeValue may be null; Bundle.putString stores null values, so the keys are
     * still present in the Firebase event.
     */
    fun logPayment(paymentType: Int, token: String?, paymentTypeValue: String?, success: Boolean) {
        tracker.trackEvent(if (success) "Payment" else "PaymentFailed")
        val bundle = Bundle().apply {
            putString("token", token)
            putString("merchant", typeName(paymentType))
            putString("paymentType", paymentTypeValue)
        }
        firebaseAnalytics.logEvent(if (success) "Payment" else "PaymentFailed", bundle)
    }

    /**
     * Choice 1 gives "FraudMoneyTransfer_CALL_ME", 2 gives "FraudMoneyTransfer_CANCEL", and any
     * other value gives "FraudMoneyTransfer_null".
     */
    fun logFraudMoneyTransfer(choice: Int) {
        tracker.trackEvent("FraudMoneyTransfer_" + actionName(choice))
        firebaseAnalytics.logEvent("FraudMoneyTransfer_" + actionName(choice), null)
    }

    /**
     * Same naming scheme: type 3 gives "PurchaseFlow_OTP", and an unmapped type ends in "_null".
     */
    fun logPurchaseFlow(splashPurchaseType: Int) {
        tracker.trackEvent("PurchaseFlow_" + channelName(splashPurchaseType))
        firebaseAnalytics.logEvent("PurchaseFlow_" + channelName(splashPurchaseType), null)
    }

    fun logMoneyTransfer(transferType: Int, success: Boolean) {
        tracker.trackEvent(if (success) "MoneyTransfer" else "MoneyTransferFailed")
        val bundle = Bundle().apply {
            putString("transferType", typeName(transferType))
        }
        firebaseAnalytics.logEvent(if (success) "MoneyTransfer" else "MoneyTransferFailed", bundle)
    }

    fun logAddCardButton(page: Int) {
        val bundle = Bundle().apply {
            putString("page", typeName(page))
        }
        tracker.trackEvent("AddCardBtnPressed")
        firebaseAnalytics.logEvent("AddCardBtnPressed", bundle)
    }

    fun logAddCard(success: Boolean) {
        tracker.trackEvent(if (success) "AddCard" else "AddCardFailed")
        firebaseAnalytics.logEvent(if (success) "AddCard" else "AddCardFailed", null)
    }

    fun logSetTransfer(enabled: Boolean) {
        tracker.trackEvent(if (enabled) "SetTransferEnabled" else "SetTransferDisabled")
        firebaseAnalytics.logEvent(if (enabled) "SetTransferEnabled" else "SetTransferDisabled", null)
    }

    fun logDeleteCard(success: Boolean) {
        tracker.trackEvent(if (success) "DeleteCard" else "DeleteCardFailed")
        firebaseAnalytics.logEvent(if (success) "DeleteCard" else "DeleteCardFailed", null)
    }

    fun logMsisdnChange(success: Boolean) {
        tracker.trackEvent(if (success) "MsisdnChange" else "MsisdnChangeFailed")
        firebaseAnalytics.logEvent(if (success) "MsisdnChange" else "MsisdnChangeFailed", null)
    }

    /**
     * The tracker receives the key as given, including null, while Firebase gets an empty string
     * for a null key; logEvent behaves the same way.
     */
    fun logNamedEvent(key: String?) {
        tracker.trackEvent(key)
        firebaseAnalytics.logEvent(key ?: "", null)
    }

    fun logEvent(key: String?) {
        tracker.trackEvent(key)
        firebaseAnalytics.logEvent(key ?: "", null)
    }

    fun logEmailChange(success: Boolean) {
        tracker.trackEvent(if (success) "EmailChange" else "EmailChangeFailed")
        firebaseAnalytics.logEvent(if (success) "EmailChange" else "EmailChangeFailed", null)
    }

    fun logPasswordChange(success: Boolean) {
        tracker.trackEvent(if (success) "PasswordChange" else "PasswordChangeFailed")
        firebaseAnalytics.logEvent(if (success) "PasswordChange" else "PasswordChangeFailed", null)
    }

    /** Name of a login, cancel, merchant, transfer or add-card page type, as sent in the events. */
    private fun typeName(type: Int): String = type.toString()

    /** Fraud-warning choice: 1 call me, 2 cancel. */
    private fun actionName(choice: Int): String = when (choice) {
        1 -> "CALL_ME"
        2 -> "CANCEL"
        else -> "null"
    }

    /** How the purchase flow was entered: 1 merchant app, 2 deep link, 3 OTP link. */
    private fun channelName(type: Int): String = when (type) {
        1 -> "MERCHANT"
        2 -> "DEEP"
        3 -> "OTP"
        else -> "null"
    }
}
