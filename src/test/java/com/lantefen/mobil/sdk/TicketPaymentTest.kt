package com.lantefen.mobil.sdk

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.bexflowsdk.base.BEXStarter
import com.lantefen.mobil.bexflowsdk.en.Environment
import com.lantefen.mobil.bexflowsdk.ui.ac.P
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A merchant starts the ticket flow; the user logs in, picks a card, pays with the SMS code; the merchant hears success. */
@RunWith(RobolectricTestRunner::class)
class TicketPaymentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun loginPayAndOtpReportSuccess() {
        val listener = Recorder()
        val (login, _) = startFlow(listener, "120.00")
        val (pay, payIntent) = logIn(login)
        pay.click(R.id.appbtn_continue)

        val (otp, otpIntent) = opened(pay, OtpActivity::class.java)
        otp.type(R.id.appedt_otp_input, "123456")
        returnResult(otp, pay, otpIntent)
        returnResult(pay, login, payIntent)

        assertEquals(listOf("success"), listener.events)
        assertEquals("2380.00", server.balance("ayse", "7890"))
    }
}
