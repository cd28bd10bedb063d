package com.lantefen.mobil.express

import android.Manifest
import android.content.Intent
import android.widget.TextView
import app.transfer.QrPaymentFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.activities.ADashboard
import com.lantefen.mobil.activities.APaymentSuccess
import com.lantefen.mobil.activities.AQR
import com.lantefen.mobil.activities.ASendMoney
import com.lantefen.mobil.bexflowsdk.ui.ac.P
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity
import com.lantefen.mobil.sdk.click
import com.lantefen.mobil.sdk.opened
import com.lantefen.mobil.sdk.returnResult
import com.lantefen.mobil.sdk.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The QR tab's button opens the scanner (result 6); the back camera reads a merchant QR, a transfer QR or an unknown one. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {

    @get:Rule
    val app = AppRule()

    /** ayse's dashboard on its QR tab, camera granted; taps the tab's button and returns the dashboard and the scanner's start. */
    private fun openScanner(): Pair<ADashboard, Intent> {
        signIn("ayse", "Test1234")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ADashboard.setStartTab(4)
        val intent = Intent(RuntimeEnvironment.getApplication(), ADashboard::class.java).putExtras(ADashboard.extras)
        val dashboard = Robolectric.buildActivity(ADashboard::class.java, intent).setup().get()
        idleUntil { dashboard.getCurrentFragment() is QrPaymentFragment }
        dashboard.getCurrentFragment()!!.view!!.findViewById<android.view.View>(R.id.appbtn_purchase_with_qr)!!.performClick()
        idleUntil { shadowOf(dashboard).peekNextStartedActivityForResult() != null }
        val started = shadowOf(dashboard).nextStartedActivityForResult
        shadowOf(dashboard).nextStartedActivity // the same start, in the list of plain starts
        assertEquals(AQR::class.java.name, started.intent.component?.className)
        assertEquals(6, started.requestCode and 0xffff)
        return dashboard to started.intent
    }

    /** The scanner's surface comes up and its back camera (ShadowCamera) hands it one NV21 preview frame showing a QR of [text]. */
    private fun scan(intent: Intent, text: String): AQR {
        val qr = Robolectric.buildActivity(AQR::class.java, intent).setup().get()
        val holder = shadowOf(qr.binding.qrPreview).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val size = qr.camera!!.parameters.previewSize
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) frame[y * size.width + x] = if (matrix[x, y]) 0 else -1
        shadowOf(qr.camera).invokePreviewCallback(frame)
        return qr
    }

    @Test
    fun merchantQrRunsTheSdkToTheSuccessScreen() {
        val qr = scan(openScanner().second, "QR1001")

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
    fun transferQrOpensSendMoney() {
        val (dashboard, intent) = openScanner()
        val qr = scan(intent, "RM|Q42")
        assertTrue(qr.isFinishing)
        shadowOf(dashboard).receiveResult(intent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)

        val send = shadowOf(dashboard).nextStartedActivity
        assertEquals(ASendMoney::class.java.name, send.component?.className)
        assertEquals(1, send.getIntExtra("START_TYPE_KEY", 0))
        assertEquals("Q42", send.getStringExtra("QR_ID_KEY"))
    }

    @Test
    fun unknownQrShowsTheFailure() {
        val qr = scan(openScanner().second, "QR9999")
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        idleUntil { message() != null }
        assertEquals(qr.getString(R.string.qr_scan_failed), message())
        assertTrue(server.requests().any { it.contains("emvqr/getTokenByQrId.do") && it.contains("\"qrId\":\"QR9999\"") })
        assertEquals(null, shadowOf(qr).nextStartedActivity)
    }
}
