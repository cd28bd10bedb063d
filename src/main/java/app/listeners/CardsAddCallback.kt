/*
 * Caches a fetched card list in user storage, then signals AOTPCardAdd through its static
 * onCardsLoaded, which runs after both success and error.
 */
package app.listeners

import com.lantefen.mobil.activities.AOTPCardAdd
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import app.network.callbacks.ResponseCallback

class CardsAddCallback(private val aOtpCardAdd: AOTPCardAdd) : ResponseCallback<BaseResponse> {

    override fun onSuccess(bexResponse: BaseResponse) {
        val response = bexResponse as CardsResponse
        // A null or empty list leaves the stored cards and the isCardsUpdated flag untouched, so
        // previously cached cards stay in place.
        if (response.cards != null && !response.cards!!.isEmpty()) {
            val userStorage = aOtpCardAdd.getUserStorage()
            userStorage.userCards = response.cards!!
            userStorage.isCardsUpdated = true
        }
        AOTPCardAdd.onCardsLoaded(aOtpCardAdd)
    }

    override fun onError(bexResponse: BaseResponse, status: String, statusDetail: String) {
        AOTPCardAdd.onCardsLoaded(aOtpCardAdd)
    }
}
