/*
 * Saves the fetched card list into the card details screen's user storage, marks the cards as
 * updated and reloads them with refresh always true; an error triggers only the same reload.
 */
package app.listeners

import com.lantefen.mobil.activities.ACardDetails
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import app.network.callbacks.ResponseCallback

internal class CardsCallback(private val cardDetails: ACardDetails) : ResponseCallback<CardsResponse> {

    private val refresh = true

    override fun onError(
        baseResponse: CardsResponse?,
        headerMessage: String?,
        bodyMessage: String?
    ) {
        cardDetails.loadCards(refresh)
    }

    override fun onSuccess(baseResponse: CardsResponse) {
        // A null list is treated as empty. An empty list while citizenType is 2 resets citizenType
        // to 0 before the list is stored.
        val cards = baseResponse.cards ?: ArrayList()

        if (cards.isEmpty() && cardDetails.userStorage().citizenType == 2) {
            cardDetails.userStorage().citizenType = 0
        }
        cardDetails.userStorage().userCards = cards
        cardDetails.userStorage().isCardsUpdated = true
        cardDetails.loadCards(refresh)
    }
}
