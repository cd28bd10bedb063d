package com.lantefen.mobil.login

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import app.push.BiometricAuth
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Fingerprint enrolment after a password login and the fingerprint login that follows, through
 * androidx.biometric (the platform prompt is Robolectric's). The step after the enrolment,
 * LoginManager.completeLogin, stops at the hidden WalletParams host.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun enrolledFingerprintLogsInWithStoredCredentials() {
        val first = LoginScreen.login("ayse", "Test1234")
        // A first login has no enrolled fingerprint, so the fingerprint button stays hidden.
        assertEquals(View.GONE, first.binding.appImgbtnFinger.visibility)
        idleUntil { LoginScreen.dialogText() == "Merhaba Ayşe" }
        // The first press closes the server's welcome; the second accepts the enrolment question.
        LoginScreen.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(first.getString(R.string.touch_auth_question), LoginScreen.dialogText())
        LoginScreen.press(DialogInterface.BUTTON_POSITIVE)
        val blocked = runCatching {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        // Only the known hidden-string stop (WalletParams host) may end the enrolment's next step.
        blocked?.let { e -> assertTrue(e.stackTrace.any { it.className.contains("WalletParams") }) }
        // The stored secure login holds only for the signed-in user's number; another number must
        // not validate.
        assertTrue(BiometricAuth.BiometricSessionHelper.isSecureLoginValid(first, "100001"))
        assertFalse(BiometricAuth.BiometricSessionHelper.isSecureLoginValid(first, "100002"))

        val next = LoginScreen.open()
        assertEquals(View.VISIBLE, next.binding.appImgbtnFinger.visibility)
        next.binding.appImgbtnFinger.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleUntil { LoginScreen.dialogText() == "Merhaba Ayşe" }

        assertEquals("ayse", next.binding.usernameInput.text.toString())
        // There are two login calls for ayse: the password login and the fingerprint login. The
        // fingerprint login replays the stored username.
        assertEquals(2, server.requests().count { it.contains("/pub/login.do") && it.contains("\"username\":\"ayse\"") })
    }
}
