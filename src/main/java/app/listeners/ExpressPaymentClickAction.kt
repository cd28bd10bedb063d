/*
 * Dispatches a tap on an express-payment menu entry. Based on the menu's name, it logs an
 * analytics event, shows progress and starts one of three requests. The result goes to a matching
 * callback bound to AExpressPaymentInfo.
 */
package app.listeners

import app.actions.BaseAction
import app.push.AppAnalytics
import app.util.ApiCallHelper
import com.lantefen.mobil.activities.AExpressPaymentInfo
import com.lantefen.mobil.activities.ExpressDigitalCodeBrandsCallback
import com.lantefen.mobil.activities.ExpressPaymentCodeCallback
import com.lantefen.mobil.activities.ExpressStkMerchantsCallback
import com.lantefen.mobil.core.network.bexrequests.CreatePaymentCodeRequest
import com.lantefen.mobil.core.network.bexrequests.DigitalCodeBrandRequest

class ExpressPaymentClickAction(private val info: AExpressPaymentInfo) : BaseAction() {

	override fun run() {
		val paymentMenu = info.paymentMenu!!

		// A null name, like any name other than the three handled below, does nothing, so no
		// progress indicator is shown.
		if (paymentMenu.name == null) {
			return
		}
		val retrofitManager = info.retrofitManager
		val userStorage = info.userStorage

		// Each branch shows progress before subscribing. Each request is built from the stored
		// session token, and where needed the user id, with info passed as the host for the call.
		when (paymentMenu.name) {
			"DigitalCode" -> {
				AppAnalytics.logEvent("ExpDigitalClick")
				info.showProgress()
				ApiCallHelper.subscribeWithCallbacks(
						retrofitManager.requestDigitalCodeBrandList(userStorage.sessionToken, DigitalCodeBrandRequest(userStorage.userId)),
						info,
						ExpressDigitalCodeBrandsCallback(info))
			}
			"Kasa" -> {
				AppAnalytics.logEvent("ExpKasaClick")
				info.showProgress()
				ApiCallHelper.subscribeWithCallbacks(
						retrofitManager.requestCreatePaymentCode(userStorage.sessionToken, CreatePaymentCodeRequest(userStorage.userId, "")),
						info,
						ExpressPaymentCodeCallback(info, paymentMenu))
			}
			"Donation" -> {
				AppAnalytics.logEvent("ExpDonateClick")
				info.showProgress()
				ApiCallHelper.subscribeWithCallbacks(
						retrofitManager.requestSTKMerchants(userStorage.sessionToken),
						info,
						ExpressStkMerchantsCallback(info))
			}
		}
	}
}
