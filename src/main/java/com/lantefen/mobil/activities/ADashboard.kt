package com.lantefen.mobil.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.listeners.CampaignsCallback2
import app.listeners.CardsCallback2
import app.listeners.DashboardTabDismissListener
import app.push.DialogUtils
import app.listeners.QrTabBlinker
import app.listeners.TransactionsCallback
import app.transfer.ExpressPaymentFragment
import app.transfer.MoneyTransferFragment
import app.transfer.OthersFragment
import app.transfer.QrPaymentFragment
import app.network.callbacks.ResponseCallback
import app.util.ApiCallHelper
import com.google.android.material.tabs.TabLayout
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CampaignsRequest
import com.lantefen.mobil.core.network.bexrequests.PaymentMenuListRequest
import com.lantefen.mobil.core.network.bexresponses.PaymentMenuListResponse
import com.lantefen.mobil.core.network.bexrequests.TransactionsHistoryRequest
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import com.lantefen.mobil.databinding.ActivityDashboardBinding
import com.lantefen.mobil.fragments.FWallet
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import payment.state.HomeState
import payment.state.PaymentSession
import payment.state.UserStorage

/**
 * Home screen after login: tabs 0 campaigns, 1 payment, 2 wallet (transactions), 3 money
 * transfer (cards), 4 QR, and the others menu. A tab whose data failed to load gives the
 * selection back to the tab shown before (Dashboard*DismissListener).
 */
class ADashboard : ABase(), TabLayout.OnTabSelectedListener {

    lateinit var binding: ActivityDashboardBinding

    val retroFitManager: RetroFitManager by inject()
    val userStorage: UserStorage by inject()
    val homeState: HomeState by inject()
    val paymentSession: PaymentSession by inject()

    /**
     * -1 until a tab has been shown.
     */
    @JvmField
    var currentTab = -1

    @JvmField
    var previousTabPosition = -1

    /** Set while a tab is re-selected after an error, so that it is not taken as the previous tab. */
    @JvmField
    var restoringTab = false

    lateinit var campaignTab: TabLayout.Tab
    lateinit var paymentTab: TabLayout.Tab
    lateinit var walletTab: TabLayout.Tab
    lateinit var transferTab: TabLayout.Tab
    lateinit var qrTab: TabLayout.Tab
    lateinit var othersTab: TabLayout.Tab

    /** The view the QR tab's label blinker posts on. */
    lateinit var qrBlinkView: View

    private val qrTabBlinker = QrTabBlinker(Ref.BooleanRef(), this)

    val cardsFragment = MoneyTransferFragment()
    val transactionsFragment = FWallet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tabs = binding.dashboardTabLayout
        campaignTab = tabs.newTab().setText(R.string.dashboard_tab_campaigns)
        paymentTab = tabs.newTab().setText(R.string.dashboard_tab_payment)
        walletTab = tabs.newTab().setText(R.string.dashboard_tab_wallet)
        transferTab = tabs.newTab().setText(R.string.dashboard_tab_transfer)
        qrTab = tabs.newTab().setText(R.string.payment_with_qr_toolbar_title)
        othersTab = tabs.newTab().setText(R.string.dashboard_tab_others)
        for (tab in arrayOf(campaignTab, paymentTab, walletTab, transferTab, qrTab, othersTab)) {
            // Tabs are added unselected, so the single select below is what triggers the first
            // onTabSelected.
            tabs.addTab(tab, false)
        }
        qrBlinkView = tabs
        // Registered before the first select, so the start tab loads its data.
        tabs.addOnTabSelectedListener(this)

        qrBlinkView.post(qrTabBlinker)

        // A START_TAB_KEY in the intent wins over startTab. The companion's extras carry the last
        // setStartTab value into every start.
        val start = intent?.extras?.getInt(START_TAB_KEY, startTab) ?: startTab
        // Positions 0..5 are taken as given; any other value opens the wallet tab, 2.
        tabs.getTabAt(if (start in 0..5) start else 2)?.select()
    }

    override fun onDestroy() {
        // Removes the blinker's pending run, so it stops with the screen.
        qrBlinkView.removeCallbacks(qrTabBlinker)
        super.onDestroy()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (!restoringTab) {
            // Tab 1 sets currentTab only on success, so after a failed load currentTab still names
            // the tab shown before.
            previousTabPosition = currentTab
        }
        // The flag covers only one selection.
        restoringTab = false
        when (tab.position) {
            0 -> {
                showProgress()
                ApiCallHelper.subscribeWithCallbacks(
                    retroFitManager.requestCampaigns(userStorage.sessionToken, CampaignsRequest(userStorage.userId)),
                    this, CampaignsCallback2(this)
                )
            }
            1 -> {
                // the express menu shows the payment menus of the server (PaymentSession.menuResponse)
                showProgress()
                ApiCallHelper.subscribeWithCallbacks(
                    retroFitManager.requestPaymentMenuList(userStorage.sessionToken, PaymentMenuListRequest(userStorage.userId)),
                    this, object : ResponseCallback<PaymentMenuListResponse> {
                        override fun onSuccess(response: PaymentMenuListResponse) {
                            hideProgress()
                            paymentSession.menuResponse = response
                            showFragment(ExpressPaymentFragment())
                            currentTab = 1
                        }

                        override fun onError(response: PaymentMenuListResponse?, code: String?, message: String?) {
                            hideProgress()
                            DialogUtils.showErrorAlertForBase(this@ADashboard, message, DashboardTabDismissListener(this@ADashboard, 1))
                        }
                    }
                )
            }
            2 -> {
                showProgress()
                // The wallet's card carousel reads UserStorage.userCards: the user's cards
                // (user/{uid}/cards.do) are loaded first, then the history.
                ApiCallHelper.subscribeWithCallbacks(
                    retroFitManager.requestCards(userStorage.sessionToken, userStorage.userId), this,
                    object : ResponseCallback<CardsResponse> {
                        override fun onSuccess(response: CardsResponse) {
                            // A null card list is stored as an empty list.
                            userStorage.userCards = response.cards ?: emptyList()
                            loadWalletHistory()
                        }

                        // The history loads even when the card list fails; the carousel then reads
                        // the userCards stored before.
                        override fun onError(response: CardsResponse?, code: String?, message: String?) = loadWalletHistory()
                    }
                )
            }
            3 -> {
                showProgress()
                ApiCallHelper.subscribeWithCallbacks(
                    retroFitManager.requestCards(userStorage.sessionToken, userStorage.userId),
                    this, CardsCallback2(this)
                )
            }
            4 -> {
                showFragment(QrPaymentFragment())
                currentTab = 4
            }
            else -> {
                // Covers position 5 (others) and any position above it.
                showFragment(OthersFragment())
                currentTab = tab.position
            }
        }
    }

    private fun loadWalletHistory() {
        ApiCallHelper.subscribeWithCallbacks(
            retroFitManager.requestTransactionHistory(
                userStorage.sessionToken,
                TransactionsHistoryRequest(userStorage.userId, "0", "20", false, 0)
            ),
            this, TransactionsCallback(this)
        )
    }

    /**
     * Re-selecting the current tab loads nothing again.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    companion object {
        private const val START_TAB_KEY = "START_TAB_KEY"

        @JvmField
        val extras = Bundle()

        /**
         * Static, so it keeps the last setStartTab value for later starts in the same process.
         */
        private var startTab = 2

        /** Tab the next start opens on (0..4; others fall back to the wallet tab). */
        @JvmStatic
        fun setStartTab(tab: Int) {
            startTab = tab
            // Set in both places: start() sends extras, and onCreate falls back to startTab.
            extras.putInt(START_TAB_KEY, tab)
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ADashboard::class.java)
            intent.putExtras(extras)
            // The dashboard starts a new task with the old task cleared, so Back does not return
            // to the screens before it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
