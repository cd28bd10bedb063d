package com.lantefen.mobil.sdk

import com.google.android.material.textfield.TextInputLayout
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.bexflowsdk.base.BEXStarter
import com.lantefen.mobil.bexflowsdk.en.Environment
import com.lantefen.mobil.bexflowsdk.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The refused paths of the entry and the login: a missing ticket part, an empty form, a wrong password. */
@RunWith(RobolectricTestRunner::class)
class RefusedInputTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun missingTicketPartReportsFailureAndOpensNothing() {
        val listener = Recorder()
        val host = merchantHost()
        // An empty ticket token is refused at once, before any screen or request.
        BEXStarter.startQuaneLix(host, Environment.TEST, "PAY1", "", "TKT1", listener)

        // Exactly one event shows the failure is reported once.
        assertEquals(1, listener.events.size)
        assertEquals("failure EX-BE-TIC-001 " + host.getString(R.string.bxflow_ticket_token_exception), listener.events[0])
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun emptyFormAndWrongPasswordAreRefused() {
        val (login, token) = startFlow(Recorder(), "50.00")

        // Both fields are empty, so the tap sets both errors and sends nothing.
        login.click(R.id.appbtn_login)
        assertEquals(login.getString(R.string.bxflow_validator_empty_username), login.findViewById<TextInputLayout>(R.id.txtinp_user_name)!!.error)
        assertEquals(login.getString(R.string.bxflow_warning_empty_password), login.findViewById<TextInputLayout>(R.id.txtinp_password)!!.error)

        login.type(R.id.appedt_user_name, "ayse@example.com")
        login.type(R.id.appedt_password, "wrong")
        login.click(R.id.appbtn_login)
        // The wait needs both the login request and the dialog showing its answer.
        idleUntil { server.requests().any { it.startsWith("POST /app/mobile/bxflow/login/$token") } && ShadowDialog.getLatestDialog() != null }

        org.junit.Assert.assertTrue(ShadowDialog.getLatestDialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.contains("hatalı"))
        assertNull(shadowOf(login).nextStartedActivity)
        // One login request only, so the empty-form tap sent none.
        assertEquals(1, server.requests().count { it.startsWith("POST /app/mobile/bxflow/login/$token") })
    }
}
