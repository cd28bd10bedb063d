package com.lantefen.mobil.activities

import android.content.Intent
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.core.network.bexdomain.PaymentMenu
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CreatePaymentCodeResponse
import com.lantefen.mobil.core.network.models.enums.CodePaymentType

/**
 * Reply of paymentCode/createPaymentCode.do sent from the express payment info page: opens the
 * code payment screen with the code and the menu's display and polling settings.
 */
class ExpressPaymentCodeCallback(
    private val info: AExpressPaymentInfo,
    private val paymentMenu: PaymentMenu
) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        // The cast throws ClassCastException for any other response type, so this callback fits
        // only createPaymentCode.
        val codeResponse = response as CreatePaymentCodeResponse
        info.hideProgress()
        // The display and polling settings belong to the menu, not to the reply.
        codeResponse.showCode = paymentMenu.showCode
        codeResponse.showQr = paymentMenu.showQr
        codeResponse.wait = paymentMenu.waitToPull
        codeResponse.factor = paymentMenu.pullFactor

        // Both keys are overwritten on each start, so no code or type from an earlier start
        // carries into this one.
        val bundle = ACodePayment.sharedBundle
        bundle.putParcelable("PAYMENT_CODE_RESPONSE_KEY", codeResponse)
        // Every code created from this page opens as the KASA type.
        bundle.putParcelable("CODE_PAYMENT_TYPE", CodePaymentType.KASA)
        val intent = Intent(info, ACodePayment::class.java)
        intent.putExtras(bundle)
        info.startActivity(intent)
    }

    override fun onError(response: BaseResponse?, code: String?, message: String?) {
        info.hideProgress()
        DialogUtils.showErrorAlert(info, message, false)
    }
}
