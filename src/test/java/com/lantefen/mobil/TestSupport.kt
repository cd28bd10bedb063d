package com.lantefen.mobil

import android.os.Looper
import app.callbacks.LoginManager
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.LoginRequest
import app.callbacks.WalletHelper
import app.push.AppAnalytics
import app.push.DialogUtils
import app.push.PaymentLauncher
import app.push.PushHandler
import app.support.PushTokenSaver
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import payment.state.UserStorage
import stubs.server.StubServer
import java.time.Duration

/** What the app tests share: one stub server for the test JVM, and waiting on the main looper. */
object TestSupport {

    val server: StubServer by lazy { StubServer.start() }

    /** Runs the main looper until [done] holds (at most 30 s), letting background calls finish. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Logs [user] in on the stub server with the app's own API client and keeps the session where
     * LoginManager keeps it, as a finished login does, for screens that need a signed-in user.
     */
    fun signIn(user: String, password: String) {
        val response = get<RetroFitManager>(RetroFitManager::class.java)
            .requestLogin(LoginRequest(user, password, null, "MBL")).blockingFirst().body()!!
        // LoginManager keeps the UserStorage of the first Koin of the JVM; each test's Koin has its own.
        for (session in setOf(LoginManager.sessionState, get<UserStorage>(UserStorage::class.java))) {
            session.sessionToken = response.token!!
            session.userId = response.userId!!
            session.un = user
        }
    }
}

/**
 * Each app test's rule: the stub server runs before the test; after it, Koin (started by the test's
 * WalletApp) stops and the server resets.
 */
class AppRule : ExternalResource() {
    override fun before() {
        TestSupport.server
        // The app's Koin singletons resolve their stores once per JVM; a process holds one Koin,
        // each test one of its own: the stores they already resolved are pointed at this test's.
        for (holder in listOf(LoginManager, PushHandler, PushTokenSaver, WalletHelper, PaymentLauncher, DialogUtils, AppAnalytics)) {
            for (field in holder.javaClass.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }) {
                val lazy = field.apply { isAccessible = true }.get(holder) as Lazy<*>
                if (!lazy.isInitialized()) continue
                val current = runCatching { @Suppress("UNCHECKED_CAST") GlobalContext.get().get(lazy.value!!::class as kotlin.reflect.KClass<Any>) }.getOrNull() ?: continue
                lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, current)
            }
        }
    }

    override fun after() {
        stopKoin()
        TestSupport.server.reset()
    }
}
