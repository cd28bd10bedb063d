package com.lantefen.mobil.activities

import android.content.Intent
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeBrandResponse

/**
 * Reply of digitalcode/getBrandList.do sent from the express payment info page: opens the brand
 * list with the response in DCB_RESPONSE_KEY.
 */
class ExpressDigitalCodeBrandsCallback(private val info: AExpressPaymentInfo) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        // The cast throws ClassCastException for any other response type, so this callback fits
        // only getBrandList.
        val brandResponse = response as DigitalCodeBrandResponse
        info.hideProgress()
        // The static bundle keeps keys from earlier starts. The Intent gets a copy of its current
        // content.
        val bundle = ADigitalCodeBrands.sharedBundle
        bundle.putParcelable("DCB_RESPONSE_KEY", brandResponse)
        val intent = Intent(info, ADigitalCodeBrands::class.java)
        intent.putExtras(bundle)
        info.startActivity(intent)
    }

    override fun onError(response: BaseResponse?, code: String?, message: String?) {
        info.hideProgress()
        DialogUtils.showErrorAlert(info, message, false)
    }
}
