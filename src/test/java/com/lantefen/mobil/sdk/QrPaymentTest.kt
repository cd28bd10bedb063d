package com.lantefen.mobil.sdk

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.APaymentSuccess
import com.lantefen.mobil.activities.AQR
import com.lantefen.mobil.bexflowsdk.ui.ac.P
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 3: the signed-in user reads a merchant's payment QR; the SDK opens straight on the payment screen and the app shows the success screen. */
@RunWith(RobolectricTestRunner::class)
class QrPaymentTest {

    @get:Rule
    val app = AppRule()

    /** The QR screen as the QR payment page starts it (request 6, no extras). */
    private fun scanner(): AQR {
        TestSupport.signIn("ayse", "Test1234")
        return Robolectric.buildActivity(AQR::class.java).setup().get()
    }

    @Test
    fun paymentQrRunsTheSdkToTheSuccessScreen() {
        val qr = scanner()
        qr.onQrRead("QR1001")

        val (login, _) = opened(qr, LoginActivity::class.java)
        val (pay, payIntent) = opened(login, P::class.java)
        idleUntil { pay.controller.installments != null }
        pay.click(R.id.appbtn_continue)
        val (otp, otpIntent) = opened(pay, OtpActivity::class.java)
        otp.type(R.id.appedt_otp_input, "123456")
        returnResult(otp, pay, otpIntent)
        returnResult(pay, login, payIntent)

        idleUntil { shadowOf(qr).peekNextStartedActivity() != null }
        val success = shadowOf(qr).nextStartedActivity
        assertEquals(APaymentSuccess::class.java.name, success.component?.className)
        assertEquals("Örnek Market", success.getStringExtra("PAYMENT_SUCCESS_MERCHANT_NAME"))
        assertTrue(success.getStringExtra("PAYMENT_SUCCESS_TOTAL_AMOUNT_TEXT")!!.contains("75"))
        assertTrue(server.requests().any { it.startsWith("POST /app/mobile/emvqr/getTokenByQrId.do") && it.contains("\"qrId\":\"QR1001\"") })
        assertTrue(server.requests().any { it.startsWith("POST /app/mobile/pri/flowLoginForQr.do") })
        assertEquals("2425.00", server.balance("ayse", "7890"))
    }

    @Test
    fun unknownQrShowsFailureAndTransferQrGoesBack() {
        val qr = scanner()
        qr.onQrRead("QR9999")
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message) != null }
        assertEquals(qr.getString(R.string.qr_scan_failed),
            ShadowDialog.getLatestDialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(null, shadowOf(qr).nextStartedActivity)

        val transfer = Robolectric.buildActivity(AQR::class.java).setup().get()
        transfer.onQrRead("RM|Q42")
        assertEquals(17, shadowOf(transfer).resultCode)
        assertEquals("Q42", shadowOf(transfer).resultIntent.getStringExtra("qrId"))
    }
}
