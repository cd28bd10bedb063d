package com.lantefen.mobil.activities

import android.app.Activity
import android.app.Dialog
import android.nfc.NfcAdapter
import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.lantefen.mobil.R
import app.listeners.CardsCallback
import app.listeners.CheckedChangeDispatcher
import app.listeners.CheckedChangeHandler
import app.listeners.DeleteCardConfirmAction
import app.network.callbacks.ResponseCallback
import app.push.DeviceInfoFactory
import app.support.SecurePrefs
import app.util.ApiCallHelper
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexrequests.BalanceDisplaySetRequest
import com.lantefen.mobil.core.network.bexrequests.CardDetailRequest
import com.lantefen.mobil.core.network.bexresponses.BalanceDisplaySetResponse
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse
import databinding.CardDetailsBinding
import databinding.DialogPersoOperationBinding
import model.ClientInfo
import org.koin.android.ext.android.inject
import payment.state.PaymentSession
import payment.state.UserStorage
import payment.state.WalletSession
import util.NfcReader

/**
 * Card details: enable/disable contactless (HCE) payment for the card, balance display, delete,
 * and pairing of a wearable payment device. The work runs in app.listeners (CheckedChangeHandler,
 * CardRegistrationTask, CardDetailsLoader, SwitchResetTask, PersoStatusTask ...), which set the
 * switch listeners below and read the state fields.
 */
class ACardDetails : ABase(), CompoundButton.OnCheckedChangeListener {

    @JvmField
    var binding: CardDetailsBinding? = null

    private val session: UserStorage by inject()
    private val retroFitManager: RetroFitManager by inject()
    private val securePrefs: SecurePrefs by inject()

    /** HCE payment state (eligibility of the device for contactless payment). */
    val paymentSession: PaymentSession by inject()

    /** Holds the walletParams the HCE SDK registers cards with. */
    @JvmField
    val walletSession: Lazy<WalletSession> = inject()

    /** Listener of enableSwitch; taken off and put back around programmatic changes. */
    @JvmField
    var switchListener: CompoundButton.OnCheckedChangeListener? = null

    @JvmField
    var hceSwitchListener: CompoundButton.OnCheckedChangeListener? = null

    @JvmField
    var balanceSwitchListener: CompoundButton.OnCheckedChangeListener? = null

    /** Set once the balance display terms were confirmed. */
    @JvmField
    var termsAccepted: Boolean = false

    /** Details of the shown card (user/cards detail response). */
    @JvmField
    var cardDetail: CardDetailResponse? = null

    /** The Kotlin callers' name for cardDetail. */
    val cardDetailResponse: CardDetailResponse?
        get() = cardDetail

    /** The card as the card list shows it (CARD_INFO); its first six digits go into the pairing request. */
    @JvmField
    var cardsInfo: CardsMWInfo? = null

    /** Who asks (user, device, channel, app version); goes into the wearable pairing request. */
    @JvmField
    var clientInfo: ClientInfo? = null

    @JvmField
    var cardId: String? = null

    @JvmField
    var cardStatus: String? = null

    @JvmField
    var cardNumber: String? = null

    @JvmField
    var cardIdentifier: String? = null

    @JvmField
    var deviceToken: String? = null

    /** NFC reader mode used while pairing a wearable device. */
    @JvmField
    var readerCallback: NfcAdapter.ReaderCallback? = null

    /**
     * NFC-A tags only, with no NDEF check, so the reader callback gets the tag without the
     * platform reading NDEF from it first.
     */
    @JvmField
    var readerFlags: Int = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK

    /** The wearable pairing dialog (dialog_perso_operation) and its binding, whose text follows the pairing. */
    @JvmField
    var persoOperationBinding: DialogPersoOperationBinding? = null

    @JvmField
    var alertPerso: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CardDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        cardDetail = intent.getParcelableExtra("CARD_DETAIL_RESPONSE")
        cardsInfo = intent.getParcelableExtra("CARD_INFO")
        val deviceInfo = DeviceInfoFactory.buildDeviceInfo(this, securePrefs)
        // Built once per creation; the pairing request sends these values.
        clientInfo = ClientInfo(session.userId, deviceInfo.uniqDeviceId, "MBL", deviceInfo.appVersion)
        // The switches show the card's detail before their listeners are set, so nothing fires.
        cardDetail?.let {
            binding.hceSwitch.isChecked = it.hceEnabled
            binding.balanceSwitch.isChecked = it.balanceDisplayStatus
        }
        switchListener = CheckedChangeHandler(this, 0)
        binding.enableSwitch.setOnCheckedChangeListener(switchListener)
        // cardSwitch is also handled by switchListener, through onCheckedChanged below.
        binding.cardSwitch.setOnCheckedChangeListener(this)
        // The HCE switch starts the card's contactless registration (CardRegistrationTask).
        hceSwitchListener = switchListener
        binding.hceSwitch.setOnCheckedChangeListener(hceSwitchListener)
        balanceSwitchListener = CheckedChangeDispatcher(this, 0)
        binding.balanceSwitch.setOnCheckedChangeListener(balanceSwitchListener)
        binding.deleteCardButton.setOnClickListener(DeleteCardConfirmAction(this))
    }

    /** The activity listens to cardSwitch; the toggle goes to the card registration listener. */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Before onCreate sets switchListener, a toggle here does nothing.
        switchListener?.onCheckedChanged(buttonView, isChecked)
    }

    /** Shows the switch state the registration ended in. */
    fun setCardActive(active: Boolean) {
        // Posted to the UI thread so that callers on other threads can use it. The listener is
        // taken off so that showing the result does not call the handler again.
        runOnUiThread {
            binding?.let {
                it.enableSwitch.setOnCheckedChangeListener(null)
                it.enableSwitch.isChecked = active
                it.enableSwitch.setOnCheckedChangeListener(switchListener)
            }
        }
    }

    /**
     * Asks the card's details again (user/cards/detail.do) and sets the HCE and balance switches to
     * them without calling their listeners; [showError] shows a failure in a dialog.
     */
    fun requestStatus(showError: Boolean) {
        // A screen without a card detail sends no request.
        val detail = cardDetail ?: return
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestCardDetail(session.sessionToken,
            CardDetailRequest(detail.first6, detail.last4, session.userId)), this,
            object : ResponseCallback<CardDetailResponse> {
                override fun onSuccess(response: CardDetailResponse) {
                    hideProgress()
                    // Later requests and the balance change read their first6 and last4 from this
                    // fresh response.
                    cardDetail = response
                    binding?.let {
                        // Each listener is detached while its switch takes the server's state, so
                        // the change is not handled as a user toggle.
                        it.hceSwitch.setOnCheckedChangeListener(null)
                        it.hceSwitch.isChecked = response.hceEnabled
                        it.hceSwitch.setOnCheckedChangeListener(hceSwitchListener)
                        it.balanceSwitch.setOnCheckedChangeListener(null)
                        it.balanceSwitch.isChecked = response.balanceDisplayStatus
                        it.balanceSwitch.setOnCheckedChangeListener(balanceSwitchListener)
                    }
                }

                override fun onError(response: CardDetailResponse?, code: String?, message: String?) {
                    hideProgress()
                    // When showError is false, a failure only hides the progress and leaves the
                    // switches as they were.
                    if (showError) {
                        AlertDialog.Builder(this@ACardDetails).setTitle(R.string.error_title).setMessage(message)
                            .setPositiveButton(R.string.dialog_ok, null).show()
                    }
                }
            })
    }

    /** Reads the screen's card again after its HCE state changed. */
    fun reload() {
        showProgress()
        requestStatus(true)
    }

    /**
     * Accessors for app.listeners, since the injected fields are private.
     */
    fun userStorage(): UserStorage = session

    fun retrofitManager(): RetroFitManager = retroFitManager

    fun dismissProgress() {
        hideProgress()
    }

    /** The card was deleted: the card list is fetched again (app.listeners.CardsCallback). */
    fun onDeleteComplete() {
        ApiCallHelper.subscribeWithCallbacks(
            retroFitManager.requestCards(session.sessionToken, session.userId), this, CardsCallback(this)
        )
    }

    /**
     * The card list was fetched again (app.listeners.CardsCallback): back to the list, told to
     * show the stored cards anew when refresh is set.
     */
    fun loadCards(refresh: Boolean) {
        hideProgress()
        if (refresh) {
            // Without refresh the result stays the platform default, RESULT_CANCELED, so the list
            // need not redraw.
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /** The wearable pairing reached [step]; the pairing dialog shows it on the UI thread. */
    fun setStatus(step: Int) {
        runOnUiThread(app.listeners.PersoStatusTask(step, this))
    }

    /** A new device is at the reader: the previous exchange's tag and status are dropped. */
    fun resetState() {
        // Clears the tag and status kept by NfcReader, so the next exchange does not start from
        // the last one's state.
        NfcReader.currentTag = null
        NfcReader.status = 0
    }

    /**
     * The balance switch was turned (and its terms confirmed where needed): user/cards/
     * setBalanceDisplayForCard.do; on failure the switch goes back without calling its listener.
     */
    fun onBalanceQueryChanged(checked: Boolean) {
        // Without a card detail nothing is sent, and the switch keeps the user's new position.
        val detail = cardDetail ?: return
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestBalanceDisplaySet(session.sessionToken,
            BalanceDisplaySetRequest(session.userId, detail.first6, detail.last4, checked)), this,
            object : ResponseCallback<BalanceDisplaySetResponse> {
                override fun onSuccess(response: BalanceDisplaySetResponse) {
                    hideProgress()
                    // The cached detail changes only after the server accepted the change.
                    detail.balanceDisplayStatus = checked
                }

                override fun onError(response: BalanceDisplaySetResponse?, code: String?, message: String?) {
                    hideProgress()
                    binding?.let {
                        it.balanceSwitch.setOnCheckedChangeListener(null)
                        // The switch goes back to its state before the toggle, !checked.
                        it.balanceSwitch.isChecked = !checked
                        it.balanceSwitch.setOnCheckedChangeListener(balanceSwitchListener)
                    }
                    AlertDialog.Builder(this@ACardDetails).setTitle(R.string.error_title).setMessage(message)
                        .setPositiveButton(R.string.dialog_ok, null).show()
                }
            })
    }

    /**
     * All three names refer to one static Bundle. A put under any name is seen under the others,
     * and it lasts past this activity.
     */
    companion object {
        /** Static bundle of the screen; callers know it under three names. */
        @JvmField
        val bundle: Bundle = Bundle()

        @JvmField
        val sharedBundle: Bundle = bundle

        @JvmField
        val extras: Bundle = bundle
    }
}
