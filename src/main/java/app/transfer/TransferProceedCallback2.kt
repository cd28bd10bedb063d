/*
 * On success, it stores the incoming-transfer list and copies the fragment's selected card into
 * user storage. It then fills the stored transfer-proceed request with the card's digits, the
 * user's identity and device data, and opens ASendMoney for result with request code 10. On error
 * it clears the back stack and shows the server message.
 */
package app.transfer

import android.content.Intent
import android.os.Bundle
import com.lantefen.mobil.activities.ASendMoney
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.TransferListResponse
import app.network.callbacks.ResponseCallback
import app.push.DeviceInfoFactory
import app.push.DialogUtils

class TransferProceedCallback2(
    private val fragment: SendMoneyFragment
): ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse?) {
        // This cast fails on a null response or another type, and it smart-casts the response for
        // the lines below.
        response as TransferListResponse
        fragment.clearBackStack()

        fragment.transferState.incomingTransfers = response.transferObj ?: emptyList()
        // The selected card is copied into storage before the request is read. The assertion
        // requires that a transferProceedRequest was stored earlier.
        val request = fragment.transferState.userStorage.also {
            it.selectedCard = fragment.selectedCard
        }.transferProceedRequest!!

        request.apply {

            // The receiver fields are reset to empty strings, so nothing carries over from an
            // earlier use of the stored request.
            transferTypes = ""
            receiverTckno = ""
            receiverMsisdn = ""

            senderChannelType = "C"
            // The assertion requires a card to be selected on the fragment when the response
            // arrives.
            senderFirst6 = fragment.selectedCard!!.first6Digits
            senderLast4 = fragment.selectedCard!!.last4Digits

            val user = fragment.userInfoProvider
            userId = user.userId
            senderTckn = user.citizenId.toString()
            mobileChannel = "1"
            mobileDevice = DeviceInfoFactory.getDeviceTypeCode(fragment.requireContext())

            // The same empty bundle goes into the static sharedBundle and into the intent extras.
            val bundle = Bundle()
            ASendMoney.sharedBundle = bundle
            val intent = Intent(fragment.activity, ASendMoney::class.java)
            intent.putExtras(bundle)
            // If the fragment is no longer attached, activity is null and no screen is started.
            fragment.activity?.startActivityForResult(intent, 10)

        }

    }

    override fun onError(response: BaseResponse?, code: String?, message: String?) {
        response as TransferListResponse?
        fragment.clearBackStack()
        DialogUtils.showErrorAlert(fragment.context, message, false)
    }
}
