/*
 * Handles the cancel-payment response. On success, it logs the cancellation, builds a back URL
 * from the CancelPaymentResponse, writes it into AExiter.extras and launches AExiter. On error, it
 * closes the activity's task stack with finishAffinity.
 */
package app.push

import android.app.Activity
import android.content.ActivityNotFoundException
import com.lantefen.mobil.activities.AExiter
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CancelPaymentResponse
import app.network.callbacks.ResponseCallback
import app.util.ResultCodes

class PaymentCancelCallback(private val activity: Activity) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        // The cast assumes the call was made with a CancelPaymentResponse; any other BaseResponse
        // throws ClassCastException.
        val cancelPaymentResponse = response as CancelPaymentResponse
        AppAnalytics.logCancelPayment(1)
        // A null fromMobileApp makes onSuccess return before any screen is
        // launched.
        val fromMobileApp: Boolean = try {
            cancelPaymentResponse.fromMobileApp!!
        } catch (ignore: NullPointerException) {
            return
        }
        try {
            if (fromMobileApp) {
                // In the app branch, the URL is mcUrl followed by the token; a null mcUrl,
                // attribute or token throws NullPointerException, which the catch below does not
                // cover.
                val mcUrl = cancelPaymentResponse.mcUrl!!
                val cancelUrlAttribute = cancelPaymentResponse.cancelUrlAttribute!!
                val url = mcUrl + cancelUrlAttribute.token!!
                AExiter.extras.apply {
                    // The URL and a false finish flag are written into AExiter.extras before
                    // AExiter.Launcher.start, so they are in place when the launch happens.
                    putString("EHANDLER_BACKURL_KEY", url)
                    putBoolean("EHANDLER_FINISH_KEY", false)
                }
                AExiter.Launcher.start(activity)
            } else {
                val cancelUrlAttribute = cancelPaymentResponse.cancelUrlAttribute!!
                // Otherwise, the token is placed between a fixed payment-page prefix and suffix.
                val url = "https://www.payments.example/pay/mobile/_payment/" +
                        cancelUrlAttribute.token +
                        "/redirectMerchant.page"
                AExiter.extras.apply {
                    putString("EHANDLER_BACKURL_KEY", url)
                    putBoolean("EHANDLER_FINISH_KEY", false)
                }
                AExiter.Launcher.start(activity)
            }
        } catch (ignore: ActivityNotFoundException) {
        }
    }

    override fun onError(response: BaseResponse, code: String, message: String) {
        val errorResponse = response as CancelPaymentResponse
        val finishCode = ResultCodes.code
        // finishAffinity closes this activity and every activity below it in the same task that
        // shares its affinity.
        activity.finishAffinity()
    }
}
