/*
 * Dialog click handler that starts deleting the card shown on the card details screen: it shows
 * progress, builds a CardDeleteRequest and subscribes DeleteCardCallback to the retrofit call.
 */
package app.listeners

import android.content.DialogInterface
import app.util.ApiCallHelper
import com.lantefen.mobil.activities.ACardDetails
import com.lantefen.mobil.core.network.bexrequests.CardDeleteRequest

class DeleteCardListener(private val cardDetails: ACardDetails) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        cardDetails.showProgress()

        // Every card field is read from cardDetailResponse, which must be set before the click or
        // the !! throws; the which argument is ignored, so any button wired to this listener
        // deletes.
        ApiCallHelper.subscribeWithCallbacks(
            cardDetails.retrofitManager().requestDeleteCard(
                cardDetails.userStorage().sessionToken,
                CardDeleteRequest(
                    cardDetails.userStorage().userId,
                    cardDetails.cardDetailResponse!!.cardName,
                    cardDetails.cardDetailResponse!!.tckn,
                    cardDetails.cardDetailResponse!!.msisdn,
                    cardDetails.cardDetailResponse!!.first6,
                    cardDetails.cardDetailResponse!!.last4,
                    cardDetails.cardDetailResponse!!.mainCard,
                    cardDetails.cardDetailResponse!!.receiverCard
                )
            ),
            cardDetails, DeleteCardCallback(cardDetails)
        )
    }
}
