package app.listeners

import android.content.Intent
import android.widget.LinearLayout
import app.adapters.LoyaltyListViewAdapter as LoyaltyListAdapter
import dialog.AlertDialogBuilder
import app.listeners2.CardSelectionListener
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedLoyaltyResponse
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class LoyaltyCallback(private val payment: APayment) : CardSelectionListener, ResponseCallback<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        val proceedLoyaltyResponse = response as ProceedLoyaltyResponse
        payment.hideProgress()
        if (!proceedLoyaltyResponse.csrfToken.isNullOrEmpty()) {
            payment.walletSession().reference = proceedLoyaltyResponse.csrfToken!!
        }

        if (proceedLoyaltyResponse.pointAndCampaignInfo == null) {
            return
        }

        val pointAndCampaignInfo = proceedLoyaltyResponse.pointAndCampaignInfo!!
        pointAndCampaignInfo.arrCampaignDetails = pointAndCampaignInfo.arrCampaignDetails ?: ArrayList()

        val adapter = LoyaltyListAdapter(payment, proceedLoyaltyResponse.pointAndCampaignInfo!!, payment.totalAmountText)
        adapter.selectedPosition = payment.selectedLoyaltyPosition

        val view = payment.layoutInflater.inflate(R.layout.dialog_loyalty, null, false)
        val loyaltyList = view.findViewById<StickyListHeadersListView>(R.id.loyalty_list)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.loyalty_list))
        val layout = view as LinearLayout
        loyaltyList.adapter = adapter
        loyaltyList.onItemClickListener = LoyaltyItemClickListener(adapter)
        AlertDialogBuilder(payment, payment.getString(R.string.point_and_campaigns))
                .setView(layout)
                .setPositiveButton(R.string.dialog_ok, OtpRegisterOrLoyaltyClickListener(
                        payment,
                        adapter,
                        proceedLoyaltyResponse,
                        1))
                .show()
    }

    override fun onError(response: BaseResponse?, code: String, meta: String) {
        val proceedLoyaltyResponse = response as ProceedLoyaltyResponse?
        payment.hideProgress()
        if (proceedLoyaltyResponse != null
                && !proceedLoyaltyResponse.csrfToken.isNullOrEmpty()) {
            payment.walletSession().reference = proceedLoyaltyResponse.csrfToken!!
        }

        payment.showMessage(meta)
    }

    override fun onCardSelected(cardItem: CardsMWInfo) {
        if ("ADD" == cardItem.cardLabel) {
            payment.startActivityForResult(Intent(payment, AAddCard::class.java), 2)
        }
    }

}
