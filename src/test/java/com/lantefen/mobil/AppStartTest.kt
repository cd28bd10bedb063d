package com.lantefen.mobil

import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.activities.ATutorial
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
    fun mandatoryUpdateShowsUpdateDialog() {
        server.setAppVersion("2100", "2100")
        val splash = Robolectric.buildActivity(ASplash::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
