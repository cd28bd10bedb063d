package com.lantefen.mobil.payment

import android.app.Activity
import android.content.Intent
import app.callbacks.LoginManager
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.AOTPPayment
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.activities.APaymentSuccess
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payment.state.UserStorage
import payment.state.WalletSession

/** What the payment tests share: a merchant checkout opened as the splash deep link hands it on. */
object Checkout {

    /** Signs ayse in, keeps the payment token where the splash keeps a deep link's, opens APayment. */
    fun open(token: String, user: String = "ayse", pass: String = "Test1234"): APayment {
        signIn(user, pass)
        get<WalletSession>(WalletSession::class.java).apply {
            // APayment is built below with no intent extras, so the token reaches it only through
            // this session.
            retryCount = 2
            title = token
        }
        // A shared static, reset before every build so an earlier test's value cannot carry over.
        APayment.refreshState.refresh = false
        val payment = Robolectric.buildActivity(APayment::class.java).setup().get()
        // Callers get the checkout after its verify response, so its fields are already filled.
        idleUntil { payment.verifyResponse != null }
        return payment
    }

    /** Accepts the terms, pays and types ayse's OTP on the OTP screen; returns the success screen ([success]: of a QR payment). */
    fun payWithOtp(payment: APayment, success: Class<out Activity> = APaymentSuccess::class.java): Activity {
        // The terms box is checked directly, before pay, so the pay click is not refused.
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()
        val otp = next(payment, AOTPPayment::class.java)
        // The OTP is typed only once otpInfo has arrived.
        idleUntil { otp.otpInfo != null }
        // No submit tap follows: typing the six digits leads on to the success screen, which
        // next() then checks.
        otp.binding.otpInput.setText("123456")
        return next(otp, success)
    }

    /** The next screen [from] started, built with the intent it was given. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        // On a mismatch the check names both the opened and the expected class.
        check(intent.component?.className == cls.name) { "opened ${intent.component?.className}, not ${cls.name}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
