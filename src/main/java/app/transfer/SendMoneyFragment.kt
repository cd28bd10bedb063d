/*
 * Presents the user's cards in a paged carousel with one extra "add card" page at the end, and
 * sends the continue button either to the add-card screen or into the transfer flow.
 * updateSelectedCard keeps selectedCard and the button texts in step with the visible page;
 * sendMoney reads selectedCard and, for a real card, uses transferState.notificationCount to show
 * a fraud warning, request a fraud call or call confirmTransfer, which fetches the last successful
 * transfers and hands them to TransferListLoader. Cards are read from the injected HomeState and
 * redrawn when the view is created, on resume while hasNotifications is true, and when an add-card
 * activity returns.
 */
package app.transfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import app.util.ApiCallHelper
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexrequests.TransferListRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.views.CustomViewPager
import app.actions.BaseAction
import app.network.callbacks.ResponseCallback
import payment.state.HomeState
import payment.state.UserStorage
import app.support.DepthPageTransformer
import n2.CardNumberBinding
import org.koin.android.ext.android.inject
import app.listeners.DialogClickDispatcher
import app.listeners.ModeClickHandler
import app.adapters.CardsPagerAdapter as CardPagerAdapter
import app.listeners2.CardSelectionListener
import app.push.AppAnalytics
import app.push.DialogUtils

class SendMoneyFragment : BaseFragment(), CardSelectionListener, ViewPager.OnPageChangeListener {

    private lateinit var binding: CardNumberBinding
    private lateinit var cardsViewPagerAdapter: CardPagerAdapter
    private val pageTransformer = DepthPageTransformer()

    val userInfoProvider: UserStorage by inject()
    val transferState: HomeState by inject()
    private val retroFitManager: RetroFitManager by inject()

    /**
     * Set only by updateSelectedCard, so it stays null until showCards has run; sendMoney throws
     * if it is invoked before that.
     */
    var selectedCard: CardsMWInfo? = null
    var moneyTransferFragment: MoneyTransferFragment? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The passed card is ignored; sendMoney acts on selectedCard, which follows the pager
     * position.
     */
    override fun onCardSelected(cardItem: CardsMWInfo) {
        sendMoney()
    }

    private fun sendMoney() {
        val cardInfo = selectedCard!!

        // The placeholder that showCards appends has its label set to empty, so this branch is
        // taken for that page. Request code 8 comes back to onActivityResult, where it is handled
        // together with 2.
        if ("" == cardInfo.cardLabel) {
            // kart ekle butonu tıklandı
            AppAnalytics.logAddCardButton(1)
            startActivityForResult(Intent(activity, AAddCard::class.java), 8)
        } else {
            //next button clicked
            AppAnalytics.logEvent("SendMoneyBtnPressed")
            // A count of 2 shows an info alert and requests a fraud call; 1 shows a yes/no dialog
            // with its own click handlers; any other value goes straight to confirmTransfer.
            when (transferState.notificationCount) {
                2 -> {
                    DialogUtils.showAlert(context, getString(R.string.dialog_title_info), getString(R.string.fraudMessage2))
                    requestFraudCallForBlockedUser()
                }
                1 -> DialogUtils.showCustomButtonAlert(requireContext(),
                        getString(R.string.warning_title), getString(R.string.fraudMessage1),
                        getString(R.string.dialog_yes), DialogClickDispatcher(this, 9), getString(R.string.dialog_no), ModeClickHandler(5))
                else -> confirmTransfer()
            }
        }
    }

    fun confirmTransfer() {
        hideProgress()

        // transfer edilebilir kart seçili ise en son başarılı transfer işlemini getir ve kontrol et
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestLastSuccessfulTransferList(
                userInfoProvider.sessionToken,
                TransferListRequest(userInfoProvider.userId, 0, 20)),
                context, TransferListLoader(this))
    }

    private fun requestFraudCallForBlockedUser() {
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestFraudCallMeForBlockedUser(
                userInfoProvider.sessionToken, userInfoProvider.userId),
                context, object : ResponseCallback<BaseResponse> {
            override fun onSuccess(response: BaseResponse) {
                // On success the count is set to 2, the value that already led to this call;
                // errors are ignored.
                transferState.notificationCount = 2
            }

            override fun onError(response: BaseResponse, errorTitle: String, errorMessage: String) {

            }
        })
    }

    private fun updateSelectedCard(cardInfo: CardsMWInfo) {
        selectedCard = cardInfo
        binding.run {
            // The button and the description text both switch on the same empty-label test used in
            // sendMoney.
            sendMoneyContinueButton.text = if ("" == cardInfo.cardLabel) getString(R.string.add_card) else getString(R.string.next_button_label)
            sendMoneyText.text = if ("" == cardInfo.cardLabel) getString(R.string.transfer_add_new_card_text) else getString(R.string.select_card_label1)
        }
    }

    fun loadSavedTransfers() {
        // Requests the saved transfer list and passes the result to TransferProceedCallback2.
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestSavedTransferList(userInfoProvider.sessionToken,
                TransferListRequest(userInfoProvider.userId, 0, 20)), context, TransferProceedCallback2(this))
    }

    private fun showCards(cards: List<CardsMWInfo>?) {
        // A null list leaves the pager unchanged, while an empty list still produces a pager
        // holding only the placeholder page.
        if (cards == null) return

        // Copying into a new ArrayList keeps the placeholder out of the list held in
        // transferState.
        val cardsList: ArrayList<CardsMWInfo> = if (cards.isEmpty()) ArrayList() else ArrayList(cards)
        // add "add card button"
        val addCardCard = CardsMWInfo()
        addCardCard.cardLabel = ""

        cardsList.add(addCardCard)

        cardsViewPagerAdapter = CardPagerAdapter(context, cardsList, listener = this)
        binding.cardsPager.run {
            adapter = cardsViewPagerAdapter
            // Setting the offscreen limit to the page count keeps every page alive; for example,
            // two cards give three pages and a limit of 3.
            offscreenPageLimit = cardsList.size
            pageMargin = resources.getDimensionPixelOffset(R.dimen.viewpager_margin)
            setPageTransformer(false, pageTransformer)
            addOnPageChangeListener(this@SendMoneyFragment)
        }

        // Selecting index 0 here makes selectedCard and the labels match the first page before any
        // swipe.
        updateSelectedCard(cardsViewPagerAdapter.getCardItem(DEFAULT_INDEX))

        SpannableString(getString(R.string.transfer_enabled_banks_label)).run {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null hasNotifications throws here. The flag is cleared after the redraw, so later
        // resumes skip it until the flag is set again.
        if (transferState.hasNotifications!!) {
            showCards(transferState.cards)
            transferState.hasNotifications = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sub_send_money, null, false)
        // missingId moves to each ID before its lookup, so the exception below names the first
        // view that was not found.
        var missingId = R.id.apptxt_money_transfer_label
        val transferLabel03 = view.findViewById<AppCompatTextView>(R.id.apptxt_money_transfer_label)
        if (transferLabel03 != null) {
            missingId = R.id.downer_rl_transfer1
            val downerRlTransfer1 = view.findViewById<RelativeLayout>(R.id.downer_rl_transfer1)
            if (downerRlTransfer1 != null) {
                missingId = R.id.pager_cards
                val pagerCards = view.findViewById<CustomViewPager>(R.id.pager_cards)
                if (pagerCards != null) {
                    missingId = R.id.send_money_continue_button
                    val continueButton = view.findViewById<AppCompatButton>(R.id.send_money_continue_button)
                    if (continueButton != null) {
                        missingId = R.id.transfer_send_money_text
                        val sendMoneyText = view.findViewById<AppCompatTextView>(R.id.transfer_send_money_text)
                        if (sendMoneyText != null) {
                            missingId = R.id.upper_rl_transfer1
                            val upperRlTransfer1 = view.findViewById<RelativeLayout>(R.id.upper_rl_transfer1)
                            if (upperRlTransfer1 != null) {
                                // The root is cast to RelativeLayout; any other root type throws a
                                // ClassCastException.
                                binding = CardNumberBinding(view as RelativeLayout, transferLabel03, downerRlTransfer1, pagerCards, continueButton, sendMoneyText, upperRlTransfer1)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        showCards(transferState.cards)

        binding.run {
            sendMoneyContinueButton.setOnClickListener(object : BaseAction() {
                override fun run() {
                    sendMoney()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 3 only redraws the cards.
            3 -> showCards(transferState.cards)

            2, 8 -> {
                // Only a successful result whose extras have addCard equal to 1 goes on; a null
                // data intent throws.
                if (resultCode != Activity.RESULT_OK) return
                val extras = data!!.extras ?: return
                if (extras.getInt("addCard", 0) != 1) return
                val first6 = extras.getString("first6", "")
                val last4 = extras.getString("last4", "")
                // The fifth and sixth components of each card are compared with the returned
                // first6 and last4; if a card matches, the pager is redrawn and the method
                // returns.
                for ((_, _, _, _, cardFirst6, cardLast4) in transferState.cards!!) {
                    if (cardFirst6 == first6 && cardLast4 == last4) {
                        showCards(transferState.cards)
                        return
                    }
                }

                // eklenen kart listede yoksa uyarı yalnızca transfer sekmesinde gösterilir
                var isTransferTab = false
                // If no card matches, the warning is shown only when moneyTransferFragment exists
                // and its tab at position 0 is selected; without that fragment no alert appears.
                moneyTransferFragment?.let {
                    if (it.binding.tabs.selectedTabPosition == 0 /*transfer tab*/) {
                        isTransferTab = true
                    }
                }
                if (isTransferTab) {
                    DialogUtils.showAlert(context, getString(R.string.warning_title), getString(R.string.transfer_not_enabled_card_was_added))
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Each page change refreshes selectedCard and the labels, so a later continue press acts
        // on the visible card.
        updateSelectedCard(cardsViewPagerAdapter.getCardItem(position))
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
