package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Target of a tapped push notification (PushHandler). Hands the push on to ASplash, which routes
 * by its type (request money, rate, message, manual/campaign push) once the user is logged in;
 * the extras are read under the keys PushHandler writes and passed on under those ASplash reads.
 */
class ANotifHandler : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap without extras still reaches ASplash, with push id "-1" and every other field
        // empty.
        val extras = intent?.extras ?: Bundle()
        val splashIntent = Intent(this, ASplash::class.java).apply {
            putExtra("PUSH_ID_KEY", extras.getString("PUSH_ID_KEY", "-1"))
            putExtra("PUSH_TYPE_KEY", extras.getString("PUSH_TYPE_KEY", ""))
            putExtra("PUSH_USER_KEY", extras.getString("PUSH_USER_KEY", ""))
            // Title, explanation and message are read under the TRANSFER_ and MESSAGE_ keys but
            // passed on under PUSH_ keys; the campaign id goes on as "campaignId".
            putExtra("PUSH_TITLE_KEY", extras.getString("TRANSFER_TITLE_KEY", ""))
            putExtra("PUSH_EXP_KEY", extras.getString("TRANSFER_EXP_KEY", ""))
            putExtra("PUSH_MESSAGE_KEY", extras.getString("MESSAGE_KEY", ""))
            putExtra("campaignId", extras.getString("CAMPAIGNID_KEY", ""))
            // CLEAR_TASK with NEW_TASK drops the existing task, so ASplash starts as the only
            // screen and back cannot return to an older one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(splashIntent)
        finish()
    }

    companion object {
        /** Filled by PushHandler for each notification it posts. */
        val bundle = Bundle()
    }
}
