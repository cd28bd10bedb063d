package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardPagerBinding
import app.support.TextFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo

/**
 * The wallet's card list: one card row per card (card visual, masked number, holder name). A tap
 * hands the card, its position and its row to the listener; the row carries a transition name for
 * the shared-element opening of the card details.
 */
class CardsAdapter(
    private val context: Context,
    private val cards: List<CardsMWInfo>,
    private val listener: CardClickListener
) : RecyclerView.Adapter<CardsAdapter.CardHolder>() {

    interface CardClickListener {
        fun onCardClick(cardsMWInfo: CardsMWInfo, position: Int, layout: RelativeLayout)
    }

    class CardHolder(val binding: CardPagerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = CardPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The card page layout fills its pager; in the list each row gets a card's height.
        binding.root.layoutParams.height = parent.resources.getDimensionPixelSize(R.dimen.wallet_card_height)
        return CardHolder(binding)
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = cards[position]
        // Both the source and the resized card visual are cached on disk. The small card shows
        // while loading.
        Glide.with(context)
            .load(card.cardVisual)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.card_small)
            .into(holder.binding.appimgCard)
        holder.binding.aftxtOwnerName.text = card.cardholderName
        // Only the first six and last four digits go into the masked number.
        holder.binding.aftxtCardNumber.text = TextFormatter.buildMaskedCard(card.first6Digits, card.last4Digits)
        // Position-based, so the first card gets "walletCard0". The details screen needs the same
        // name for the transition.
        holder.binding.root.transitionName = "walletCard$position"
        holder.binding.root.setOnClickListener {
            // adapterPosition is read at click time, so it follows moves since binding. It is -1
            // while the row is being removed.
            listener.onCardClick(card, holder.adapterPosition, holder.binding.root)
        }
    }
}
