/*
 * Keeps in-memory payment-flow state: request flags, the last menu response with menus grouped by
 * type, an eligibility cache and link-routing flags. reset clears the request, menu, campaign and
 * eligibility-cache state. It leaves isCancelled, pushObject, hasPendingEligibility, the link
 * flags and activities as they are.
 */
package payment.state

import android.app.Activity
import android.content.Context
import com.lantefen.mobil.core.network.bexdomain.Campaign
import com.lantefen.mobil.core.network.bexdomain.PaymentMenu
import com.lantefen.mobil.core.network.bexresponses.PaymentMenuListResponse
import com.lantefen.mobil.core.network.models.entities.PushObject
import com.lantefen.troyhce.ProMobileInterface

class PaymentSession {

    var isBusy = false
    var isLoaded = false

    var lastRequestType = ""
    var lastRequestId = ""
    var isRefreshing = false
    var isSubmitted = false
    /**
     * Not cleared by reset, unlike the other request flags.
     */
    var isCancelled = false

    var menuResponse = PaymentMenuListResponse()
    /**
     * reset replaces this map rather than clearing it, so a reference taken before a reset keeps
     * the old contents.
     */
    var menusByType = HashMap<Int, ArrayList<PaymentMenu>>()
    var selectedMenuId = ""

    // eligibility
    var pushObject: PushObject? = null
    var hasPendingEligibility = false
    var cachedEligible: Boolean? = null
    /**
     * The library check runs only while hasPendingEligibility is true and no answer is cached; its
     * answer is then kept until reset. With no pending flag and no cached answer, the method
     * returns false without calling out.
     */
    fun isEligible(context: Context) : Boolean {
        if (cachedEligible == null && hasPendingEligibility) {
            cachedEligible = ProMobileInterface.checkIfEligible(" ", context)
        }
        return cachedEligible ?: false
    }

    // Set by the splash from a pending link and read by the routing after login; reset leaves them.
    var isTransferCards = false
    var isDeferredPayment = false
    var refNo: String? = null
    var otpNumber: String? = null
    var isDeepLinkHandled = false

    var campaigns: List<Campaign> = ArrayList()
    var activities: List<Activity>? = null

    init {
        reset()
    }

    fun reset() {
        isBusy = false
        isLoaded = false
        lastRequestType = ""
        lastRequestId = ""
        isRefreshing = false
        isSubmitted = false
        menuResponse = PaymentMenuListResponse()
        menusByType = HashMap()
        selectedMenuId = ""
        campaigns = ArrayList()
        cachedEligible = null
    }
}
