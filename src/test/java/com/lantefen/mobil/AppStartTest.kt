package com.lantefen.mobil

import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.activities.ATutorial
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import payment.state.WalletSession
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: the launcher runs its version check against the stub server, then routes on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun launcherChecksVersionThenOpensNextScreen() {
        val splash = Robolectric.buildActivity(ASplash::class.java).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ATutorial::class.java.name, next.component?.className)
        assertEquals(1, server.requests().count { it.contains("/app/mobile/appVersion.do") })
    }

    @Test
    fun currentVersionOpensNextScreenWithoutUpdateDialog() {
        server.setAppVersion("2000", "2000")
        val splash = Robolectric.buildActivity(ASplash::class.java).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(ATutorial::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun mandatoryUpdateShowsUpdateDialog() {
        server.setAppVersion("2100", "2100")
        val splash = Robolectric.buildActivity(ASplash::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun declinedOptionalUpdateOpensNextScreen() {
        server.setAppVersion("2100", "1000")
        val splash = Robolectric.buildActivity(ASplash::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(ATutorial::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** A merchant's payment-token link, as a browser sends it: the package manager picks ASplash, which hands the token to the login. */
    @Test
    fun paymentTokenLinkOpensSplashWhichRoutesIt() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("walletapp://payment.token?token=PAY42")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(ASplash::class.java.name, target.name)

        val splash = Robolectric.buildActivity(ASplash::class.java, link.setClassName(target.packageName, target.name)).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(ALogin::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        val session = get<WalletSession>(WalletSession::class.java)
        assertEquals(2, session.retryCount)
        assertEquals("PAY42", session.title)
    }
}
