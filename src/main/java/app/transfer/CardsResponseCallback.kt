/*
 * Stores a fetched card list and blocked status in the fragment's shared state, then clears the
 * back stack and redraws the card pages; on error it clears the back stack and shows the message.
 */
package app.transfer

import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CardsResponse

class CardsResponseCallback(private val fragment: CardSelectFragment) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        // The cast throws if the response is not a CardsResponse, and response.cards must be
        // non-null for the !! below.
        response as CardsResponse
        var tmpCards: List<CardsMWInfo>? = ArrayList<CardsMWInfo>()
        tmpCards = response.cards
        fragment.cardsState.notificationCount = response.blockedStatus
        fragment.cardsState.cards = tmpCards!!
        fragment.cardsState.hasNotifications = true
        fragment.clearBackStack()
        fragment.showCards(fragment.cardsState.cards)

    }

    override fun onError(response: BaseResponse, code: String, message: String) {
        response as CardsResponse
        fragment.clearBackStack()
        DialogUtils.showErrorAlert(fragment.context, message, true)
    }
}
