package com.lantefen.mobil.activities

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.listeners.TouchDispatcher
import app.network.callbacks.ResponseCallback
import app.push.DialogUtils
import app.support.TextFormatter
import app.transfer.CardNumberFragment
import app.transfer.CvcInputFragment
import app.transfer.IdentityCustomerNumberFragment
import app.util.ApiCallHelper
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CardAddRequest
import com.lantefen.mobil.core.network.bexresponses.CardAddResponse
import com.lantefen.mobil.core.network.models.enums.AddCardPosition
import com.lantefen.mobil.databinding.ActivityAddCardBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage

/**
 * Add-card screen: card number (checked by add/check.do on its page), CVC, then the identity or
 * customer number; continue sends user/cards/add.do and the OTP step (AOTPCardAdd) finishes the
 * add. RESULT_OK comes back once the card is added.
 */
class AAddCard : ABase() {

    companion object {
        /** Set by the card-number page from the first digit (3 = Amex, 15 digits). */
        @JvmField
        var isAmex = false
    }

    lateinit var binding: ActivityAddCardBinding

    /** The pager follows swipes on the card preview once the card number was accepted. */
    @JvmField
    var pagerSwipeEnabled = false

    private val retrofitManager: RetroFitManager by inject()
    private val userStorage: UserStorage by inject()

    /** The pages the pager shows: after a recreation, the fragments it restored. */
    private val pages: MutableList<Fragment> = mutableListOf(CardNumberFragment(), CvcInputFragment(), IdentityCustomerNumberFragment())
    private var first6 = ""
    private var last4 = ""
    private var cvc = ""
    private var cardNumberComplete = false
    private var cardNumberValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { pages[position] = it as Fragment }
            override fun getCount(): Int = pages.size
        }
        binding.cardPreview.setOnTouchListener(TouchDispatcher(this, 0))
        binding.continueButton.setOnClickListener {
            when (binding.viewPager.currentItem) {
                AddCardPosition.CARD_NUMBER.ordinal -> goToPosition(AddCardPosition.CVC)
                AddCardPosition.CVC.ordinal -> goToPosition(AddCardPosition.IDENTITY_CUSTOMER_NUMBER)
                else -> onContinue()
            }
        }
    }

    fun setCardNumberComplete(complete: Boolean) {
        cardNumberComplete = complete
        if (!complete) setCardNumberValid(false)
    }

    fun setCardNumberParts(first6: String, last4: String) {
        this.first6 = first6
        this.last4 = last4
        refreshCardView()
    }

    /** The number is checked only once all its digits are typed, so an accepted one is complete. */
    fun setCardNumberValid(valid: Boolean) {
        cardNumberValid = valid
        if (valid) cardNumberComplete = true
        pagerSwipeEnabled = valid
    }

    fun onCvcChanged(cvc: String) {
        this.cvc = cvc
        refreshCardView()
    }

    /** Moves to [position] at once. */
    fun moveToPosition(position: AddCardPosition) {
        binding.viewPager.setCurrentItem(position.ordinal, false)
    }

    /** Moves to [position] when the card number was accepted; the first page is always reachable. */
    fun goToPosition(position: AddCardPosition) {
        if (position == AddCardPosition.CARD_NUMBER || (cardNumberComplete && cardNumberValid)) {
            binding.viewPager.setCurrentItem(position.ordinal, true)
        }
    }

    fun refreshCardView() {
        binding.cardPreviewNumber.text = if (first6.isEmpty()) "" else TextFormatter.buildMaskedCard(first6, last4)
        binding.cardPreviewCvc.text = cvc
    }

    /** Sends the card with the identity or customer number typed on the last page. */
    fun onContinue() {
        val identityPage = pages[AddCardPosition.IDENTITY_CUSTOMER_NUMBER.ordinal] as IdentityCustomerNumberFragment
        val identity = identityPage.view?.findViewById<EditText>(R.id.appedt_identity_customer_number)?.text?.toString() ?: ""
        val request = CardAddRequest(
            "", identity, first6, last4, cvc, userStorage.userId, identityPage.isTurkishCitizen(), "MBL"
        )
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(
            retrofitManager.requestCardAdd(userStorage.sessionToken, request), this,
            object : ResponseCallback<CardAddResponse> {
                override fun onSuccess(response: CardAddResponse) {
                    hideProgress()
                    val bundle = AppContextHolder.sharedBundle
                    bundle.putParcelable("OTP_CARDADDRES_KEY", response)
                    bundle.putParcelable("OTP_CARDADDREQ_KEY", request)
                    AppContextHolder.navigate(9, this@AAddCard, AOTPCardAdd::class.java)
                }

                override fun onError(response: CardAddResponse?, code: String?, message: String?) {
                    hideProgress()
                    DialogUtils.showErrorAlert(this@AAddCard, message, false)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, android.content.Intent().putExtra("addCard", 1)
                    .putExtra("first6", first6).putExtra("last4", last4))
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
