package com.lantefen.mobil

import android.os.Looper
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.activities.ATutorial
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/** The app's start: the launcher runs its version check against the stub server, then routes on. */
// The JDK's TLS serves the stub server in this JVM, so the sandbox does not install Conscrypt.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(Integer.getInteger("stub.port", 18089))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.reset()
    }

    /** Runs the main looper until [done] holds, letting the background network call finish. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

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

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
