/*
 * On success it shows a RoundUpStkSheet filled with the STK merchant list, with the payment screen
 * as its listener. On error it shows an error alert with the meta text. Progress is hidden in both
 * cases.
 */
package app.listeners

import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.transfer.RoundUpStkSheet
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse

class StkMerchantsCallback(private val payment: APayment) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse) {
        val stkMerchantsResponse = response as STKMerchantsResponse

        payment.hideProgress()

        val sheet = RoundUpStkSheet()
        // Listener and data are set before show, so the sheet has both when it is displayed.
        sheet.roundUpStkListener = payment
        sheet.stkMerchantsResponse = stkMerchantsResponse
        sheet.show(payment.supportFragmentManager, sheet.tag)
    }

    override fun onError(response: BaseResponse?, code: String, meta: String) {
        val donationResponse = response as STKMerchantsResponse?
        payment.hideProgress()
        DialogUtils.showErrorAlert(payment, meta, false)
    }

}
