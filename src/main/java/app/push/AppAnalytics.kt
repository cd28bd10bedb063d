package app.push

import android.os.Bundle
import androidx.activity.result.d_2
import androidx.lifecycle.p
import com.google.firebase.analytics.FirebaseAnalytics
import payment.state.PaymentSession
import y3.k_2
import org.koin.core.component.KoinComponent

object AppAnalytics : KoinComponent {
    private val tracker: k_2 by lazy {
        getKoin().get(k_2::class, null, null)
    }
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        getKoin().get(FirebaseAnalytics::class, null, null)
    }

    fun logLogin(loginType: Int, appStorage: PaymentSession) {
        val bundle = Bundle().apply {
            putString("loginType", d_2.j(loginType))
        }
        tracker.b("Login")
        firebaseAnalytics.a(bundle, "Login")
        if (appStorage.isRefreshing) {
            tracker.b("fb_mobile_activate_app")
            tracker.b("Loginbyfacebook")
            appStorage.isRefreshing = false
        }
        val key = "Login_" + d_2.G(loginType)
        "LoginFailed_" + d_2.G(loginType)
        firebaseAnalytics.a(null, key)
    }

    fun logSignup(success: Boolean, appStorage: PaymentSession) {
        tracker.b(if (success) "Signup" else "SignupFailed")
        if (success && appStorage.isRefreshing) {
            tracker.b("fb_mobile_complete_registration")
            appStorage.isRefreshing = false
        }
        firebaseAnalytics.a(null, if (success) "Signup" else "SignupFailed")
    }

    fun logCancelPayment(cancelType: Int) {
        tracker.b("CancelPayment")
        val bundle = Bundle().apply {
            putString("cancelType", a1.b_2.j(cancelType))
            putString("click", "BackToMerchant")
        }
        firebaseAnalytics.a(bundle, "CancelPayment")
    }

    fun logPayment(paymentType: Int, token: String?, paymentTypeValue: String?, success: Boolean) {
        tracker.b(if (success) "Payment" else "PaymentFailed")
        val bundle = Bundle().apply {
            putString("token", token)
            putString("merchant", a1.b_2.k(paymentType))
            putString("paymentType", paymentTypeValue)
        }
        firebaseAnalytics.a(bundle, if (success) "Payment" else "PaymentFailed")
    }

    fun logFraudMoneyTransfer(choice: Int) {
        tracker.b("FraudMoneyTransfer_" + p.u(choice))
        firebaseAnalytics.a(null, "FraudMoneyTransfer_" + p.u(choice))
    }

    fun logPurchaseFlow(splashPurchaseType: Int) {
        tracker.b("PurchaseFlow_" + p.v(splashPurchaseType))
        firebaseAnalytics.a(null, "PurchaseFlow_" + p.v(splashPurchaseType))
    }

    fun logMoneyTransfer(transferType: Int, success: Boolean) {
        tracker.b(if (success) "MoneyTransfer" else "MoneyTransferFailed")
        val bundle = Bundle().apply {
            putString("transferType", d_2.k(transferType))
        }
        firebaseAnalytics.a(
            bundle,
            if (success) "MoneyTransfer" else "MoneyTransferFailed"
        )
    }

    fun logAddCardButton(page: Int) {
        val bundle = Bundle().apply {
            putString("page", d_2.i(page))
        }
        tracker.b("AddCardBtnPressed")
        firebaseAnalytics.a(bundle, "AddCardBtnPressed")
    }

    fun logAddCard(success: Boolean) {
        tracker.b(if (success) "AddCard" else "AddCardFailed")
        firebaseAnalytics.a(
            null,
            if (success) "AddCard" else "AddCardFailed"
        )
    }

    fun logSetTransfer(enabled: Boolean) {
        tracker.b(if (enabled) "SetTransferEnabled" else "SetTransferDisabled")
        firebaseAnalytics.a(null, if (enabled) "SetTransferEnabled" else "SetTransferDisabled")
    }

    fun logDeleteCard(success: Boolean) {
        tracker.b(if (success) "DeleteCard" else "DeleteCardFailed")
        firebaseAnalytics.a(
            null,
            if (success) "DeleteCard" else "DeleteCardFailed"
        )
    }

    fun logMsisdnChange(success: Boolean) {
        tracker.b(if (success) "MsisdnChange" else "MsisdnChangeFailed")
        firebaseAnalytics.a(
            null,
            if (success) "MsisdnChange" else "MsisdnChangeFailed"
        )
    }

    fun logNamedEvent(key: String?) {
        tracker.b(key)
        firebaseAnalytics.a(null, key)
    }

    fun logEvent(key: String?) {
        tracker.b(key)
        firebaseAnalytics.a(null, key)
    }

    fun logEmailChange(success: Boolean) {
        tracker.b(if (success) "EmailChange" else "EmailChangeFailed")
        firebaseAnalytics.a(
            null,
            if (success) "EmailChange" else "EmailChangeFailed"
        )
    }

    fun logPasswordChange(success: Boolean) {
        tracker.b(if (success) "PasswordChange" else "PasswordChangeFailed")
        firebaseAnalytics.a(
            null,
            if (success) "PasswordChange" else "PasswordChangeFailed"
        )
    }

}
