package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Returns to the merchant: opens EHANDLER_BACKURL_KEY and closes the app's task. The screen has no
 * view; starting it throws ActivityNotFoundException when no app handles the back URL, which its
 * callers catch.
 */
class AExiter : ABase() {

    companion object Launcher {
        /** Filled by the caller before start (EHANDLER_BACKURL_KEY, EHANDLER_FINISH_KEY). */
        @JvmField
        val extras = Bundle()

        @JvmStatic
        fun start(activity: Activity) {
            // the merchant URL is resolved here, so a missing handler surfaces in the caller; a
            // finish-only exit opens no URL
            val url = extras.getString("EHANDLER_BACKURL_KEY")
            if (!extras.getBoolean("EHANDLER_FINISH_KEY")) activity.packageManager.let {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(it)
                    ?: throw android.content.ActivityNotFoundException(url)
            }
            val intent = Intent(activity, AExiter::class.java)
            intent.putExtras(extras)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("EHANDLER_BACKURL_KEY")
        val finishOnly = intent.getBooleanExtra("EHANDLER_FINISH_KEY", false)
        if (!finishOnly && !url.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        finishAffinity()
    }
}
