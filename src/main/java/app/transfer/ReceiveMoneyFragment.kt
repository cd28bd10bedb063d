/*
 * Shows the cards from UserStorage in a swipeable pager, with one extra "add card" page appended,
 * and sends the continue button either to the add-card screen or on to the receive-money screen.
 * populateCards rebuilds the pager and selects its first page, and selectCard records selectedCard
 * and switches the button and hint texts. continueTransfer reads selectedCard, so populateCards
 * must have run with a non-null list before the button or a card tap can act. Going forward copies
 * the chosen card's digits into the transfer request held by HomeState, and resume and returning
 * activities trigger a rebuild.
 */
package app.transfer

import app.adapters.CardsPagerAdapter
import app.push.AppAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import bindings.ReceiveMoneyBinding
import app.actions.BaseAction
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.AAddCard
import com.lantefen.mobil.activities.AReceiveMoney
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import app.listeners2.CardSelectionListener
import org.koin.android.ext.android.getKoin
import payment.state.HomeState
import payment.state.UserStorage
import app.support.DepthPageTransformer

class ReceiveMoneyFragment : BaseFragment(), CardSelectionListener, ViewPager.OnPageChangeListener {

    private val receiveViewModel by lazy { getKoin().get<UserStorage>() }
    private val transferViewModel by lazy { getKoin().get<HomeState>() }

    private var selectedCard : CardsMWInfo? = null
    private lateinit var cardsViewPagerAdapter : CardsPagerAdapter
    private lateinit var binding : ReceiveMoneyBinding

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?): View? {
        binding = ReceiveMoneyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        populateCards(receiveViewModel.userCards)

        binding.receiveMoneyContinueButton.setOnClickListener(object : BaseAction() {
            override fun run() {
                continueTransfer()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared after rebuilding so later resumes skip the rebuild until storage
        // sets it again.
        if (receiveViewModel.isCardsUpdated) {
            populateCards(receiveViewModel.userCards)
            receiveViewModel.isCardsUpdated = false
        }
    }

    /**
     * Acts on selectedCard, the current page, rather than on any card passed in by a tap.
     */
    private fun continueTransfer() {
        (
                if (selectedCard!!.cardLabel == "") {
                    AppAnalytics.logAddCardButton(1)
                    Intent(activity, AAddCard::class.java).also {
                        // request code 8: add card
                        startActivityForResult(it, 8)
                    }
                } else {
                    // The request object must already exist in the shared HomeState storage, or
                    // the non-null assertions throw.
                    transferViewModel.userStorage!!.createTransferRequest!!.userId = (receiveViewModel.userId)
                    transferViewModel.userStorage!!.createTransferRequest!!.receiverCCFirst6 = (selectedCard!!.first6Digits)
                    transferViewModel.userStorage!!.createTransferRequest!!.receiverCCLast4 = (selectedCard!!.last4Digits)
                    val extras = AReceiveMoney.extras
                    Intent(activity, AReceiveMoney::class.java).also {
                        // Launched through the activity, so the result for code 10 goes to the
                        // activity's onActivityResult rather than this fragment's.
                        it.putExtras(AReceiveMoney.extras)
                        // request code 10: receive money
                        activity?.startActivityForResult(it, 10)
                    }
                }
        )
    }

    override fun onPageScrolled(position : Int, positionOffset : Float, positionOffsetPixels : Int) {
    }

    override fun onPageScrollStateChanged(state : Int) {
    }

    override fun onPageSelected(position : Int) {
        // Positions index the adapter's list, so the last position is the add-card entry.
        selectCard(cardsViewPagerAdapter.cards[position])
    }

    override fun onCardSelected(cardItem : CardsMWInfo) {
        continueTransfer()
    }

    private fun populateCards(userCards : List<CardsMWInfo>?) {
        // A null list leaves the pager as it is.
        userCards ?: return

        //add request new card object to viewpager layout
        val add = CardsMWInfo().apply {
            cardLabel = ""
        }

        // The stored list is copied so that appending the add entry does not change storage's
        // list. With two stored cards this yields three pages, the add entry at index 2.
        val cardsList = if (userCards.isEmpty()) ArrayList() else ArrayList(userCards)
        cardsList.add(add)
        cardsViewPagerAdapter = CardsPagerAdapter(context, cardsList, this)
        binding.pagerCards.adapter = cardsViewPagerAdapter
        // A limit equal to the page count keeps every page built while swiping.
        binding.pagerCards.offscreenPageLimit = cardsList.size
        binding.pagerCards.pageMargin = resources.getDimensionPixelOffset(R.dimen.viewpager_margin)
        binding.pagerCards.setPageTransformer(false, DepthPageTransformer())
        binding.pagerCards.addOnPageChangeListener(this@ReceiveMoneyFragment)
        // Page 0 is the first stored card, or the add entry when none are stored.
        selectCard(cardsViewPagerAdapter.cards[DEFAULT_PAGE])
        val text = SpannableString(getString(R.string.transfer_enabled_banks_label))
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
    }

    private fun selectCard(card : CardsMWInfo) {
        selectedCard = card
        // The add-card entry shows add-card texts; a real card shows the next-step texts.
        binding.receiveMoneyContinueButton.setText(getString(if (card.cardLabel == "") R.string.add_card else R.string.next_button_label))
        binding.transferReceiveMoneyText.setText(
            getString(if (card.cardLabel == "") R.string.transfer_add_new_card_text2 else R.string.select_card_label_receive))
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        when (requestCode) {
            // Code 8 is the add-card request started by this fragment.
            2, 8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result is expected to carry an Intent; a null one throws here.
                    val b = data!!.extras
                    if (b != null && b.getInt("addCard", 0) == 1) {
                        val first6 = b.getString("first6", "")
                        val last4 = b.getString("last4", "")
                        //cards update, only when the added card is in the list
                        for ((_, _, _, _, first6Digits, last4Digits) in receiveViewModel.userCards) {
                            if (first6Digits == first6 && last4Digits == last4) {
                                populateCards(receiveViewModel.userCards)
                                break
                            }
                        }
                    }
                }
            }
            // Code 3 rebuilds the pager without checking the result.
            3 -> {
                this@ReceiveMoneyFragment.populateCards(receiveViewModel.userCards)
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 0
    }
}
