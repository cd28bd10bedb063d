package com.lantefen.mobil.register

import android.os.Looper
import android.text.InputFilter
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.transfer.RegisterFirstFragment
import app.transfer.RegisterSecondFragment
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.AOTPRegisterWithCard
import com.lantefen.mobil.activities.ARegister
import com.lantefen.mobil.login.LoginScreen
import com.lantefen.mobil.register.RegisterFlow.EMAIL
import com.lantefen.mobil.register.RegisterFlow.TCKN
import com.lantefen.mobil.register.RegisterFlow.await
import com.lantefen.mobil.register.RegisterFlow.fillPersonalData
import com.lantefen.mobil.register.RegisterFlow.fromLogin
import com.lantefen.mobil.register.RegisterFlow.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Registration with a card, started from the login screen, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @get:Rule
    val app = AppRule()

    /** The ID-type switch and the e-mail domains on the form; the filled form is checked by the server. */
    @Test
    fun personalDataFormIsCheckedByServer() {
        val register = fromLogin(ARegister::class.java, { it.binding.registerButton })
        val form = await(register, RegisterFirstFragment::class.java).binding
        form.notTcCheckText.performClick()
        assertEquals(register.getString(R.string.register_label_customer), form.txtinpTckn.hint)
        assertEquals(20, (form.appedtTckn.filters.single() as InputFilter.LengthFilter).max)
        form.notTcCheck.performClick()
        assertEquals(register.getString(R.string.register_label_tckn), form.txtinpTckn.hint)
        assertTrue(form.appedtEmail.adapter.count > 0)

        fillPersonalData(register)
        form.proceedNext.performClick()
        await(register, RegisterSecondFragment::class.java)

        assertTrue(server.requests().any { it.contains("pub/checkNewUser.do") && it.contains(TCKN) && it.contains(EMAIL) })
    }

    /** An empty e-mail and a short password show their messages and send nothing. */
    @Test
    fun emptyEmailAndShortPasswordAreRefusedBeforeAnyCall() {
        val register = fromLogin(ARegister::class.java, { it.binding.registerButton })
        fillPersonalData(register, email = "", password = "abc")
        val form = await(register, RegisterFirstFragment::class.java).binding
        form.proceedNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(register.getString(R.string.error_email), form.txtinpEmail.error)
        assertEquals(register.getString(R.string.error_password), form.txtinpPass.error)
        assertEquals(0, server.requests().count { it.contains("pub/checkNewUser.do") })
    }

    /** BIN check, legal text, register with the card, then the OTP creates and logs in the user. */
    @Test
    fun cardAndOtpCreateUserAndOfferBiometricOptIn() {
        val otp = toOtpScreen()
        type(otp.binding.otpInput, "111111")
        idleUntil { LoginScreen.dialogText() == otp.getString(R.string.touch_auth_question) }

        assertEquals(otp.getString(R.string.touch_auth_question), LoginScreen.dialogText())
        assertTrue(server.requests().any { it.contains("pub/verify.do") })
        assertNotNull(server.userByName(EMAIL))
        assertEquals(1, server.requests().count { it.contains("pub/login.do") && it.contains(EMAIL) })
        assertNotNull(server.sessionOf(EMAIL)) // the password (with a "+") that registered logs in
    }

    /** A wrong code is shown under the field; the user is not made. */
    @Test
    fun wrongOtpShowsErrorAndMakesNoUser() {
        val otp = toOtpScreen()
        type(otp.binding.otpInput, "999999")
        idleUntil { otp.binding.otpInputLayout.error != null }

        assertEquals("Doğrulama kodu hatalı.", otp.binding.otpInputLayout.error.toString())
        assertNull(server.userByName(EMAIL))
        assertEquals(0, server.requests().count { it.contains("pub/login.do") })
    }

    /** Steps 1 and 2 of the registration up to the OTP screen the card page starts (request 11). */
    private fun toOtpScreen(): AOTPRegisterWithCard {
        val register = fromLogin(ARegister::class.java, { it.binding.registerButton })
        fillPersonalData(register)
        await(register, RegisterFirstFragment::class.java).binding.proceedNext.performClick()
        val card = await(register, RegisterSecondFragment::class.java).binding
        assertFalse(card.appedtL4.isEnabled)
        type(card.appedtF6, "540061")
        idleUntil { card.appedtL4.isEnabled }
        assertTrue(server.requests().any { it.contains("pub/540061/checkBin.do") })

        card.termsCheckText.performClick()
        val alert = { ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing } as AlertDialog? }
        idleUntil { alert() != null }
        val legal = alert()!!
        assertTrue(shadowOf(legal.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data.contains("Kullanım Koşulları"))
        legal.dismiss()

        type(card.appedtL4, "2222")
        type(card.appedtCvv, "654")
        card.checkboxTerms.isChecked = true
        card.checkboxPersonalData.isChecked = true
        card.proceedNext.performClick()
        // Started activities are listed for the whole app, the login's start of ARegister too (code -1).
        idleUntil { shadowOf(register).peekNextStartedActivity()?.component?.className == AOTPRegisterWithCard::class.java.name }
        val started = shadowOf(register).nextStartedActivityForResult
        assertEquals(11, started.requestCode)
        assertEquals(AOTPRegisterWithCard::class.java.name, started.intent.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(AOTPRegisterWithCard::class.java, started.intent).setup().get()
    }
}
