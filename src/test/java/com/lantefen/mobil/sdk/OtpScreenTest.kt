package com.lantefen.mobil.sdk

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shared OTP screen: what it shows, a wrong code refused, the code of the SMS that the retriever hands filled in and sent. */
@RunWith(RobolectricTestRunner::class)
class OtpScreenTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun wrongCodeIsRefusedAndTheSmsCodeIsFilledIn() {
        val listener = Recorder()
        val (login, _) = startFlow(listener, "30.00")
        val (pay, payIntent) = logIn(login)
        pay.click(R.id.appbtn_continue)
        val (otp, otpIntent) = opened(pay, OtpActivity::class.java)

        assertTrue(otp.findViewById<TextView>(R.id.apptxt_otp_header_info)!!.text.contains("555***2233"))
        assertTrue(otp.findViewById<TextView>(R.id.apptxt_otp_ref_info)!!.text.contains(otp.presenter.otp.refNum))

        otp.type(R.id.appedt_otp_input, "000000")
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it !is ProgressDialog } == true } // past the loading dialog
        assertEquals("Doğrulama kodu hatalı.", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog()!!.dismiss()
        assertFalse(otp.isFinishing)

        // Play services sends the SMS to the app's package and holds SEND_PERMISSION, which the receiver requires.
        shadowOf(otp.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("sms.consent")
        otp.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(otp.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val asked = shadowOf(otp).nextStartedActivityForResult  // the latest start (Robolectric hands them newest first)
        assertEquals(1559, asked.requestCode)
        assertTrue(consent.filterEquals(asked.intent))
        shadowOf(otp).receiveResult(consent, Activity.RESULT_OK, Intent()
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "123456 kodunuz. Ref: ${otp.presenter.otp.refNum}"))
        assertEquals("123456", otp.findViewById<TextView>(R.id.appedt_otp_input)!!.text.toString())

        returnResult(otp, pay, otpIntent)
        returnResult(pay, login, payIntent)
        assertEquals(listOf("success"), listener.events)
        assertEquals("2470.00", server.balance("ayse", "7890"))
    }
}
