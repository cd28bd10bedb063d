/*
 * Shows the user's wallet: a card list at the top and a bottom sheet of transaction history that
 * is fetched from the server in pages of 20 and can be filtered by type. onCreateView builds the
 * view binding, onViewCreated calls setupViews to fill both lists from the injected stores, and
 * loadTransactions then feeds new pages through appendTransactions. scheduleScroll posts runnables
 * that size the sheet to the number of entries. The transactions list is one shared object, also
 * stored back into walletStore, and filterType, noMoreTransactions and isLoading hold the paging
 * state between calls. While the fragment is resumed, two local broadcast receivers turn pushes
 * into a rating dialog or a money-request alert; pushes stored while it was paused are replayed in
 * onResume.
 */
package com.lantefen.mobil.fragments

import app.adapters.CardsAdapter
import app.adapters.WalletCardAdapter
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as SmoothInterpolator
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.activities.ATransactionHistory
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexrequests.RatePushShownRequest
import com.lantefen.mobil.core.network.bexrequests.RatingStatusSetRequest
import com.lantefen.mobil.core.network.bexrequests.TransactionsHistoryRequest
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import com.lantefen.mobil.core.network.models.entities.PushObject
import com.lantefen.mobil.views.LockableBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lantefen.mobil.databinding.WalletBinding
import app.listeners.DialogClickHandler
import app.listeners.AnimationUpdateHandler as WalletHeightListener
import app.push.AppAnalytics
import app.push.DialogUtils
import app.listeners2.TabSelectListener
import app.listeners2.TransactionsListener
import org.koin.android.ext.android.inject
import transfer.PushTransferObject
import app.transfer.BaseFragment
import app.transfer.CardSelectListener
import app.transfer.LastOperationsFilterSheet
import app.transfer.RatingPromptListener
import app.transfer.SheetExpandedHeightRunnable
import app.transfer.SheetPeekHeightRunnable
import app.transfer.WalletAnimationUpdateListener
import app.transfer.WalletScrollListener
import app.transfer.WalletSheetCallback
import payment.state.HomeState
import payment.state.PaymentSession
import payment.state.UserStorage
import payment.state.WalletSession
import app.util.ApiCallHelper
import app.util.ViewUtils
import java.util.ArrayList

/**
 * The fragment is itself the listener passed to the filter sheet, the transaction adapter and its
 * own click handlers. The static helpers in the companion receive it as an argument.
 */
class FWallet : BaseFragment(), TransactionsListener, TabSelectListener, View.OnClickListener {
    lateinit var binding: WalletBinding
    lateinit var sheetBehavior: BottomSheetBehavior<RelativeLayout>
    /**
     * Built once per fragment instance with this fragment as its filter listener, so a tab pick in
     * the sheet arrives in onTabSelected.
     */
    val filterSheet = LastOperationsFilterSheet().apply { filterListener = this@FWallet }
    /**
     * False when the wallet opened with no transactions. A tap on the title then takes the
     * sheet-sizing path in onClick instead of toggling the sheet.
     */
    var sheetEnabled = true
    lateinit var layoutManager: LinearLayoutManager
    lateinit var smoothScroller: TopSmoothScroller
    /**
     * Read by CustomLinearLayoutManager.canScrollVertically, so true freezes vertical scrolling of
     * the card list. updateSheetAnimation sets it while animating several cards; animateTitleIn
     * clears it.
     */
    var scrollLocked = false
    var visibleItemCount = 4
    val walletStore: UserStorage by inject()
    val requestMoneyStore: HomeState by inject()
    val settingsStore: WalletSession by inject()
    /**
     * Stays null until setupViews runs. loadTransactions and its callback dereference it with !!,
     * so setupViews must come first.
     */
    var transactions: MutableList<TransactionsHistory>? = null
    var transactionAdapter: WalletCardAdapter? = null
    val pushStore: PaymentSession by inject()
    /**
     * Only ever set to true in this code, so each fragment instance shows at most one rating
     * dialog.
     */
    var rateDialogShown = false
    var requestMoneyShown = false
    val retroFitManager: RetroFitManager by inject()
    val logTag = "WALLET_FRAGMENT"
    /**
     * Registered in onResume for the "rateApp" action and unregistered in onPause. Broadcasts with
     * no "pushObject" parcelable extra are ignored.
     */
    val rateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                if (intent.extras!!.getParcelable<PushObject>("pushObject") != null) {
                    val pushObject = intent.extras!!.getParcelable<PushObject>("pushObject")!!
                    handleRatePush(pushObject)
                }
            }
        }
    }

    /**
     * Only the push held in pushStore is checked against the current user. The broadcast's own
     * pushObject supplies just the userId and pushId for the server request. If the stored push is
     * missing or belongs to someone else, nothing is sent and only a log line is written.
     */
    fun handleRatePush(pushObject: PushObject) {
        val PushObjectInfo = pushStore.pushObject
        if (PushObjectInfo != null && PushObjectInfo.userId == walletStore.userId) {
            val requestPushNotShown = RatePushShownRequest(pushObject.userId, "${pushObject.pushId}")
            ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestRatePushNotShown(walletStore.sessionToken, requestPushNotShown), context, null)
            // Clearing the stored push stops the check in onResume from handling the same rate
            // push again.
            pushStore.pushObject = null
            if (!rateDialogShown) {
                AppAnalytics.logEvent("Rate_shown_to_user")
                rateDialogShown = true
                DialogUtils.showRateDialog(context, getString(R.string.rate_dialog_main_question), RatingPromptListener(this))
            }
        } else Log.i(logTag, "Rate push saved and not shown!!")
    }

    /**
     * Listens for the "requestMoney" action under the same rules as rateReceiver: registered on
     * resume, unregistered on pause, and the parcelable must be present.
     */
    val requestMoneyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                if (intent.extras!!.getParcelable<PushTransferObject>("pushObject") != null) {
                    val pushObject =
                        intent.extras!!.getParcelable<PushTransferObject?>("pushObject")
                    handleRequestMoneyPush(pushObject)
                }
            }
        }
    }

    /**
     * The alert is shown only if the stored homeOptions has a userId containing the current user's
     * id. A repeat call while requestMoneyShown is set returns before homeOptions is cleared, so
     * the stored options are left in place.
     */
    fun handleRequestMoneyPush(pushObject: PushTransferObject?) {
        val homeOptions = requestMoneyStore.homeOptions
        if (pushObject != null && homeOptions?.userId?.contains(walletStore.userId) == true) {
            if (requestMoneyShown) return
            requestMoneyShown = true
            // True when trans_exp is null or empty; the dialog then shows trans_message alone. For
            // example, message "Lunch" with trans_exp "Friday" becomes "Lunch", a newline, then
            // the explanation label followed by "Friday".
            val instructionsVisible = pushObject.trans_exp.isNullOrEmpty()

            val message = pushObject.trans_message
            val finalMessage = if (instructionsVisible) message else "$message\n${getString(R.string.explanation_label)} ${pushObject.trans_exp}"
            DialogUtils.showThemedAlert(context, pushObject.trans_title, finalMessage, DialogClickHandler(this, 9), 0)
            requestMoneyStore.homeOptions = null
        } else Log.i(logTag, "RequestMoney push saved and not shown!!")
    }

    /**
     * Hides the progress indicator, requests a page, and on success updates the header, the list
     * and the sheet size. Both bounds are sent as strings. A refresh asks for "0" to "20"; with 35
     * entries loaded, the next page asks for "35" to "55". The current filterType is sent with
     * every request.
     */
    fun loadTransactions(clearList: Boolean) {
        this.hideProgress()
        // Pages of 20 entries, starting after the already loaded ones
        val historyRequest = TransactionsHistoryRequest(walletStore.userId, (if (clearList) 0 else transactions!!.size).toString(), ((if (clearList) 0 else transactions!!.size) + 20).toString(), false, filterType)
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestTransactionHistory(walletStore.sessionToken, historyRequest), context, object : ResponseCallback<TransactionHistoryResponse> {
            override fun onSuccess(response: TransactionHistoryResponse) {
                val historyResponse = response as TransactionHistoryResponse
                // Header text follows filterType 0 to 3. Any other value leaves the previous text
                // in place.
                when (filterType) {
                    0 -> binding.islemlerHolderText.text = getString(R.string.all_operations)
                    1 -> binding.islemlerHolderText.text = getString(R.string.all_purchase_operations)
                    2 -> binding.islemlerHolderText.text = getString(R.string.all_transfer_operations)
                    3 -> binding.islemlerHolderText.text = getString(R.string.all_donation_operations)
                }
                this@FWallet.clearBackStack()
                // A null list in the response is treated the same as an empty page.
                val transactionList: List<TransactionsHistory> = historyResponse.transactionsHistoryList ?: ArrayList<TransactionsHistory>()
                // A refresh empties the shared list, then calls appendTransactions with nothing to
                // add. That call makes the adapter redraw the cleared list, or creates the adapter
                // if there is none yet, before the new page is added.
                if (clearList) {
                    transactions!!.clear()
                    appendTransactions(this@FWallet, emptyList())
                }
                // There are three outcomes. A non-empty page is appended and the list view shown.
                // An empty page with nothing loaded shows the filter-specific empty message. An
                // empty page after earlier pages marks the end of paging and keeps the list.
                if (transactionList.isNotEmpty()) {
                    appendTransactions(this@FWallet, transactionList)
                    switchOperationsView(1)
                } else {
                    if (transactions!!.isEmpty()) {
                        var emptyMessage = getString(R.string.no_operation_found)
                        when (filterType) {
                            1 -> emptyMessage = getString(R.string.no_purchase_operation_found)
                            2 -> emptyMessage = getString(R.string.no_transfer_operation_found)
                            3 -> emptyMessage = getString(R.string.no_donation_operation_found)
                        }
                        binding.emptyHolder.text = emptyMessage
                        switchOperationsView(0)
                    } else {
                        // Set only here; onTabSelected resets it when the filter changes.
                        noMoreTransactions = true
                        switchOperationsView(1)
                    }
                }
                // The entry count may have changed, so the sheet is resized again.
                this@FWallet.scheduleScroll(0)
            }

            // The list and the header are left as they were; only the error text from the response
            // is shown.
            override fun onError(response: TransactionHistoryResponse, errorCode: String?, message: String) {
                this@FWallet.clearBackStack()
                DialogUtils.showErrorAlert(context, message, false)
            }
        })
    }

    /**
     * The sheet is sized from the entry count, and the measurement work is posted so it runs after
     * the pending layout pass. Position -1 instead sets the peek height to just the title's
     * measured height. Otherwise, 0 entries posts the expanded runnable on emptyHolder, 1 the peek
     * runnable with 0, 2 the expanded runnable with 1, and 3 or more the peek runnable with 1.
     * Nothing happens before setupViews has set transactions.
     */
    fun scheduleScroll(position: Int) {
        if (transactions == null) return
        if (position == -1) {
            sheetBehavior.peekHeight = binding.slidingTitle.getMeasuredHeight()
            return
        }
        when {
            transactions!!.isEmpty() -> binding.emptyHolder.post(SheetExpandedHeightRunnable(this, 0))
            transactions!!.size == 1 -> binding.operationsRecyclerView.post(SheetPeekHeightRunnable(this, 0))
            transactions!!.size == 2 -> binding.operationsRecyclerView.post(SheetExpandedHeightRunnable(this, 1))
            else -> binding.operationsRecyclerView.post(SheetPeekHeightRunnable(this, 1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupViews()
    }

    /**
     * Called from onViewCreated and again from onResume when the stores flag changed cards or
     * transactions. Each call builds fresh adapters from the stored data.
     */
    fun setupViews() {
        layoutManager = CustomLinearLayoutManager(requireContext())
        smoothScroller = TopSmoothScroller(context)
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        ViewUtils.makeInvisible(binding.walletRl)
        ViewUtils.show(binding.walletRl)
        // With no cards the empty-card view is shown and the add button hidden. Otherwise the list
        // is shown and both update flags are cleared, so onResume will not rebuild again until a
        // flag is set.
        if (walletStore.userCards.isEmpty()) {
            switchCardsView(0)
            ViewUtils.makeInvisible(binding.fltactAddCard)
        } else {
            binding.fltactAddCard.show()
            switchCardsView(1)
            val adapter = CardsAdapter(requireContext(), walletStore.userCards, CardSelectListener(this))
            walletStore.isCardsUpdated = false
            binding.cardList.setLayoutManager(layoutManager)
            binding.cardList.setAdapter(adapter)
            walletStore.isTransactionsUpdated = false
            this.updateSheetAnimation()
        }
        // The stored list is replaced by a mutable copy that is used directly as the transactions
        // list, so appends go to the same list.
        transactions = ArrayList(walletStore.transactionsHistoryList).also { walletStore.transactionsHistoryList = it }
        val transactionLayoutManager = LinearLayoutManager(context)
        if (transactions != null) {
            // With no entries the sheet is locked, so it cannot be dragged, and the filter and
            // arrow buttons are hidden. The cast requires the bottom sheet in the layout to use
            // LockableBottomSheetBehavior; any other behavior throws ClassCastException.
            if (transactions!!.isEmpty()) {
                sheetEnabled = false
                (sheetBehavior as LockableBottomSheetBehavior<*>).locked = true
                ViewUtils.hide(binding.appibtnFilter)
                ViewUtils.hide(binding.appibtnUpDownArrow)
                switchOperationsView(0)
                this.scheduleScroll(0)
            } else {
                sheetEnabled = true
                (sheetBehavior as LockableBottomSheetBehavior<*>).locked = false
                ViewUtils.show(binding.appibtnUpDownArrow)
                // The operations list gets its own layout manager, which is also handed to the
                // scroll listener and, below, to the sheet callback.
                binding.operationsRecyclerView.setLayoutManager(transactionLayoutManager)
                transactionAdapter = WalletCardAdapter(requireContext(), transactions!!, this)
                binding.operationsRecyclerView.setAdapter(transactionAdapter)
                binding.operationsRecyclerView.addOnScrollListener(WalletScrollListener(transactionLayoutManager, this))
                switchOperationsView(1)
                this.scheduleScroll(0)
            }
            // The callback is set in both branches, so it receives the manager even when the list
            // starts empty.
            sheetBehavior.setBottomSheetCallback(WalletSheetCallback(transactionLayoutManager, this))
        }
        ViewUtils.setOnClick(this, binding.slidingTitle)
        ViewUtils.setOnClick(this, binding.emptyCardIcon)
        ViewUtils.setOnClick(this, binding.fltactAddCard)
        ViewUtils.setOnClick(this, binding.appibtnFilter)
    }

    /**
     * Adjusts the card list to the number of cards. With no cards it only unlocks scrolling. With
     * one card it adds a 10 dp top gap; existing decorations are removed first so repeated calls
     * do not stack gaps.
     */
    fun updateSheetAnimation() {
        if (walletStore.userCards.isEmpty()) {
            scrollLocked = false
            return
        }

        if (walletStore.userCards.size == 1) {
            binding.cardList.setLayoutManager(layoutManager)
            while (binding.cardList.getItemDecorationCount() > 0) binding.cardList.removeItemDecorationAt(0)
            binding.cardList.addItemDecoration(TopSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.getDisplayMetrics()).toInt()))
            scrollLocked = false
        } else {
            // With several cards, a value animation runs from 20 dp down to -150 dp, converted to
            // pixels. At density 2.0 that is 40 to -300. The values go to
            // WalletAnimationUpdateListener. Card scrolling is locked first and the list
            // smooth-scrolls to its first card; the animation starts after 300 ms and lasts 400
            // ms.
            val animator = ValueAnimator.ofInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f, resources.getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -150f, resources.getDisplayMetrics()).toInt())
            animator.setInterpolator(SmoothInterpolator())

            binding.cardList.setLayoutManager(layoutManager)
            animator.addUpdateListener(WalletAnimationUpdateListener(this))
            scrollLocked = true
            smoothScroller.targetPosition = 0
            layoutManager.startSmoothScroll(smoothScroller)
            animator.startDelay = 300
            animator.duration = 400.toLong()
            animator.start()
        }
    }

    /**
     * An inner class, so it can read the fragment's scrollLocked on every scroll attempt.
     */
    inner class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return !scrollLocked
        }
    }

    /**
     * SNAP_TO_START makes the smooth scroll stop with the target card's top aligned to the top of
     * the list.
     */
    class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * Compares each child's adapter position with NO_OP_CODE (0). The first card gets no offset
     * and every other child gets `spacing` pixels above it.
     */
    inner class TopSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) != NO_OP_CODE) outRect.top = spacing
        }
    }

    /**
     * The down switcher has the operations list before the empty holder. Shift 0 moves to the
     * empty holder and shift 1 back to the list, each only if it is not already showing. Any other
     * value changes nothing.
     */
    fun switchOperationsView(shift: Int) {
        if (shift == NO_OP_CODE && binding.downSwitcher.getCurrentView().id != R.id.empty_holder) binding.downSwitcher.showNext()
        if (shift == 1 && binding.downSwitcher.getCurrentView().id != R.id.operations_recycler_view) binding.downSwitcher.showPrevious()
    }

    /**
     * Same pattern for walletRl: shift 0 shows the empty-card layout and shift 1 the card list.
     */
    fun switchCardsView(shift: Int) {
        if (shift == NO_OP_CODE && binding.walletRl.getCurrentView().id != R.id.empty_card_rl) binding.walletRl.showNext()
        else if (shift == 1 && binding.walletRl.getCurrentView().id != R.id.cardList_rl) binding.walletRl.showPrevious()
    }

    /**
     * Maps the tab index to a filter code, so tab 0 gives 1 (purchases) and tab 3 gives 0 (all).
     * An index outside 0 to 3 throws ArrayIndexOutOfBoundsException. Picking the current filter
     * only closes the sheet. A new filter resets the paging state and reloads from the first page.
     */
    override fun onTabSelected(type: Int) {
        // Tab order: purchases, transfers, donations, all
        val filterType = intArrayOf(1, 2, 3, 0)[type]
        if (this.filterType == filterType) {
            filterSheet.dismiss()
            return
        }
        this.filterType = filterType
        noMoreTransactions = false
        isLoading = false
        filterSheet.dismiss()
        this.loadTransactions(true)
    }

    /**
     * Puts the chosen entry under "TRANSACTION_KEY" in the bundle held by ATransactionHistory and
     * opens that activity from the host activity. The request code is always 12, so the
     * startActivityForResult branch is the one taken. The result goes to the host activity, not to
     * this fragment.
     */
    override fun onTransactionsLoaded(history: TransactionsHistory) {
        if (history == null) return
        val bundle = ATransactionHistory.bundle.apply {
            putParcelable("TRANSACTION_KEY", history)
        }
        val hostActivity = activity
        val FRAGMENT_REQUEST_CODE: Int? = 12
        val intent = Intent(hostActivity, ATransactionHistory::class.java)
        with(intent) {
            putExtras(bundle)
            if (FRAGMENT_REQUEST_CODE != null) hostActivity?.startActivityForResult(this, FRAGMENT_REQUEST_CODE)
            else hostActivity?.startActivity(this)
        }
    }

    /**
     * Filter code sent with each history request: 0 all, 1 purchases, 2 transfers, 3 donations.
     */
    var filterType: Int = 0
    var noMoreTransactions = false
    /**
     * Cleared by appendTransactions after each page and by onTabSelected when the filter changes.
     */
    var isLoading = false

    /**
     * Routes taps from the four views registered in setupViews.
     */
    override fun onClick(view: View) {
        if (view == binding.slidingTitle) {
            // With the sheet disabled, a tap does nothing if the peek height already equals the
            // empty holder plus the title. Otherwise it reruns the card animation and
            // scheduleScroll(0), which with no entries posts the expanded runnable again.
            if (!sheetEnabled) {
                val peekHeight = sheetBehavior.peekHeight
                if (peekHeight == binding.emptyHolder.measuredHeight + binding.slidingTitle.measuredHeight) return
                updateSheetAnimation()
                scheduleScroll(NO_OP_CODE)
            } else {
                // Toggles between collapsed and expanded only. A tap while the sheet is dragging,
                // settling or in any other state is ignored.
                if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                else if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        } else if (view == binding.emptyCardIcon || view == binding.fltactAddCard) {
            // Request code 2 is used both for the add-card screen and for the analytics event.
            startActivityForResult(Intent(context, AAddCard::class.java), 2)
            AppAnalytics.logAddCardButton(2)
        } else if (view == binding.appibtnFilter) {
            // The isAdded check stops a second tap from showing the same sheet instance again
            // while it is still attached.
            if (!filterSheet.isAdded && fragmentManager != null) filterSheet.show(requireFragmentManager(), filterSheet.getTag())
        }
    }

    /**
     * The view is inflated with no parent, and its root must be a CoordinatorLayout because of the
     * cast when the binding is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_wallet, null, false)
        // Looks up every required child; the id of the first missing one is reported
        var missingId = R.id.appibtn_filter
        // `return view` inside run returns from onCreateView itself, while `return@run` only
        // leaves the block. So reaching the throw below means one lookup failed, and missingId
        // holds that view's id. Views not stored in a val are still required to exist.
        run {
            val appibtnFilter = ViewBindings.findChildViewById<AppCompatImageButton>(view, missingId) ?: return@run
            missingId = R.id.appibtn_up_down_arrow
            val appibtnUpDownArrow = ViewBindings.findChildViewById<AppCompatImageButton>(view, missingId) ?: return@run
            missingId = R.id.bottom_sheet
            val bottomSheet = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.cardList
            val cardList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.cardList_rl
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.down_switcher
            val downSwitcher = ViewBindings.findChildViewById<ViewSwitcher>(view, missingId) ?: return@run
            missingId = R.id.empty_card_icon
            val emptyCardIcon = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@run
            missingId = R.id.empty_card_rl
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.empty_card_text
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.empty_holder
            val emptyHolder = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.fltact_add_card
            val fltactAddCard = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
            missingId = R.id.islemler_holder_text
            val islemlerHolderText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.operations_recycler_view
            val operationsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.sliding_title
            val slidingTitle = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.wallet_rl
            val walletRl = ViewBindings.findChildViewById<ViewSwitcher>(view, missingId) ?: return@run
            binding = WalletBinding(view as CoordinatorLayout, appibtnFilter, appibtnUpDownArrow, bottomSheet,
                cardList, downSwitcher, emptyCardIcon, emptyHolder, fltactAddCard,
                islemlerHolderText, operationsRecyclerView, slidingTitle, walletRl)
            return view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Handles work in this order: a requested reload, then a rebuild if cards or transactions
     * changed, then replaying pushes stored while paused, and finally registering the receivers
     * for new ones. loadTransactions only starts an asynchronous request, so its result arrives
     * after this method returns.
     */
    override fun onResume() {
        super.onResume()

        if (walletStore.shouldTransactionsUpdated) {
            walletStore.shouldTransactionsUpdated = false
            loadTransactions(true)
        }

        if (walletStore.isCardsUpdated || walletStore.isTransactionsUpdated) {
            walletStore.isCardsUpdated = false
            walletStore.isTransactionsUpdated = false
            setupViews()
        }
        // A rate push is replayed only when the stored push has type "Rate". handleRatePush clears
        // the store only when the user matches.
        if (pushStore.pushObject != null && (pushStore.pushObject!!.pushType == "Rate")) handleRatePush(pushStore.pushObject!!)
        if (requestMoneyStore.homeOptions != null && requestMoneyStore.homeOptions!!.pushType == "RequestMoney") handleRequestMoneyPush(requestMoneyStore.homeOptions)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(rateReceiver, IntentFilter("rateApp"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(requestMoneyReceiver, IntentFilter("requestMoney"))
    }

    override fun onPause() {
        super.onPause()
        // Must mirror the registrations in onResume. Broadcasts sent while paused are not
        // delivered and rely on the stored copies instead.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(rateReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(requestMoneyReceiver)
    }

    companion object {
        /**
         * Used as the "empty" view shift, as the first adapter position in TopSpacingDecoration,
         * and as the position passed to scheduleScroll from onClick.
         */
        const val NO_OP_CODE = 0

        @JvmStatic
        fun submitRatingStatus(wallet: FWallet, ratingStatus: Int) {
            ApiCallHelper.subscribeWithCallbacks(wallet.retroFitManager.requestSetRatingStatus(wallet.walletStore.sessionToken, RatingStatusSetRequest(wallet.walletStore.userId, ratingStatus)), wallet.context, null)
        }

        @JvmStatic
        fun animateTitleIn(wallet: FWallet) {
            val animator = ValueAnimator.ofInt(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -150f, wallet.resources.getDisplayMetrics()).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, wallet.resources.getDisplayMetrics()).toInt())
            animator.setInterpolator(SmoothInterpolator())
            wallet.binding.cardList.setLayoutManager(wallet.layoutManager)
            animator.addUpdateListener(WalletHeightListener(wallet, 1))
            animator.startDelay = 100
            animator.duration = 400.toLong()
            animator.start()
            wallet.scrollLocked = false
        }

        @JvmStatic
        fun openPlayStore(wallet: FWallet) {
            val bindingSolution = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + wallet.context?.packageName))
            bindingSolution.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            try {
                wallet.startActivity(bindingSolution)
            } catch (e: ActivityNotFoundException) {
                wallet.startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + wallet.context?.packageName)))
            }
        }

        @JvmStatic
        fun appendTransactions(wallet: FWallet, transactionsHistory: List<TransactionsHistory>) {
            // Returns silently if the list was never set. The adapter is created on first use when
            // the wallet opened with no entries.
            val walletTransactions = wallet.transactions ?: return
            val transactionCardAdapter = wallet.transactionAdapter ?: WalletCardAdapter(wallet.requireContext(), walletTransactions, wallet).also {
                val transactionLayoutManager = LinearLayoutManager(wallet.context)
                wallet.transactionAdapter = it
                wallet.binding.operationsRecyclerView.setLayoutManager(transactionLayoutManager)
                wallet.binding.operationsRecyclerView.setAdapter(it)
                wallet.binding.operationsRecyclerView.addOnScrollListener(WalletScrollListener(transactionLayoutManager, wallet))
            }
            walletTransactions.addAll(transactionsHistory)
            // The adapter is given the same list again and fully redrawn, so positions from
            // earlier pages stay valid.
            transactionCardAdapter.transactions = walletTransactions
            transactionCardAdapter.notifyDataSetChanged()
            wallet.isLoading = false
        }

    }
}
