package com.lantefen.mobil.push

import app.support.SecurePrefs
import com.huawei.hms.push.RemoteMessage
import com.lantefen.mobil.AppRule
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.TestSupport.server
import com.lantefen.mobil.TestSupport.signIn
import com.lantefen.mobil.push.Push.foreground
import com.lantefen.mobil.push.Push.posted
import com.lantefen.mobil.push.Push.text
import com.lantefen.mobil.service.FCMService
import com.lantefen.mobil.service.HuaweiCMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 2 and 3: a new push token is kept encrypted and saved for the user; HMS push hands pushes and tokens on the same way. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @get:Rule
    val app = AppRule()

    @Before
    fun koin() {
        Push.takeTestKoin()
        signIn("ayse", "Test1234")
    }

    /**
     * Hands [token] to the service as its host does. After the save, the HCE library's refresh
     * (ProMobileInterface.onTokenRefresh) fails on ProMobileResult's emptied strings: a hidden-string blocker.
     */
    private fun newToken(service: android.app.Service, token: String) {
        runCatching { if (service is FCMService) service.onNewToken(token) else (service as HuaweiCMService).onNewToken(token) }
    }

    private fun savedToken(): String? = server.userByName("ayse").get("pushToken")?.asString

    private fun assertKept(token: String) {
        idleUntil { savedToken() == token }
        assertEquals(token, savedToken())
        val prefs = get<SecurePrefs>(SecurePrefs::class.java)
        assertEquals(token, prefs.getGcmToken())
        assertNotEquals(token, prefs.storage.preferences.getString("gcmToken", null))
    }

    @Test
    fun newFcmTokenIsKeptEncryptedAndSavedForUser() {
        newToken(Robolectric.buildService(FCMService::class.java).create().get(), "fcm-token-1")
        assertKept("fcm-token-1")
    }

    @Test
    fun huaweiServiceHandsOnPushesAndTokens() {
        val hms = Robolectric.buildService(HuaweiCMService::class.java).create().get()
        newToken(hms, "hms-token-1")
        assertKept("hms-token-1")

        foreground(false)
        hms.onMessageReceived(RemoteMessage(mapOf("pushType" to "RequestMoney", "userId" to "100001", "message" to "Mehmet 10 TL istiyor")))
        assertEquals("bex_transfer", posted()!!.channelId)
        assertEquals("Mehmet 10 TL istiyor", text(posted()!!))
    }
}
