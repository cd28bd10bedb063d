/*
 * Shows the user's cards as pages of a view pager, always followed by one extra add-card page, and
 * treats the current page as the card for a money transfer. Cards come from the injected
 * cardsState; when that list is empty at view creation they are fetched, and CardsResponseCallback
 * stores them and calls showCards, which builds the pages and selects page 0. The continue button
 * and adapter clicks both go through sendMoney. sendMoney opens the add-card activity, shows a
 * warning chosen by cardsState.notificationCount, or fills the shared transfer request and moves
 * on to TransferAmountFragment. onCreateView must set binding before any other method touches the
 * views.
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
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.adapters.CardsPagerAdapter as CardPagerAdapter
import app.network.callbacks.ResponseCallback
import app.databinding.FragmentCardSelectBinding
import util2.ViewFinder as ViewBindingHelper
import app.listeners.DialogClickDispatcher
import app.listeners.ModeClickHandler
import app.listeners2.CardSelectionListener
import app.push.AppAnalytics
import app.push.DeviceInfoFactory
import app.push.DialogUtils
import app.support.DepthPageTransformer
import androidx.appcompat.app.AppCompatActivity as ToolbarActivity
import app.util.ApiCallHelper
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.views.CustomViewPager
import com.facebook.ToolbarBinding
import org.koin.android.ext.android.inject
import payment.state.HomeState
import payment.state.UserStorage

/**
 * Transfer money card select page
 */
class CardSelectFragment : BaseFragment(), CardSelectionListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Assigned on each showCards call; onPageSelected reads it, so page events rely on showCards
     * having run first.
     */
    private lateinit var cardsViewPagerAdapter: CardPagerAdapter

    val transferState: UserStorage by inject()
    /**
     * Shared state that CardsResponseCallback also writes: its cards list, notificationCount and
     * hasNotifications flag decide what this screen shows and does.
     */
    val cardsState: HomeState by inject()
    private val apiManager: RetroFitManager by inject()

    private val pageChangeListener = DepthPageTransformer()
    /**
     * Null until selectCard first runs from showCards; sendMoney and confirmSelection dereference
     * it with !!, so they throw if called before cards are shown.
     */
    private var selectedCard: CardsMWInfo? = null

    private lateinit var binding: FragmentCardSelectBinding

    /**
     * Sends money
     */
    fun sendMoney() {
        // showCards gives a blank label only to the trailing page it builds, so a blank label
        // means the add-card page is current. Request code 8 must match the check in
        // onActivityResult.
        if ("" == selectedCard!!.cardLabel) {
            AppAnalytics.logAddCardButton(1)
            startActivityForResult(Intent(activity, AAddCard::class.java), 8)
        } else {
            AppAnalytics.logEvent("SendMoneyBtnPressed")

            // notificationCount picks the path: 1 shows a yes/no warning and goes no further here,
            // 2 shows an info alert and sends the fraud request, and any other value, such as 0,
            // goes straight to confirmSelection.
            if (cardsState.notificationCount == 1) {
                DialogUtils.showYesNoAlert(context, getString(R.string.warning_title),
                        getString(R.string.fraudMessage1), DialogClickDispatcher(this@CardSelectFragment, 8), ModeClickHandler(4))
            } else if (cardsState.notificationCount == 2) {
                DialogUtils.showAlert(context, getString(R.string.dialog_title_info), getString(R.string.fraudMessage2))
                // On success the request sets notificationCount to 2 again, so later presses keep
                // taking this branch.
                requestFraudCheck()
            } else {
                confirmSelection()
            }
        }
    }

    /**
     * Stores the chosen card and fills the shared transfer request before navigating; userStorage
     * and its transferProceedRequest must already be non-null or the !! calls throw. The fields
     * set to blank strings keep values already held by the shared request object from carrying
     * into this transfer.
     */
    fun confirmSelection() {
                cardsState.userStorage!!.selectedCard = selectedCard
                cardsState.userStorage!!.transferProceedRequest!!.transferTypes = ""
                cardsState.userStorage!!.transferProceedRequest!!.receiverTckno = ""
                cardsState.userStorage!!.transferProceedRequest!!.receiverMsisdn = ""
                cardsState.userStorage!!.transferProceedRequest!!.senderChannelType = ""
                cardsState.userStorage!!.transferProceedRequest!!.senderFirst6 = selectedCard!!.first6Digits
                cardsState.userStorage!!.transferProceedRequest!!.senderLast4 = selectedCard!!.last4Digits
                cardsState.userStorage!!.transferProceedRequest!!.userId = transferState.userId
                cardsState.userStorage!!.transferProceedRequest!!.senderTckn = transferState.citizenId.toString()
                cardsState.userStorage!!.transferProceedRequest!!.mobileDevice = DeviceInfoFactory.getDeviceTypeCode(requireContext())
                cardsState.userStorage!!.transferProceedRequest!!.mobileChannel = "1"

                val transferAmountFragment = TransferAmountFragment()

                val b = Bundle()
                b.putInt("amountEntranceType", 0)
                transferAmountFragment.arguments = b

                navigateTo(transferAmountFragment, false, false)
    }

    /**
     * Builds the pager from a copy of cards plus one blank-labelled add-card item at the end. For
     * example, two cards give three pages with the add-card page at index 2, and a null or empty
     * list gives a single add-card page. Copying keeps the shared cardsState list from gaining the
     * extra item.
     */
    fun showCards(cards: List<CardsMWInfo>?) {
        // Info item as the last one for add button
        val addCardItem = CardsMWInfo()
        addCardItem.cardLabel = ""

        val cardsList: MutableList<CardsMWInfo> =
                if (cards == null || cards.isEmpty()) ArrayList() else ArrayList<CardsMWInfo>(cards)

        cardsList.add(addCardItem)

        cardsViewPagerAdapter = CardPagerAdapter(context, cardsList as ArrayList<CardsMWInfo>, this)

        binding.pagerCards.adapter = cardsViewPagerAdapter

        // A limit equal to the page count keeps every page alive instead of recreating pages while
        // swiping.
        binding.pagerCards.offscreenPageLimit = cardsList.size
        binding.pagerCards.pageMargin = resources.getDimensionPixelOffset(R.dimen.viewpager_margin)
        binding.pagerCards.setPageTransformer(false, pageChangeListener)
        binding.pagerCards.addOnPageChangeListener(this)
        // ViewPager does not report the initial page through onPageSelected, so page 0 is selected
        // by hand; with no cards this is the add-card page.
        selectCard(cardsViewPagerAdapter.getCardItem(INITIAL_PAGE))
        val enabledBanksText = SpannableString(getString(R.string.transfer_enabled_banks_label))
        enabledBanksText.setSpan(UnderlineSpan(), 0, enabledBanksText.length, 0)
    }

    /**
     * Fraud check request
     */
    fun requestFraudCheck() {
        // Only success is handled: it sets notificationCount to 2, while an error leaves the count
        // unchanged.
        ApiCallHelper.subscribeWithCallbacks(
                apiManager.requestFraudCallMeForBlockedUser(transferState.sessionToken, transferState.userId),
                context,
                object : ResponseCallback<BaseResponse> {
                    override fun onSuccess(response: BaseResponse) {
                        cardsState.notificationCount = 2
                    }

                    override fun onError(response: BaseResponse, code: String, message: String) {
                    }
                })
    }

    /**
     * Records the current page's card and switches the button and prompt text between add-card and
     * continue wording, using the same blank-label test as sendMoney.
     */
    fun selectCard(card: CardsMWInfo) {
        selectedCard = card

        binding.cardSelectContinueButton.text = getString(
                if ("" == card.cardLabel) R.string.add_card
                else R.string.continue_button
        )

        binding.transferCardSelectText.text = getString(
                if ("" == card.cardLabel) R.string.transfer_add_new_card_text
                else R.string.select_card_label1
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        selectCard(cardsViewPagerAdapter.getCardItem(position))
    }

    /**
     * An adapter click takes the same path as the continue button, acting on selectedCard, the
     * current page's card.
     */
    override fun onCardSelected(cardItem: CardsMWInfo) {
        sendMoney()
    }

    /**
     * Handles only request code 8 with RESULT_OK and an addCard extra of 1, and intent must be
     * non-null then. If a card in cardsState.cards matches the returned first6 and last4, the
     * pages are rebuilt; otherwise the transfer_not_enabled_card_was_added warning is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                val b = intent!!.extras
                if (b != null) {
                    if (b.getInt("addCard", 0) == 1) {
                        val f6 = b.getString("first6", "")
                        val l4 = b.getString("last4", "")
                        // cards must be non-null here; the first match rebuilds the pages and
                        // returns, which skips the warning.
                        for (cardsMWInfo in cardsState.cards!!) {
                            if (cardsMWInfo.first6Digits == f6 && cardsMWInfo.last4Digits == l4) {
                                showCards(cardsState.cards)
                                return
                            }
                        }
                        DialogUtils.showAlertWithDismiss(context, getString(R.string.warning_title),
                                getString(R.string.transfer_not_enabled_card_was_added), EmptyDismissListener(2))
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.cardSelectContinueButton -> sendMoney()
        }
    }

    /**
     * Binds the views by hand, looking up each required child in order. missingId is advanced
     * before each lookup, so the exception names the first view not found. The root is cast to
     * RelativeLayout, so the layout's root must be one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_send_money_qr_card_select, null, false)

        // Each required child view is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.apptxt_money_transfer_label
        val moneyTransferLabel = ViewBindingHelper.findChildViewById<View>(root, R.id.apptxt_money_transfer_label) as AppCompatTextView?
        if (moneyTransferLabel != null) {
            missingId = R.id.card_select_continue_button
            val continueButton = ViewBindingHelper.findChildViewById<View>(root, R.id.card_select_continue_button) as AppCompatButton?
            if (continueButton != null) {
                missingId = R.id.downer_rl_transfer1
                val downerLayout = ViewBindingHelper.findChildViewById<View>(root, R.id.downer_rl_transfer1) as RelativeLayout?
                if (downerLayout != null) {
                    missingId = R.id.inc_toolbar
                    val toolbarView = ViewBindingHelper.findChildViewById<View>(root, R.id.inc_toolbar)
                    if (toolbarView != null) {
                        val toolbarBinding = ToolbarBinding.bind(toolbarView)
                        missingId = R.id.pager_cards
                        val pagerCards = ViewBindingHelper.findChildViewById<View>(root, R.id.pager_cards) as CustomViewPager?
                        if (pagerCards != null) {
                            missingId = R.id.transfer_card_select_text
                            val cardSelectText = ViewBindingHelper.findChildViewById<View>(root, R.id.transfer_card_select_text) as AppCompatTextView?
                            if (cardSelectText != null) {
                                missingId = R.id.upper_rl_transfer1
                                val upperLayout = ViewBindingHelper.findChildViewById<View>(root, R.id.upper_rl_transfer1) as RelativeLayout?
                                if (upperLayout != null) {
                                    binding = FragmentCardSelectBinding(root as RelativeLayout, moneyTransferLabel, continueButton,
                                            downerLayout, toolbarBinding, pagerCards, cardSelectText, upperLayout)

                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()

        // CardsResponseCallback sets this flag after a fetch. Clearing it after the redraw stops
        // later resumes from rebuilding the pages again; it must be non-null.
        if (cardsState.hasNotifications!!) {
            showCards(cardsState.cards)
            cardsState.hasNotifications = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        val toolbar: Toolbar = binding.incToolbar.tlbrGreen as Toolbar

        toolbar.setTitle(R.string.money_transfer_title)

        (activity as? ToolbarActivity)?.apply {
            setSupportActionBar(toolbar)
            val ab = supportActionBar
            ab?.setDisplayHomeAsUpEnabled(true)
        }

        // Routes button clicks to onClick, which sends the continue button to sendMoney.
        ViewUtils.setOnClick(this, binding.cardSelectContinueButton)

        // cards must be non-null. An empty list triggers a fetch whose callback calls showCards
        // when the cards arrive, while a non-empty list is shown at once.
        if (cardsState.cards!!.isEmpty()) {
            hideProgress()
            ApiCallHelper.subscribeWithCallbacks(
                    apiManager.requestTransferCards(transferState.sessionToken, transferState.userId),
                    context,
                    CardsResponseCallback(this))
        } else {
            showCards(cardsState.cards)
        }
    }

    companion object {
        /**
         * Page that showCards selects first after setting the adapter.
         */
        const val INITIAL_PAGE = 0
    }
}
