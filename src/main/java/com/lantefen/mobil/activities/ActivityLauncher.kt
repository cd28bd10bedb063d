package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent

/**
 * Starts a screen for a result from a fragment's activity; nothing happens without an activity.
 */
object ActivityLauncher {
    @JvmStatic
    fun launch(requestCode: Int, activity: Activity?, screen: Class<*>) {
        // With a null activity the safe call skips the arguments too, so no Intent is built and
        // nothing starts.
        activity?.startActivityForResult(Intent(activity, screen), requestCode)
    }
}
