/*
 * Finds the Activity behind a Context by unwrapping wrappers, and holds two mutable shared fields.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    @JvmField
    var enabled = false
    @JvmField
    var delaySeconds = 12

    @JvmStatic
    fun getActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        }
        // Recurses into base contexts until it reaches an Activity, or a context that is not a
        // wrapper, which gives null.
        return if (context is ContextWrapper) {
            getActivity(context.getBaseContext())
        } else null
    }
}
