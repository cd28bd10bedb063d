package app.map

import android.util.Log

/**
 * Logs the receiver at debug level under the given tag.
 */
fun String.getLog(tag: String = "MapRepository") {
    // With no tag given, the message is logged under "MapRepository".
    Log.d(tag, this)
}
