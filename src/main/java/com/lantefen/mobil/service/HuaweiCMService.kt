/*
 * Receives HMS Push callbacks with the same flow as FCMService. Incoming data maps go to
 * PushHandler with a sequence number, and new tokens are saved and sent to ProMobileInterface,
 * here with a TokenUpdateCallback tagged 2.
 */
package com.lantefen.mobil.service

import app.map.TokenUpdateCallback
import app.push.PushHandler
import app.support.PushTokenSaver
import com.lantefen.troyhce.ProMobileInterface
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import org.koin.android.ext.android.inject
import payment.state.WalletSession
import java.util.concurrent.atomic.AtomicInteger

open class HuaweiCMService : HmsMessageService() {

    private val walletStore: WalletSession by inject()

    private val messageCounter = AtomicInteger(0)

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // incrementAndGet numbers messages from 1 and keeps ids unique even when callbacks run
        // concurrently.
        PushHandler.handlePushMessage(applicationContext, messageCounter.incrementAndGet(),
            remoteMessage.dataOfMap)
    }

    final override fun onNewToken(token: String) {
        "Refreshed Token: $token"
        PushTokenSaver.saveToken(this, token)
        // The tag 2 marks this token as coming from HMS rather than Firebase, which uses 1.
        ProMobileInterface.onTokenRefresh(walletStore.walletParams, token, TokenUpdateCallback(2))
        ProMobileInterface.updateFcmID(walletStore.walletParams, token)
    }
    
}
