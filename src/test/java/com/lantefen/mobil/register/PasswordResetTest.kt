package com.lantefen.mobil.register

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.transfer.PasswordResetFragment
import app.transfer.PasswordResetNewPasswordFragment
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.APasswordReset
import com.lantefen.mobil.register.RegisterFlow.await
import com.lantefen.mobil.register.RegisterFlow.fromLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Forgotten password, started from the login screen with the name typed there, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    @get:Rule
    val app = AppRule()

    /** The user name is sent; the server sends a code and the page names the masked phone. */
    @Test
    fun userNameSendsCodeToMaskedPhone() {
        val page = startReset()
        assertTrue(page.requireView().findViewById<TextView>(R.id.top_label)!!.text.toString().contains("555***2233"))
        assertTrue(server.requests().any { it.contains("pub/passwordResetWithCitizenId.do") && it.contains("ayse") })
    }

    /** The code and the new password change the password, and the user is logged in. */
    @Test
    fun codeAndNewPasswordChangePasswordAndLogIn() {
        val page = startReset()
        page.requireView().findViewById<EditText>(R.id.appedt_code)!!.setText("123456")
        page.requireView().findViewById<EditText>(R.id.appedt_new_pass)!!.setText("Yeni9876")
        // A user name (not the ID number) was entered: the server asks for the ID number too.
        page.requireView().findViewById<EditText>(R.id.appedt_tckn)!!.setText("10000000146")
        page.requireView().findViewById<View>(R.id.appcmpbtn_continue3)!!.performClick()
        idleUntil { server.sessionOf("ayse") != null }

        assertEquals("Yeni9876", server.userByName("ayse").get("password").asString)
        assertNotNull(server.sessionOf("ayse"))
    }

    /** A reset call that fails with no body shows the HTTP message on the first page; "Devam" again goes on. */
    @Test
    fun failedCallShowsErrorAndRetryGoesOn() {
        val reset = fromLogin(APasswordReset::class.java, { it.binding.forgotPasswordButton }, "mehmet@example.com")
        server.failNext("passwordResetWithCitizenId.do")
        await(reset, PasswordResetFragment::class.java).binding.appcmpbtnContinue1.performClick()
        idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        val alert = ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog

        assertEquals("Service Unavailable", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.dismiss()
        await(reset, PasswordResetFragment::class.java).binding.appcmpbtnContinue1.performClick()
        await(reset, PasswordResetNewPasswordFragment::class.java)
    }

    private fun startReset(): PasswordResetNewPasswordFragment {
        val reset = fromLogin(APasswordReset::class.java, { it.binding.forgotPasswordButton }, "ayse")
        val first = await(reset, PasswordResetFragment::class.java)
        assertEquals("ayse", first.binding.appedtUserName.text.toString())
        first.binding.appcmpbtnContinue1.performClick()
        return await(reset, PasswordResetNewPasswordFragment::class.java)
    }
}
