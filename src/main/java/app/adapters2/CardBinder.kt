/*
 * Fills one card-pager page from a CardsMWInfo. A blocked card that is the current page is drawn
 * in grayscale. The "ADD" entry shows the add-card image, and any other card loads its visual
 * through Glide. It then sets per-position transition names and a click action that reports the
 * card to CardSelectionListener.
 */
package app.adapters2

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.listeners2.CardSelectionListener
import app.util.ViewUtils
import app.support.TextFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.views.BEXTextView
import app.databinding.CardPagerBinding

class CardBinder(val binding: CardPagerBinding) {


    /**
     * Returns the binding's root, so each call on this binder yields the same view; a root that is
     * not a RelativeLayout makes the final cast throw.
     */
    fun bind(
        context: Context?,
        cardItem: CardsMWInfo,
        position: Int,
        listener: CardSelectionListener,
        isCurrentItem: Boolean
    ): RelativeLayout {

        val cardBinding=binding
        val cardImage = cardBinding.appimgCard as AppCompatImageView
        val cardNumber=cardBinding.aftxtCardNumber as BEXTextView
        val ownerName=cardBinding.aftxtOwnerName as BEXTextView
        // Only horizontal padding comes from the dimension resource; vertical padding is forced to
        // zero.
        val paddingPx = cardBinding.root.context.resources.getDimensionPixelSize(R.dimen.viewpager_card_preview_padding)
        cardBinding.root.setPadding(paddingPx,0,paddingPx,0)

        val matrix = ColorMatrix()
        // Saturation is set back to 1 in every other case, so a reused grey view regains color;
        // for example, blocked but not current gives 1.
        matrix.setSaturation(if (cardItem.blocked && isCurrentItem) 0f else 1f) //0 means grayscale
        val cf: ColorFilter = ColorMatrixColorFilter(matrix)
        cardImage.setColorFilter(cf)

        // The "ADD" label marks the add-card entry, which has no owner or number to show.
        if("ADD" != cardItem.cardLabel) {
            val cardImageUrl: String? = cardItem.cardVisual
            if (context != null) {
                Glide.with(context)
                    .load(cardImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.card_small)
                    .into(cardImage)
            }

            ownerName.text = cardItem.cardholderName
            cardNumber.text = TextFormatter.buildMaskedCard(cardItem.first6Digits, cardItem.last4Digits)
            ViewUtils.show(ownerName)
            ViewUtils.show(cardNumber)

        } else {
            // Texts are hidden here and shown again in the other branch, so a reused view never
            // shows a previous card's text.
            cardImage.setImageResource(R.drawable.add_card)
            ViewUtils.hide(ownerName)
            ViewUtils.hide(cardNumber)

        }

        // Set dynamic transition names for each card position
        cardImage.transitionName = "cardImage$position"
        // For example, position 2 gives cardImage2, cardNumber2 and ownerName2, which keeps the
        // names unique across pages.
        cardNumber.transitionName = "cardNumber$position"
        ownerName.transitionName = "ownerName$position"

        // Set click listener on entire view
        cardBinding.root.setOnClickListener(CardClickAction(listener,cardItem,position))

        return cardBinding.root as RelativeLayout
    }
}
