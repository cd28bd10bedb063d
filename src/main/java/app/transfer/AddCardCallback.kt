/*
 * Handles the server reply to a card number check started from CardNumberFragment. Both outcomes
 * first clear the fragment's back stack. Success marks the number valid on the hosting AAddCard
 * screen and moves it to the CVC step. Failure shows the server's error message in an alert, and
 * also marks the number invalid when the host is AAddCard.
 */
package app.transfer

import app.listeners.DialogClickHandler
import app.push.DialogUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.models.enums.AddCardPosition
import ui.FocusRunnable
import app.network.callbacks.ResponseCallback

class AddCardCallback constructor(val fragment: CardNumberFragment) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        fragment.clearBackStack()
        if (fragment.activity is AAddCard) {
            (fragment.activity as AAddCard).setCardNumberValid(true)
            (fragment.activity as AAddCard).moveToPosition(AddCardPosition.CVC)
            // Posting queues the focus change on the focused view, so it runs after the position
            // move has been handled; nothing happens if no view has focus.
            fragment.activity?.currentFocus?.apply {
                post(FocusRunnable(this, 1))
            }
        }
    }

    override fun onError(response: BaseResponse, errorCode: String, errorMessage: String) {
        fragment.clearBackStack()
        if (fragment.activity is AAddCard) {
            (fragment.activity as AAddCard).setCardNumberValid(false)
            DialogUtils.showAlertWithListener(
                fragment.context, fragment.getString(R.string.error_title),
                errorMessage, DialogClickHandler(fragment, 4)
            )
        } else {
            DialogUtils.showAlertWithListener(
                fragment.context, fragment.getString(R.string.error_title),
                errorMessage, DialogClickHandler(fragment, 4)
            )
        }
    }
}
