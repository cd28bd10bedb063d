package com.lantefen.mobil.activities

import android.content.Intent
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse

/**
 * Reply of merchants/getSTKMerchants.do sent from the express payment info page: opens the
 * donation merchant list with no merchant chosen beforehand.
 */
class ExpressStkMerchantsCallback(private val info: AExpressPaymentInfo) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        // The cast throws ClassCastException for any other response type, so this callback fits
        // only getSTKMerchants.
        val merchantsResponse = response as STKMerchantsResponse
        info.hideProgress()
        val bundle = ASTKDonate.sharedBundle
        bundle.putParcelable("STK_MERCH_RESPONSE_KEY", merchantsResponse)
        // "" is put rather than leaving the key out, so a merchant id left in the shared bundle by
        // an earlier start is overwritten.
        bundle.putString("STK_MERCH_ID", "")
        val intent = Intent(info, ASTKDonate::class.java)
        intent.putExtras(bundle)
        info.startActivity(intent)
    }

    override fun onError(response: BaseResponse?, code: String?, message: String?) {
        info.hideProgress()
        DialogUtils.showErrorAlert(info, message, false)
    }
}
