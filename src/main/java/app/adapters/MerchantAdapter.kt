package app.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.MappingUtils
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.MerchantClickAction
import app.adapters2.TabHolder
import app.binding.DeleteAccountBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.MerchantSTKInfo
import com.bumptech.glide.load.engine.DiskCacheStrategy
import util2.ViewFinder

/**
 * Adapter that lists merchants from a fixed list; the list is never replaced, so item count only
 * changes if the caller mutates the backing list.
 */
class MerchantAdapter(
    context: Context,
    private val merchants: List<MerchantSTKInfo>,
    val clickListener: OnMerchantClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnMerchantClickListener {
        fun onMerchantSelected(merchant: MerchantSTKInfo)
    }

    override fun getItemCount() = merchants.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders built by onCreateViewHolder below reach here, so the cast to TabHolder
        // holds for this adapter.
        val binding = (holder as TabHolder).binding
        val merchant = merchants[position]
        val appimgMerchantLogo = binding.firstView as AppCompatImageView
        val apptxtMerchantName: TextView = binding.secondView as AppCompatTextView
        val merchantCardview = binding.thirdView as CardView
        // Positional destructuring: the second and third components of MerchantSTKInfo are taken
        // as label and image URL, so reordering its constructor changes what is shown.
        val (_, contentLabel, imageUrl) = merchant
        // DiskCacheStrategy.ALL keeps both the source and the transformed logo on disk, so
        // rebinding a scrolled-back row avoids another download.
        ViewFinder.glideWith(appimgMerchantLogo.context).load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(appimgMerchantLogo)
        apptxtMerchantName.text = contentLabel
        // A fresh click action per bind ties the card to the merchant at this position, so
        // recycled cards never report a stale merchant.
        merchantCardview.setOnClickListener(MerchantClickAction(clickListener, merchant))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MappingUtils.inflate(parent, R.layout.stk_merchant_info_view, parent, false)
        // Id of the view whose lookup failed, reported if binding fails
        var missingId = R.id.appimg_merchant_logo
        val logo = ViewFinder.findChildViewById(view, R.id.appimg_merchant_logo) as AppCompatImageView?
        if (logo != null) {
            missingId = R.id.apptxt_merchant_name
            val name = ViewFinder.findChildViewById(view, R.id.apptxt_merchant_name) as AppCompatTextView?
            if (name != null) {
                missingId = R.id.merchant_cardview
                val card = ViewFinder.findChildViewById(view, R.id.merchant_cardview) as CardView?
                if (card != null) {
                    val root = view as RelativeLayout
                    // The card is also the root, so the binding gets the layout root plus the
                    // three looked-up views.
                    return TabHolder(DeleteAccountBinding(root, logo, name, card, 5))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
