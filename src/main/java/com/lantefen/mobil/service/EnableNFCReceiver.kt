/*
 * Handles broadcasts from notification actions. For "OPEN_ACTION" it opens the system screen that
 * asks the user to make HCEService the default payment service. For every broadcast it then
 * cancels the notification whose id arrives in the "NOTIFICATION_ID" extra.
 */
package com.lantefen.mobil.service

import androidx.core.app.NotificationManagerCompat
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.nfc.cardemulation.CardEmulation

class EnableNFCReceiver : BroadcastReceiver() {

    @TargetApi(android.os.Build.VERSION_CODES.KITKAT)
    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context or intent nothing can be started or cancelled.
        if (context == null || intent == null) return

        if ("OPEN_ACTION" == intent.action) {
            // Ask the user to make this app the default payment service
            val settingsIntent = Intent().apply {
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = CardEmulation.ACTION_CHANGE_DEFAULT
                putExtra("component", ComponentName(context, HCEService::class.java))
                putExtra("category", CardEmulation.CATEGORY_PAYMENT)
            }
            context.startActivity(settingsIntent)
        }

        val manager = NotificationManagerCompat.from(context)
        // A missing extra falls back to 0, so the notification with id 0 is cancelled.
        val cancelId = intent.getIntExtra("NOTIFICATION_ID", 0)
        manager.cancel(cancelId)
    }
    
}
