/*
 * Shows the express payment menu held by PaymentSession in a RecyclerView and acts as the
 * adapter's listener for card and info taps. A tap, or a pending deep link handled in
 * onViewCreated, is routed by the entry's name to one of three flows: digital codes, donation or
 * Kasa. Each flow sends one request through RetroFitManager with the stored session token and
 * clears the back stack when the result arrives. On success it puts the response into the target
 * activity's shared Bundle and starts that activity; on failure it shows an error alert.
 */
package app.transfer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.lantefen.mobil.R
import com.lantefen.mobil.activities.ACodePayment
import com.lantefen.mobil.activities.ADigitalCodeBrands
import com.lantefen.mobil.activities.AExpressPaymentInfo
import com.lantefen.mobil.activities.ASTKDonate
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.PaymentMenu
import com.lantefen.mobil.core.network.bexrequests.CreatePaymentCodeRequest
import com.lantefen.mobil.core.network.bexrequests.DigitalCodeBrandRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CreatePaymentCodeResponse
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeBrandResponse
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse
import com.lantefen.mobil.core.network.models.enums.CodePaymentType

import app.adapters.PaymentMenuAdapter
import app.network.callbacks.ResponseCallback
import app.push.AppAnalytics
import app.push.DialogUtils
import app.support.DeepLinkParser
import app.util.ApiCallHelper
import bindings.ExpressPaymentBinding
import org.koin.android.ext.android.inject
import payment.state.PaymentSession
import payment.state.UserStorage
import util2.ViewFinder

import java.util.HashMap

class ExpressPaymentFragment : BaseFragment(), PaymentMenuAdapter.OnPaymentMenuListener {
    /**
     * The three dependencies are injected lazily, and each is resolved on its first .value access.
     */
    private val sessionLazy: Lazy<UserStorage> = inject()
    private val menuListLazy: Lazy<PaymentSession> = inject()
    private val retrofitLazy: Lazy<RetroFitManager> = inject()
    /**
     * Set in onCreateView. onViewCreated reads it, so using it before the view exists makes
     * lateinit throw.
     */
    internal lateinit var binding: ExpressPaymentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_express_payment, null, false)
        // The list view is required. If the inflated layout lacks it, creation fails at once with
        // the resource name in the message, rather than building a binding with a null list.
        val rvExpressPayment = ViewFinder.findChildViewById(root, R.id.rv_express_payment) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.rv_express_payment)))
        val binding = ExpressPaymentBinding(root as RelativeLayout, rvExpressPayment)
        this.binding = binding

        return when (3) {
            1 -> binding.root as RelativeLayout
            else -> binding.root as RelativeLayout
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached only when the session holds a non-empty menu list. The safe-call
        // chain turns a missing response or list into false, so the !! on the next line cannot
        // meet null.
        if (menuListLazy.value.menuResponse?.paymentMenuList?.isNotEmpty() == true) {
            (binding.rvExpressPayment as RecyclerView).adapter = PaymentMenuAdapter(context, menuListLazy.value.menuResponse?.paymentMenuList!!, this)
        }
        // A pending deep link is acted on only if it carries key "a", the menu id to open. "mid"
        // optionally names a donation merchant and defaults to an empty string.
        if (DeepLinkParser.pendingParams.containsKey("a")) {
            val d_type = DeepLinkParser.pendingParams["a"]
            val d_merchID = if (DeepLinkParser.pendingParams.containsKey("mid")) DeepLinkParser.pendingParams["mid"] else ""
            // The shared params are replaced before they are acted on, so a second view creation
            // does not replay the same link.
            DeepLinkParser.pendingParams = HashMap()
            var target: PaymentMenu? = null;
            // If no adapter was attached above, the cast fails, and if "a" is not numeric, toInt
            // throws. Either way the exception is swallowed and target stays null, so nothing
            // opens.
            try {
                val menus = ((binding.rvExpressPayment as RecyclerView).adapter as PaymentMenuAdapter).menus
                for(i in 0 until menus.size) {
                    // Linear search for the first entry whose paymentMenuId equals the parsed id.
                    // For example, a = "3" stops at the first entry with id 3.
                    if(menus[i].paymentMenuId == d_type?.toInt()) {
                        target = menus[i]
                        break
                    }
                }
            } catch (e: Exception) {
            }
            // Dispatch mirrors onCardClick, except that the donation flow receives the link's
            // merchant id. An entry with any other name does nothing.
            if (target != null) {
                when (target.name) {
                    "DigitalCode" -> openDigitalCodes()
                    "Donation" -> openDonation(d_merchID!!)
                    "Kasa" -> openKasa(target)
                }
            }
        }
    }

    /**
     * Logs an analytics event for each of the three known names, then opens the info screen for
     * any entry, known or not.
     */
    override fun onInfoClick(paymentMenu: PaymentMenu) {
        when (paymentMenu.name) {
            "DigitalCode" -> {
                AppAnalytics.logEvent("ExpDigitalInfoClick")
            }
            "Donation" -> {
                AppAnalytics.logEvent("ExpDonateInfoClick")
            }
            "Kasa" -> {
                AppAnalytics.logEvent("ExpKasaInfoClick")
            }
        }
        // The entry is carried in the info activity's shared Bundle, which is copied into the
        // Intent's extras. The start is skipped when the fragment has no context.
        val infoBundle: Bundle = AExpressPaymentInfo.sharedBundle
        infoBundle.putParcelable("PAYMENT_MENU_KEY", paymentMenu)
        context?.let {
            val intent = Intent(it, AExpressPaymentInfo::class.java)
            intent.putExtras(infoBundle)
            it.startActivity(intent)
        }
    }

    /**
     * Card taps start the same flows as deep links, but donation starts with an empty merchant id.
     */
    override fun onCardClick(paymentMenu: PaymentMenu) {
        when (paymentMenu.name) {
            "DigitalCode" -> openDigitalCodes()
            "Donation" -> openDonation("")
            "Kasa" -> openKasa(paymentMenu)
        }
    }

    /**
     * Requests the digital code brand list for the current user. ApiCallHelper hands the outcome
     * to the callbacks below, and hideProgress has already run by then.
     */
    fun openDigitalCodes() {
        AppAnalytics.logEvent("ExpDigitalClick")
        hideProgress()

        val retrofit = retrofitLazy.value
        val session = sessionLazy.value
        val digitBrandReq = DigitalCodeBrandRequest(session.userId)

        ApiCallHelper.subscribeWithCallbacks(
                retrofit.requestDigitalCodeBrandList(session.sessionToken, digitBrandReq),
                context, object : ResponseCallback<BaseResponse> {
            override
            fun onSuccess(baseResponse: BaseResponse) {
                // The success response is cast to the brand-list type, so any other subtype here
                // would throw ClassCastException.
                val digitBrandResponse: DigitalCodeBrandResponse = baseResponse as DigitalCodeBrandResponse
                clearBackStack()
                // The activity's shared Bundle is reused on every launch. Putting the same key
                // again replaces the value from an earlier launch.
                val bundle = ADigitalCodeBrands.sharedBundle
                bundle.putParcelable("DCB_RESPONSE_KEY", digitBrandResponse)
                context?.let {
                    val intent = Intent(it, ADigitalCodeBrands::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }

            override
            fun onError(baseResponse: BaseResponse, errorCode: String?, errorMessage: String?) {
                // Both callbacks clear the back stack before showing their result.
                clearBackStack()
                DialogUtils.showErrorAlert(getContext(), errorMessage, false)
            }
        })
    }

    /**
     * Creates a payment code for the user. On success, the menu entry's showCode, showQr,
     * waitToPull and pullFactor values are copied onto the response, so the code screen receives
     * them in one object.
     */
    fun openKasa(paymentMenu: PaymentMenu) {
        AppAnalytics.logEvent("ExpKasaClick")
        hideProgress()
        val retrofit = retrofitLazy.value
        val session = sessionLazy.value
        val createPaymentCodeRequest = CreatePaymentCodeRequest(session.userId, "");

        ApiCallHelper.subscribeWithCallbacks(
                retrofit.requestCreatePaymentCode(session.sessionToken, createPaymentCodeRequest),
                context, object : ResponseCallback<BaseResponse> {
            override
            fun onSuccess(baseResponse: BaseResponse) {
                val response = baseResponse as CreatePaymentCodeResponse
                clearBackStack()
                response.showCode = paymentMenu.showCode
                response.showQr = paymentMenu.showQr
                response.wait = paymentMenu.waitToPull
                response.factor = paymentMenu.pullFactor

                val bundle = ACodePayment.sharedBundle
                bundle.putParcelable("PAYMENT_CODE_RESPONSE_KEY", response)
                // The KASA payment type travels under its own key next to the response.
                bundle.putParcelable("CODE_PAYMENT_TYPE", CodePaymentType.KASA)
                context?.let {
                    val intent = Intent(it, ACodePayment::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }

            override
            fun onError(baseResponse: BaseResponse, errorCode: String?, errorMessage: String?) {
                clearBackStack()
                DialogUtils.showErrorAlert(getContext(), errorMessage, false)
            }
        })
    }

    /**
     * merchID is empty when the flow starts from a card tap and holds the deep link's "mid" value
     * otherwise. It is passed unchanged, together with the merchant list, to the donation screen.
     */
    fun openDonation(merchID: String) {
        AppAnalytics.logEvent("ExpDonateClick")
        hideProgress()
        val retrofit = retrofitLazy.value
        val session = sessionLazy.value

        ApiCallHelper.subscribeWithCallbacks(
                retrofit.requestSTKMerchants(session.sessionToken),
                context, object : ResponseCallback<BaseResponse> {
            override
            fun onSuccess(baseResponse: BaseResponse) {
                val response: STKMerchantsResponse = baseResponse as STKMerchantsResponse

                clearBackStack()
                val bundle = ASTKDonate.sharedBundle
                bundle.putParcelable("STK_MERCH_RESPONSE_KEY", response)
                bundle.putString("STK_MERCH_ID", merchID)
                context?.let {
                    val intent = Intent(it, ASTKDonate::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }

            override
            fun onError(baseResponse: BaseResponse, errorCode: String?, errorMessage: String?) {
                clearBackStack()
                DialogUtils.showErrorAlert(getContext(), errorMessage, false)
            }
        })
    }
}
