/*
 * Finishes AOTPCardAdd after a card-list request, copying returned cards into the home state when
 * present. Success and error both hide progress and finish with result code -1, which is
 * Activity.RESULT_OK, so the caller sees success either way.
 */
package app.listeners

import android.content.Intent
import com.lantefen.mobil.activities.AOTPCardAdd
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import app.network.callbacks.ResponseCallback

class CardAddResultCallback(private val aOtpCardAdd: AOTPCardAdd) : ResponseCallback<BaseResponse> {

    override fun onSuccess(bexResponse: BaseResponse) {
        val response = bexResponse as CardsResponse
        aOtpCardAdd.hideProgress()
        if (response.cards != null) {
            aOtpCardAdd.getHomeState().cards = response.cards!!
            aOtpCardAdd.getHomeState().hasNotifications = true
            // notificationCount takes the response's blockedStatus. hasNotifications is set true
            // whenever a card list is returned, even an empty one.
            aOtpCardAdd.getHomeState().notificationCount = response.blockedStatus
        }
        aOtpCardAdd.setResult(-1, Intent())
        aOtpCardAdd.finish()
    }

    override fun onError(bexResponse: BaseResponse, status: String, statusDetail: String) {
        aOtpCardAdd.hideProgress()
        aOtpCardAdd.setResult(-1, Intent())
        aOtpCardAdd.finish()
    }
}
