package com.lantefen.mobil.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.network.callbacks.ResponseCallback
import app.push.AppAnalytics
import app.push.DialogUtils
import app.transfer.CardNumberFragment
import app.transfer.CvcInputFragment
import app.transfer.IdentityCustomerNumberFragment
import app.util.ApiCallHelper
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexrequests.CardAddRequest
import com.lantefen.mobil.core.network.bexresponses.CardAddResponse
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import com.lantefen.mobil.core.network.models.enums.AddCardPosition
import com.lantefen.mobil.databinding.ActivityAddCardBinding
import org.koin.android.ext.android.inject
import payment.state.HomeState
import payment.state.UserStorage

/**
 * Add a card: the card number page (checked by user/cards/add/check.do), the CVC page and the
 * identity or customer number page, then user/cards/add.do. The screen ends with RESULT_OK and the
 * extras addCard=1, first6 and last4; the card lists are reloaded first.
 */
class AAddCard : ABase() {

    companion object {
        /** Set by the card number page: an Amex number (starting with 3) has a 4-digit CVC. */
        @JvmStatic
        var isAmex = false
    }

    private lateinit var binding: ActivityAddCardBinding
    private val session: UserStorage by inject()
    private val homeState: HomeState by inject()
    private val retroFitManager: RetroFitManager by inject()

    private val cardNumberPage = CardNumberFragment()
    private val cvcPage = CvcInputFragment()
    private val identityPage = IdentityCustomerNumberFragment()

    private var cardNumberValid = false
    private var cardNumberComplete = false
    private var first6 = ""
    private var last4 = ""
    private var cvc = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.incToolbar.tlbrGreen.setTitle(R.string.add_card)
        setSupportActionBar(binding.incToolbar.tlbrGreen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        isAmex = false
        binding.addCardPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 3
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> cardNumberPage
                1 -> cvcPage
                else -> identityPage
            }
        }
        binding.addCardPager.offscreenPageLimit = 2
        binding.addCardContinueBtn.setOnClickListener { onContinue() }
    }

    fun setCardNumberValid(valid: Boolean) {
        cardNumberValid = valid
    }

    fun setCardNumberComplete(complete: Boolean) {
        cardNumberComplete = complete
        if (!complete) cardNumberValid = false
    }

    fun setCardNumberParts(first6: String, last4: String) {
        this.first6 = first6
        this.last4 = last4
    }

    fun onCvcChanged(cvc: String) {
        this.cvc = cvc
    }

    /** Moves to a page once the card number is known to be valid. */
    fun moveToPosition(position: AddCardPosition) {
        if (cardNumberValid) goToPosition(position)
    }

    fun goToPosition(position: AddCardPosition) {
        binding.addCardPager.currentItem = position.ordinal
    }

    /** Sends the card when the number has been checked and the CVC and identity number are filled. */
    fun onContinue() {
        if (!cardNumberValid || first6.length != 6 || last4.length != 4) {
            goToPosition(AddCardPosition.CARD_NUMBER)
            DialogUtils.showErrorAlert(this, getString(R.string.missing_field), false)
            return
        }
        if (cvc.length != (if (isAmex) 4 else 3)) {
            goToPosition(AddCardPosition.CVC)
            DialogUtils.showErrorAlert(this, getString(R.string.missing_field), false)
            return
        }
        val identity = identityPage.binding.appedtIdentityCustomerNumber.text.toString()
        if (identity.isEmpty()) {
            goToPosition(AddCardPosition.IDENTITY_CUSTOMER_NUMBER)
            identityPage.binding.txtinpIdentityCustomerNumber.error = getString(R.string.missing_field)
            return
        }
        val request = CardAddRequest().apply {
            tckn = identity
            first6 = this@AAddCard.first6
            last4 = this@AAddCard.last4
            cvv = cvc
            uid = session.userId
            tcCitizen = identityPage.isTurkishCitizen()
            channel = "MBL"
        }
        showProgress()
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestCardAdd(session.sessionToken, request), this,
            object : ResponseCallback<CardAddResponse> {
                override fun onSuccess(response: CardAddResponse) {
                    AppAnalytics.logAddCard(true)
                    if (response.otpStatus == true && response.otpMobileInfo != null) {
                        // the add is confirmed by an OTP first (AOTPCardAdd, result code 9)
                        hideProgress()
                        AppContextHolder.sharedBundle.putParcelable("OTP_CARDADDRES_KEY", response)
                        AppContextHolder.sharedBundle.putParcelable("OTP_CARDADDREQ_KEY", request)
                        AppContextHolder.navigate(9, this@AAddCard, AOTPCardAdd::class.java)
                    } else {
                        reloadCards()
                    }
                }

                override fun onError(response: CardAddResponse?, code: String?, message: String?) {
                    AppAnalytics.logAddCard(false)
                    hideProgress()
                    DialogUtils.showErrorAlert(this@AAddCard, message, false)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) finishAdded()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun reloadCards() {
        ApiCallHelper.subscribeWithCallbacks(retroFitManager.requestTransferCards(session.sessionToken, session.userId), this,
            object : ResponseCallback<CardsResponse> {
                override fun onSuccess(response: CardsResponse) {
                    response.cards?.let {
                        homeState.cards = it
                        homeState.hasNotifications = true
                        homeState.notificationCount = response.blockedStatus
                    }
                    finishAdded()
                }

                override fun onError(response: CardsResponse?, code: String?, message: String?) {
                    finishAdded()
                }
            })
    }

    private fun finishAdded() {
        hideProgress()
        session.isCardsUpdated = true
        val extras = Bundle().apply {
            putInt("addCard", 1)
            putString("first6", first6)
            putString("last4", last4)
        }
        setResult(Activity.RESULT_OK, Intent().putExtras(extras))
        finish()
    }
}
