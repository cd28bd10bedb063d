/*
 * Reacts to the card delete request sent from the card details screen. Both outcomes log the
 * result to analytics and set updateCardListOnline. Success also tracks an Adjust event and may
 * schedule removal of the card's HCE copy before calling onDeleteComplete. An error either
 * completes the same way with a toast or hides progress and shows the server message in an alert.
 */
package app.listeners

import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ACardDetails
import com.lantefen.mobil.core.network.bexresponses.CardDeleteResponse
import app.network.callbacks.ResponseCallback
import app.push.AppAnalytics
import app.push.DialogUtils
import app.callbacks.WalletHelper
import java.util.Locale

internal class DeleteCardCallback(private val cardDetails: ACardDetails) : ResponseCallback<CardDeleteResponse> {

    override fun onSuccess(baseResponse: CardDeleteResponse) {
        Adjust.trackEvent(
            AdjustEvent(cardDetails.getString(R.string.adjust_delete_card_token))
        )

        // The HCE delete is scheduled only when cardId is non-empty, the detail response reports
        // HCE as available and the payment session finds the screen eligible; cardDetailResponse
        // must be set here or the !! throws.
        cardDetails.cardId?.also {
            if (!it.isNullOrEmpty() && cardDetails.cardDetailResponse!!.hceAvailable) {
                if (cardDetails.paymentSession.isEligible(cardDetails)) {
                    WalletHelper.scheduleHceDelete(cardDetails.applicationContext, it)
                }
            }
        }

        AppAnalytics.logDeleteCard(true)
        cardDetails.userStorage().updateCardListOnline = true
        cardDetails.onDeleteComplete()
    }

    override fun onError(
        baseResponse: CardDeleteResponse?,
        headerMessage: String?,
        bodyMessage: String?
    ) {
        AppAnalytics.logDeleteCard(false)
        cardDetails.userStorage().updateCardListOnline = true

        // A body message equal to the text "null" is handled as a finished deletion: a toast
        // confirms it and onDeleteComplete runs as it does on success.
        if (bodyMessage == "null") {
            val message = cardDetails.getString(R.string.toast_message_card_is_deleted)
            val env = "prod".lowercase(Locale.getDefault())
            if (env == "dev") {
                for (i in 0..2) {
                    Toast.makeText(cardDetails, message, Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(cardDetails, message, Toast.LENGTH_SHORT).show()
            }
            cardDetails.onDeleteComplete()
        } else {
            cardDetails.hideProgress()
            DialogUtils.showAlert(
                cardDetails, cardDetails.getString(R.string.error_title), bodyMessage
            )
        }
    }
}
