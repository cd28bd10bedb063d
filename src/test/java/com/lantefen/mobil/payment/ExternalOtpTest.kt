package com.lantefen.mobil.payment

import android.content.Intent
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.AExternalOTPPayment
import com.lantefen.mobil.activities.AOTPPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** External OTP payment: a deferred payment's OTP (getExternalInfo.do) is shown to the user; done refreshes the history and leaves. */
@RunWith(RobolectricTestRunner::class)
class ExternalOtpTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun externalOtpIsShown() {
        val payment = Checkout.open(server.openPayment("M2001", "120.00"))
        payment.binding.checkBox.isChecked = true
        payment.binding.payButton.performClick()
        val otp = Checkout.next(payment, AOTPPayment::class.java)
        // Waits for the OTP request, so the server has an OTP id for lastOtpId to return.
        idleUntil { otp.otpInfo != null }

        // as AccountCallback opens it after a login with a deferred payment's reference
        AExternalOTPPayment.extras.putString("REFNO_KEY", server.lastOtpId())
        // The activity's class-level extras are copied into the intent, the way it is opened after
        // a login.
        val intent = Intent(RuntimeEnvironment.getApplication(), AExternalOTPPayment::class.java).putExtras(AExternalOTPPayment.extras)
        val external = Robolectric.buildActivity(AExternalOTPPayment::class.java, intent).setup().get()
        // The OTP arrives from getExternalInfo.do asynchronously, so the view is empty at first.
        idleUntil { external.binding.otpView.text.isNotEmpty() }

        // This is the same code the stub issued for the payment started above.
        assertEquals("123456", external.binding.otpView.text.toString())
        assertTrue(server.requests().any { it.contains("payment/getExternalInfo.do") })
        external.binding.confirmButton.performClick()
        // Confirm refreshes the history and finishes the activity; the request check below depends
        // on that wait.
        idleUntil { external.isFinishing }
        assertTrue(server.requests().any { it.contains("getTransactionsHistory.do") })
    }
}
