/*
 * Reacts to the check of whether merchant-group QR payment is enabled. If it is, it builds a
 * payment request from the wallet config, user id, current time and device info, then sends it
 * with PaymentMerchantGroupQrCallback taking the result. Otherwise it shows the server's error
 * description or a fallback message chosen by the session's verification state.
 */
package app.listeners

import app.util.ApiCallHelper
import app.push.DeviceInfoFactory
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexrequests.PaymentMerchantGroupQrRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.MerchantGroupQrEnabledResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MerchantQrCallback(private val payment: APayment) : ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        val merchantGroupQrEnabledResponse = response as MerchantGroupQrEnabledResponse
        // A null flag throws here rather than being read as disabled.
        if (merchantGroupQrEnabledResponse.qrEnabled!!) {
            val data = payment.walletSession().walletConfig!!
            val callback = PaymentMerchantGroupQrCallback(payment)
            val sdf = SimpleDateFormat("", Locale.getDefault())

            val txDateString = sdf.format(Date())
            // Constructor arguments are positional: title, user id, subtitle, timestamp, code,
            // status, three device fields, then detail. Dots are stripped from the code, so
            // "1.2.3" is sent as "123".
            val request = PaymentMerchantGroupQrRequest(
                    data.title,
                    payment.userStorage.userId,
                    data.subtitle,
                    txDateString,
                    data.code!!.replace(".", ""),
                    data.status,
                    DeviceInfoFactory.buildDeviceInfo(payment, payment.securePrefs.value).deviceTypeCode,
                    DeviceInfoFactory.buildDeviceInfo(payment, payment.securePrefs.value).deviceType,
                    DeviceInfoFactory.buildDeviceInfo(payment, payment.securePrefs.value).deviceOs,
                    data.detail
            )
            // Sent with the stored session token; the callback created above receives the result.
            ApiCallHelper.subscribeWithCallbacks(payment.retrofitManager.requestPaymentMerchantGroupQr(payment.userStorage.sessionToken, request), payment, callback)
        } else {
            val errorDesc = merchantGroupQrEnabledResponse.errorDesc ?: ""
            if (errorDesc.isEmpty()) {
                // With no error text from the server, the message depends on whether the wallet
                // session is verified.
                val message = if (payment.walletSession().isVerified)
                    payment.getString(R.string.qr_not_enabled_for_qr)
                else {
                    payment.getString(R.string.group_deeplink_merchant_not_able_to_pay_with_link)
                }
                payment.showMessage(message)
            } else {
                payment.showMessage(errorDesc)
            }
        }
    }

    override fun onError(response: BaseResponse?, code: String, meta: String) {
        payment.hideProgress()
        payment.showMessage(meta)
    }
}
