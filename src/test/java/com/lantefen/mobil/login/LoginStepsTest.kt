package com.lantefen.mobil.login

import android.content.DialogInterface
import android.provider.Settings
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.R
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ACampaigns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/** The login screen's other steps: agreement approval, public campaigns and its dialogs. */
@RunWith(RobolectricTestRunner::class)
class LoginStepsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun agreementIsApprovedThenLoginGoesOn() {
        // Giving ayse an agreementURL makes the login stop at the agreement. This text is what its
        // dialog shows.
        server.userByName("ayse").addProperty("agreementURL", "Kullanıcı sözleşmesi")
        val login = LoginScreen.login("ayse", "Test1234")
        idleUntil { LoginScreen.dialogText() == "Kullanıcı sözleşmesi" }
        LoginScreen.press(DialogInterface.BUTTON_POSITIVE)
        idleUntil { LoginScreen.dialogText() == login.getString(R.string.touch_auth_question) }

        // The approval is sent once with the user's number, 100001, and the stub server then drops
        // the user's agreementURL.
        assertEquals(1, server.requests().count { it.contains("/pri/agreementApproved.do") && it.contains("100001") })
        assertFalse(server.userByName("ayse").has("agreementURL"))
    }

    @Test
    fun publicCampaignsOpenFromLogin() {
        val login = LoginScreen.open()
        login.binding.campaignsButton.performClick()
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }

        assertEquals(ACampaigns::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals(1, server.requests().count { it.contains("/pub/campaigns.do") })
    }

    @Test
    fun backAsksBeforeExit() {
        val login = LoginScreen.open()
        login.onBackPressed()
        assertEquals(login.getString(R.string.login_exit_question), LoginScreen.dialogText())
        LoginScreen.press(DialogInterface.BUTTON_POSITIVE)

        assertTrue(login.isFinishing)
    }

    @Test
    fun locationOffOffersSettingsBeforeLogin() {
        val login = LoginScreen.open()
        // Both location providers are turned off after the screen opens; the check happens when
        // the form is sent.
        shadowOf(login.getSystemService(android.location.LocationManager::class.java)).apply {
            setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
            setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false)
        }
        LoginScreen.fill(login, "ayse", "Test1234")
        assertEquals(login.getString(R.string.login_location_off), LoginScreen.dialogText())
        LoginScreen.press(DialogInterface.BUTTON_POSITIVE)

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(login).nextStartedActivity.action)
        // With location off, no login call may reach the server.
        assertEquals(0, server.requests().count { it.contains("/pub/login.do") })
    }

    @Test
    fun rootedDeviceNoticeIsShownOnce() {
        // test-keys in the build tags makes the device count as rooted.
        ShadowBuild.setTags("release-keys,test-keys")
        val login = LoginScreen.open()
        assertEquals(login.getString(R.string.login_rooted_warning), LoginScreen.dialogText())
        LoginScreen.press(DialogInterface.BUTTON_POSITIVE)
        // A second login screen must not warn again; in the whole test only one dialog was shown.
        LoginScreen.open()

        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
