package com.lantefen.mobil.service

import app.map.TokenUpdateCallback
import app.push.PushHandler
import app.support.PushTokenSaver
import com.lantefen.troyhce.ProMobileInterface
import com.google.firebase.messaging.FirebaseMessagingService
import payment.state.WalletSession
import java.util.concurrent.atomic.AtomicInteger

open class FCMService : FirebaseMessagingService() {

    private val walletStore: WalletSession by lazy {
        ba.a_2.q(this).a(null, WalletSession::class, null)
    }

    private val messageCounter = AtomicInteger(0)

    final override fun f(remoteMessage: r8.b_2) {
        val context = applicationContext
        // The counter starts at 0 for each service instance, so the first message gets id 1.
        val messageId = messageCounter.incrementAndGet()
        // Build the data map once from the bundle, skipping the transport's own keys
        if (remoteMessage.b == null) {
            val data = r.b_2<String, String>()
            val bundle = remoteMessage.a
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // Non-string extras are dropped.
                if (value is String) {
                    // Transport metadata keys are filtered out, leaving only the payload data.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                        && key != "message_type" && key != "collapse_key") {
                        data.put(key, value)
                    }
                }
            }
            remoteMessage.b = data
        }
        PushHandler.handlePushMessage(context, messageId, remoteMessage.b)
    }

    final override fun g(token: String) {
        "Refreshed Token: $token"
        PushTokenSaver.saveToken(this, token)
        // The 1 passed here marks the Firebase path; the Huawei service passes 2.
        ProMobileInterface.onTokenRefresh(walletStore.walletParams, token, TokenUpdateCallback(1))
        // The session may have null walletParams if nothing built them earlier in this process.
        ProMobileInterface.updateFcmID(walletStore.walletParams, token)
    }
    
}
