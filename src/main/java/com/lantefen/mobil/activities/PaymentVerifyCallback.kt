/*
 * Applies a payment verify reply to the APayment screen and prepares it for card selection. It
 * stores the reply on the activity and copies a non-empty csrf token into the wallet session
 * reference. It shows or hides the agreement, consent and link sections by which texts and URLs
 * the reply carries. It then loads the merchant logo, sets the total, and rebuilds the card pager
 * with a trailing add-card entry. When that entry is the only one, it opens AAddCard unless the
 * session's isSubmitted flag is set. It ends by hiding progress, and the early return hides it
 * first.
 */
package com.lantefen.mobil.activities

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import app.adapters.CardsPagerAdapter as CardPagerAdapter
import app.listeners.CardPageChangeListener
import app.listeners.CheckedChangeHandler
import app.listeners.KvkLinkSpan
import app.listeners.LoyaltyCallback
import app.listeners.PaymentCheckedListener
import app.support.DepthPageTransformer
import app.support.TextFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexresponses.PaymentVerifyResponse

class PaymentVerifyCallback(val payment: APayment, val verifyResponse: PaymentVerifyResponse?) : APayment.PaymentStep {
    override fun execute() {
        // Stored first, because PaymentSuccessCallback later reads stkMerchant from
        // payment.verifyResponse. An empty or null token leaves the existing session reference
        // unchanged.
        payment.verifyResponse = verifyResponse
        verifyResponse?.run {
            if (!csrfToken.isNullOrEmpty()) payment.walletSession().reference = payment.verifyResponse!!.csrfToken!!
        }

        if (!verifyResponse?.termsOfUseUrl.isNullOrEmpty()) {
            payment.binding.agreementLayout.visibility = View.VISIBLE
            val agreementTextString = payment.getString(R.string.agreement_qr_text_merch)
            val spannableString = SpannableString(agreementTextString)
            // Underlines a fixed character range of the string resource. That range must fit
            // inside the resource in every translation, or setSpan throws.
            spannableString.setSpan(UnderlineSpan(), 4, 23, 0)
            payment.binding.agreementText.text = spannableString
        }

        if (!verifyResponse?.digitalCodeKvkTermsUrl.isNullOrEmpty()) {
            payment.binding.digitalCodeKvkLink.visibility = View.VISIBLE
        }
        if (!verifyResponse?.digitalCodeBkmTermsUrl.isNullOrEmpty()) {
            payment.binding.digitalCodeBkmLink.visibility = View.VISIBLE
        }

        // A null or an empty text both hide the section, and the consent field is set only when a
        // text is present.
        if (TextUtils.isEmpty(verifyResponse?.kvkText)) {
            payment.binding.kvkTextLayout.visibility = View.GONE
        } else {
            payment.binding.kvkTextLayout.visibility = View.VISIBLE
            payment.binding.kvkText.text = verifyResponse?.kvkText
            if (!TextUtils.isEmpty(verifyResponse?.kvkTextLink)) {
                val text = payment.binding.kvkText.text.toString()
                // The flags overload of Html.fromHtml exists from API 24 (N); older devices use
                // the deprecated one-argument form.
                val modifiedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("$text<br>${payment.getString(R.string.more_info_underlined)}", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml("$text<br>${payment.getString(R.string.more_info_underlined)}")
                }

                payment.binding.kvkText.text = modifiedText
                // The builder holds the plain text, a newline and the more-info string, and
                // KvkLinkSpan covers only the trailing more-info part. With a 30-character text
                // and a 10-character info, the span runs from 31 to 41. This builder is set last,
                // so it is what the view shows.
                val clickableString = SpannableStringBuilder()
                val info = payment.getString(R.string.more_info_underlined)
                clickableString.append(text)
                clickableString.append("\n")
                clickableString.append(info)
                clickableString.setSpan(KvkLinkSpan(payment, verifyResponse), clickableString.length - info.length, clickableString.length, 0)

                // LinkMovementMethod makes the span respond to taps, and the transparent highlight
                // keeps the tapped link from getting a coloured background.
                payment.binding.kvkText.movementMethod = LinkMovementMethod.getInstance()
                payment.binding.kvkText.highlightColor = Color.TRANSPARENT
                payment.binding.kvkText.setText(clickableString, TextView.BufferType.SPANNABLE)
            }
            // When the checkbox is shown, consent starts as "N" and PaymentCheckedListener is
            // attached to it. Otherwise consent is the empty string, and INVISIBLE keeps the box's
            // layout space.
            if (verifyResponse?.showCheckBoxForKvkText!!) {
                payment.binding.kvkCheckBox.visibility = View.VISIBLE
                payment.kvkConsent = "N"
                payment.binding.kvkCheckBox.setOnCheckedChangeListener(PaymentCheckedListener(payment, 1))
            } else {
                payment.binding.kvkCheckBox.visibility = View.INVISIBLE
                payment.kvkConsent = ""
            }
        }

        if (TextUtils.isEmpty(verifyResponse?.merchantKvkText)) {
            payment.binding.merchantKvkLayout.visibility = View.GONE
        } else {
            payment.binding.merchantKvkLayout.visibility = View.VISIBLE
            payment.binding.merchantKvkText.text = verifyResponse?.merchantKvkText
            if (verifyResponse?.showCheckBoxForMerchantKvkText!!) {
                payment.binding.merchantKvkCheckBox.visibility = View.VISIBLE
                payment.merchantKvkConsent = "N"
                payment.binding.merchantKvkCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(payment, 1))
            } else {
                payment.binding.merchantKvkCheckBox.visibility = View.INVISIBLE
                payment.merchantKvkConsent = ""
            }
        }

        if (payment.walletSession() != null) {
            payment.binding.also {
                val imageUrl = verifyResponse?.merchantLogo
                val context = payment.applicationContext

                val imageView = it.merchantLogo
                if (imageView != null && context != null) {
                    // Glide caches the logo on disk and shows logo_merchant as its placeholder.
                    Glide.with(context)
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.logo_merchant)
                            .into(imageView)
                }
            }
        }

        with(verifyResponse!!) {
            // The total is cAmount plus sAmount, so 10.50 and 2.00 give 12.50. It is then
            // formatted, kept in totalAmountText, and shown.
            payment.totalAmountText =
                    TextFormatter.formatAmount(payment, TextFormatter.parseAmount(bankListHolder!!.cAmount, true) + TextFormatter.parseAmount(bankListHolder!!.sAmount, true))
            payment.binding.totalAmountView.text = payment.totalAmountText

            val fragmentCardList = cardMobileList as MutableList<CardsMWInfo>
            // Trailing entry that stands for the add-card page
            val addNewCardDescription = CardsMWInfo()
            addNewCardDescription.cardLabel = "ADD"
            // Appended to the reply's own list, so the add-card entry is last and the list is
            // never empty afterwards.
            fragmentCardList.add(addNewCardDescription)

            // The adapter is created once; on later replies it is reused and given the new list.
            if (payment.cardsViewPagerAdapter == null) {
                payment.cardsViewPagerAdapter = CardPagerAdapter(payment, fragmentCardList, LoyaltyCallback(payment))
            } else payment.cardsViewPagerAdapter!!.cards = fragmentCardList
            payment.binding.cardPager.adapter = payment.cardsViewPagerAdapter
            // The offscreen limit equals the entry count, so every card page is kept.
            payment.binding.cardPager.offscreenPageLimit = fragmentCardList.size
            payment.binding.cardPager.pageMargin = payment.resources.getDimensionPixelOffset(R.dimen.viewpager_margin)
            payment.binding.cardPager.setPageTransformer(false, DepthPageTransformer())
            payment.binding.cardPager.addOnPageChangeListener(CardPageChangeListener(payment))
            payment.binding.cardPager.adapter?.notifyDataSetChanged()

            // Size 1 means the reply listed no cards, so the selected first entry is the add-card
            // entry itself.
            payment.selectCard(fragmentCardList[0])
            if (fragmentCardList.size == 1) {
                payment.binding.descriptionText.setText(R.string.purchase_add_card_text)
                // Flag set: clear it and stop here without opening the add-card screen
                if (payment.paymentSession.value.isSubmitted) {
                    payment.paymentSession.value.isSubmitted = false
                    // The progress indicator is hidden before returning early.
                    payment.hideProgress()
                    return
                }
                payment.startActivityForResult(Intent(payment, AAddCard::class.java), 2)
            } else payment.binding.descriptionText.setText(R.string.purchase_select_card_text)
        }

        payment.hideProgress()
    }
}
