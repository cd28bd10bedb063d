package com.lantefen.mobil.login

import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login form against the stub server. The step after an accepted login
 * (LoginManager.completeLogin -> WalletParams.getHostProd, a hidden string) cannot run, so the
 * accepted login is followed up to the server's welcome message.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun emptyOrMalformedIdNumberIsRefusedBeforeAnyCall() {
        // Both an empty id and an 11-digit number are refused at the form with a field error.
        // Neither may reach /pub/login.do.
        for (id in listOf("", "12345678901")) {
            val login = LoginScreen.login(id, "Test1234")
            assertNotNull(login.binding.usernameLayout.error)
        }
        assertEquals(0, server.requests().count { it.contains("/pub/login.do") })
    }

    @Test
    fun passwordLoginShowsServerWelcome() {
        LoginScreen.login("ayse", "Test1234")
        // Waits for any dialog; the next line checks that it carries the server's welcome.
        idleUntil { LoginScreen.dialogText() != null }

        assertEquals("Merhaba Ayşe", LoginScreen.dialogText())
        assertEquals(1, server.requests().count { it.contains("/pub/login.do") && it.contains("\"username\":\"ayse\"") })
    }

    @Test
    fun wrongPasswordShowsServerError() {
        val login = LoginScreen.login("ayse", "Wrong999")
        idleUntil { LoginScreen.dialogText() != null }

        assertEquals("Kullanıcı adı veya şifre hatalı.", LoginScreen.dialogText())
        // A refused login starts no other activity.
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
