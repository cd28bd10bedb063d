/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message's data map goes to
 * PushHandler along with a sequence number from this instance's counter. A new token is saved
 * locally and then reported to ProMobileInterface through onTokenRefresh, using a
 * TokenUpdateCallback tagged 1, and through updateFcmID. Both overrides are final, so subclasses
 * cannot change this flow.
 */
package com.lantefen.mobil.service

import app.map.TokenUpdateCallback
import app.push.PushHandler
import app.support.PushTokenSaver
import com.lantefen.troyhce.ProMobileInterface
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import payment.state.WalletSession
import java.util.concurrent.atomic.AtomicInteger

open class FCMService : FirebaseMessagingService() {

    private val walletStore: WalletSession by inject()

    /**
     * Starts at 0, so the first message gets id 1; numbering restarts whenever a new service
     * instance is created.
     */
    private val messageCounter = AtomicInteger(0)

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val context = applicationContext
        val messageId = messageCounter.incrementAndGet()
        // The payload data, without the transport's own keys.
        PushHandler.handlePushMessage(context, messageId, remoteMessage.data)
    }

    final override fun onNewToken(token: String) {
        "Refreshed Token: $token"
        PushTokenSaver.saveToken(this, token)
        // The Huawei service passes 2 here, so the tag tells the two push sources apart.
        ProMobileInterface.onTokenRefresh(walletStore.walletParams, token, TokenUpdateCallback(1))
        ProMobileInterface.updateFcmID(walletStore.walletParams, token)
    }
    
}
