/*
 * Lists the products of one digital-code brand behind a brand header row. Position 0 is the header
 * and positions 1 to n map to products[position - 1], so the item count is one more than the
 * product list. getItemViewType gives 0 for the header and 1 otherwise, onCreateViewHolder turns
 * that into DigitalCodeHolder.HEADER_TYPE or ROW_TYPE, and onBindViewHolder hands the brand, the
 * product (null for the header), the listener and that type to DigitalCodeHolder.bindView. Each
 * holder is built from both a header binding and a row binding, whatever its type.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.DigitalCodeHolder
import app.databinding.ReceiveMoneyBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.DigitalCodeBrand
import com.lantefen.mobil.core.network.bexdomain.DigitalCodesProduct
import com.lantefen.mobil.views.BEXButton
import com.facebook.DigitalCodeProductListHeaderBinding
import payment.state.WalletSession
import util2.ViewFinder

class DigitalCodeProductAdapter(val context: Context, val products: List<DigitalCodesProduct>, val brand: DigitalCodeBrand, paymentStorage: WalletSession,
                            val listener: OnProductClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>()   {

    override fun getItemCount(): Int {
        // The extra row is the header, so three products give four rows.
        return products.size + 1
    }

    /**
     * Only position 0 gets view type 0; onCreateViewHolder relies on these two values to pick the
     * holder type.
     */
    override fun getItemViewType(position: Int): Int {

        return if (position == 0) {
            0
        } else
            1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DigitalCodeHolder
        // Header row: no product exists for it, so bindView receives null in place of a product.
        if (position == 0) {
            holder.bindView(context, brand, null, listener,if (position == 0) DigitalCodeHolder.HEADER_TYPE else DigitalCodeHolder.ROW_TYPE)
        } else {
            // Shifts past the header, so position 1 shows products[0] and the last position shows
            // the last product.
            val product = products[position - 1]
            holder.bindView(context, brand, product, listener, if (position == 0) DigitalCodeHolder.HEADER_TYPE else DigitalCodeHolder.ROW_TYPE) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = if (viewType == 0) {
            DigitalCodeHolder.HEADER_TYPE
        } else {
            DigitalCodeHolder.ROW_TYPE
        }

        // Both the header and the row layouts are inflated for every holder, and the holder's type
        // decides which one it presents.
        val headerView = LayoutInflater.from(parent.context).inflate(R.layout.digital_code_product_list_header, parent, false)
        // headerMissingId tracks the header view being looked up, so the final exception names the
        // first one missing.
        var headerMissingId = R.id.banner_img
        val bannerImg = ViewFinder.findChildViewById<AppCompatImageView>(headerView, R.id.banner_img)
        if (bannerImg != null) {
            headerMissingId = R.id.brand_description
            val brandDescription = ViewFinder.findChildViewById<AppCompatTextView>(headerView, R.id.brand_description)
            if (brandDescription != null) {
                // The header binding is complete before the row layout is inflated, so a missing
                // header view throws without touching the row layout.
                val headerBinding = DigitalCodeProductListHeaderBinding(headerView as RelativeLayout, bannerImg, brandDescription)

                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_digital_code_product, parent, false)
                // itemMissingId follows each row lookup in turn so the exception below reports the
                // first absent id in the row layout.
                var itemMissingId = R.id.btn_buy
                val btnBuy = ViewFinder.findChildViewById<BEXButton>(itemView, R.id.btn_buy)
                if (btnBuy != null) {
                    val itemRoot = itemView as RelativeLayout
                    itemMissingId = R.id.product_amount
                    val productAmount = ViewFinder.findChildViewById<AppCompatTextView>(itemView, R.id.product_amount)
                    if (productAmount != null) {
                        itemMissingId = R.id.product_desc
                        val productDesc = ViewFinder.findChildViewById<AppCompatTextView>(itemView, R.id.product_desc)
                        if (productDesc != null) {
                            itemMissingId = R.id.product_img
                            val productImg = ViewFinder.findChildViewById<AppCompatImageView>(itemView, R.id.product_img)
                            if (productImg != null) {
                                itemMissingId = R.id.product_rl
                                val productRl = ViewFinder.findChildViewById<RelativeLayout>(itemView, R.id.product_rl)
                                if (productRl != null) {
                                    // The row root fills two slots of ReceiveMoneyBinding, the
                                    // first and the third argument.
                                    val itemBinding = ReceiveMoneyBinding(itemRoot, btnBuy, itemRoot, productAmount, productDesc, productImg, productRl)
                                    return DigitalCodeHolder(headerBinding, itemBinding, type)
                                }
                            }
                        }
                    }
                }
                // Reached when any row view is missing; the name comes from the row layout's
                // resources.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(itemMissingId))
            }
        }
        // Reached when any header view is missing; the row layout is never inflated in that case.
        throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(headerMissingId))
    }

    /**
     * Callback for choosing a product; this adapter only passes it on to
     * DigitalCodeHolder.bindView.
     */
    interface OnProductClickListener {
        fun onProductSelected(product: DigitalCodesProduct)
    }
}
