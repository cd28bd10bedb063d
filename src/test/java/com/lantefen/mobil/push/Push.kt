package com.lantefen.mobil.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.lantefen.mobil.TestSupport.idleUntil
import com.lantefen.mobil.activities.ANotifHandler
import com.lantefen.mobil.activities.ASplash
import com.lantefen.mobil.service.FCMService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the push tests share: the services as their hosts start them, the posted notifications and a tap on one. */
object Push {

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The process comes to the foreground (true) or goes to the background, as ProcessLifecycleOwner reports it. */
    fun foreground(inFront: Boolean) {
        // The cast lets the test drive the process lifecycle. ON_START brings it to the foreground
        // and ON_STOP sends it to the background.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        lifecycle.handleLifecycleEvent(if (inFront) Lifecycle.Event.ON_START else Lifecycle.Event.ON_STOP)
    }

    /** Hands [data] to [service] (a new FCMService unless given) as Firebase does: a RemoteMessage to onMessageReceived. */
    fun fcmPush(vararg data: Pair<String, String>, service: FCMService = Robolectric.buildService(FCMService::class.java).create().get()) {
        // The message carries only data, no notification part, so onMessageReceived builds the
        // notification itself.
        val message = RemoteMessage.Builder("wallet@fcm.googleapis.com").setData(mapOf(*data)).build()
        service.onMessageReceived(message)
    }

    /** The notification posted under [id] (each new service numbers its messages from 1). */
    fun posted(id: Int = 1): Notification? =
        shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)

    fun text(n: Notification): String = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** Taps [n]: ANotifHandler opens and hands on to ASplash, whose intent is returned. */
    fun tap(n: Notification): Intent {
        // Sending the content intent records the started activity on the application's shadow, and
        // the next line reads it there.
        n.contentIntent.send()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ANotifHandler::class.java.name, opened.component?.className)
        val handler = Robolectric.buildActivity(ANotifHandler::class.java, opened).setup().get()
        // The handler only forwards to ASplash.
        val next = shadowOf(handler).nextStartedActivity
        assertEquals(ASplash::class.java.name, next.component?.className)
        return next
    }

    /** Starts ASplash with [intent] and returns the screen it opens after its version check. */
    fun splash(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(ASplash::class.java, intent).setup().get()
        // The version check answers asynchronously, so the wait lasts until ASplash starts the
        // next screen.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }
}
