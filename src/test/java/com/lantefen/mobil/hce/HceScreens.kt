package com.lantefen.mobil.hce

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.lantefen.mobil.service.FCMService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hands [data] to the app's push service as Firebase does and returns the notifications it posted. */
fun push(vararg data: Pair<String, String>): List<Notification> {
    Robolectric.buildService(FCMService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("wallet@fcm.googleapis.com").setData(mapOf(*data)).build())
    return notifications()
}

/** The notifications the app shows now. */
fun notifications(): List<Notification> =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
