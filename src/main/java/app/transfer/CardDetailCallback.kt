package app.transfer

import android.widget.RelativeLayout
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse
import com.lantefen.mobil.fragments.FWallet

/**
 * Details of a tapped wallet card. The HCE activation check is a blocking library call, so it runs
 * on a worker thread; it then opens the card details on the UI thread, where the progress started
 * by the tap is hidden.
 */
class CardDetailCallback(
    private val wallet: FWallet,
    private val cardInfo: CardsMWInfo,
    private val layout: RelativeLayout
) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        // This throws ClassCastException unless the response is a CardDetailResponse. A new thread
        // is started for each success.
        Thread(ActivatedCardCheckRunnable(wallet, response as CardDetailResponse, cardInfo, layout)).start()
    }

    override fun onFailure(response: BaseResponse, code: String, message: String) {
        // The back stack is cleared before the error alert opens, using the message that came with
        // the failure.
        wallet.clearBackStack()
        DialogUtils.showErrorAlert(wallet.context, message, false)
    }
}
