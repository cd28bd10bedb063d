package app.map

import android.util.Log
import com.lantefen.troyhce.OnTokenRefreshResult
import com.lantefen.troyhce.ProMobileInterface

/**
 * The HCE library's answer to a push-token refresh; source 1 is Firebase, 2 is Huawei push.
 */
class TokenUpdateCallback(private val source: Int) : ProMobileInterface.OnTokenRefreshInterface {
    override fun onTokenRefreshed(result: OnTokenRefreshResult?) {
        // Any source other than 2 is labelled FCM.
        val pushService = if (source == 2) "HMS" else "FCM"
        // A null result is still logged, with null printed for code and description.
        Log.i("TROYHCE", "$pushService token refreshed :: ResultCode -> ${result?.resultCode} :: ${result?.resultDescription}")
    }
}
