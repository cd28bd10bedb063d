package com.lantefen.mobil.sdk

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.bexflowsdk.base.BEXStarter
import com.lantefen.mobil.bexflowsdk.en.Environment
import com.lantefen.mobil.bexflowsdk.ui.ac.P
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The user cancels on the login screen or on the payment screen; the ticket is cancelled and the merchant hears onCanceled. */
@RunWith(RobolectricTestRunner::class)
class CancelFlowTest {

    @get:Rule
    val app = AppRule()

    private fun agree() {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.button1)!!.performClick()
    }

    @Test
    fun cancelBeforeLogin() {
        val listener = Recorder()
        val (login, token) = startFlow(listener, "50.00")
        login.click(R.id.appbtn_cancel_merchant)
        agree()
        idleUntil { login.isFinishing }

        assertEquals(listOf("canceled"), listener.events)
        assertTrue(server.requests().any { it.startsWith("POST /app/mobile/bxflow/tickets/$token/cancel {") && it.contains("\"ticketShortId\":\"TKT") })
    }

    @Test
    fun cancelAfterLoginOnPaymentScreen() {
        val listener = Recorder()
        val (login, token) = startFlow(listener, "50.00")
        val (pay, payIntent) = logIn(login)

        pay.onBackPressed()
        agree()
        returnResult(pay, login, payIntent)

        assertEquals(listOf("canceled"), listener.events)
        assertTrue(server.requests().any { it.startsWith("POST /app/mobile/bxflow/tickets/$token/cancel-after-login") })
    }
}
