/*
 * Handles the transfer-cards reply requested by AccountCallback. It saves the cards and blocked
 * status in the shared card state, builds a shared bundle holding start type 1 and the selected
 * card id, and then opens ASendMoney from the requesting activity.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.activities.ABase
import com.lantefen.mobil.activities.AOTPRegisterWithCard
import com.lantefen.mobil.activities.ASendMoney
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import app.push.DialogUtils

class CardsCallback(private val activity: ABase) : ResponseCallback<CardsResponse> {

    override fun onSuccess(response: CardsResponse) {
        val cardsResponse = response as CardsResponse

        val cards = cardsResponse.cards
        LoginManager.cardStateLazy.value.apply {
            notificationCount = cardsResponse.blockedStatus
            // cards!! throws on a null card list, after notificationCount has already been
            // updated.
            this.cards = cards!!
            hasNotifications = true
        }

        // The bundle is kept in a static field on ASendMoney and is also passed as the intent
        // extras.
        ASendMoney.sharedBundle = Bundle().apply {
            putInt("START_TYPE_KEY", 1)
        }

        // The card id comes from the stored card state, not from this reply.
        val qrId = LoginManager.cardStateLazy.value.selectedCardId
        ASendMoney.sharedBundle!!.putString("QR_ID_KEY", qrId)

        val intent = Intent(activity, ASendMoney::class.java).apply {
            putExtras(ASendMoney.sharedBundle!!)
        }
        activity?.startActivity(intent)
        if (LoginManager.authState.isDeepLinkHandled) {
            LoginManager.authState.isDeepLinkHandled = false
        }
        // Only AOTPRegisterWithCard is finished with RESULT_OK; other activities are left running.
        when (activity) {
            is AOTPRegisterWithCard -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun onError(response: CardsResponse, code: String, message: String) {
        response as CardsResponse
        DialogUtils.showErrorAlert(activity, message, true)
    }
}
