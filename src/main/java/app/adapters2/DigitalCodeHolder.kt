/*
 * Holds and binds one entry of a digital-code product list, which is either a brand header or a
 * product row. The constructor picks which of the two bindings supplies the item view, and
 * bindView must be called with the matching type. The header branch loads the brand banner and
 * description. The row branch fills in a product and wires both its buy button and the whole row
 * to OnProductClickListener.
 */
package app.adapters2

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DigitalCodeProductAdapter.OnProductClickListener
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.DigitalCodeBrand
import com.lantefen.mobil.core.network.bexdomain.DigitalCodesProduct
import com.lantefen.mobil.views.BEXButton
import app.databinding.ReceiveMoneyBinding
import com.facebook.DigitalCodeProductListHeaderBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide

/**
 * Any type other than HEADER_TYPE, including defaultType, makes the row binding the item view, but
 * both bindings must still be supplied.
 */
class DigitalCodeHolder (
    val headerBinding: DigitalCodeProductListHeaderBinding,
    val rowBinding: ReceiveMoneyBinding,
    type:Int
) : RecyclerView.ViewHolder(if (type == HEADER_TYPE) headerBinding.root
  else  rowBinding.root)
{

    /**
     * A type that is neither HEADER_TYPE nor ROW_TYPE, such as defaultType, binds nothing.
     */
    fun bindView(context: Context?, digitalCodeBrand: DigitalCodeBrand, p: DigitalCodesProduct?, listener: OnProductClickListener, type: Int) {
        when(type)
        {
            HEADER_TYPE->{
                val headerImage = headerBinding.bannerImg as AppCompatImageView
                val brandDetail = headerBinding.brandDescription as AppCompatTextView
                val imageURL: String? = digitalCodeBrand.brandImage
                if (context != null) {
                    Glide.with(context)
                        .load(imageURL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_bg)
                        .into(headerImage)
                }
                // A null or empty description hides the text view; otherwise the view gets the
                // text and is made visible again, which matters when holders are reused.
                val isEmpty = (digitalCodeBrand.description == null || digitalCodeBrand.description!!.length == 0)
                if (!isEmpty) brandDetail.text = digitalCodeBrand.description
                brandDetail.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }


            ROW_TYPE->{
                val binding=rowBinding
                val mainRl=binding.mainRl as RelativeLayout
                val productImage=binding.productImg as AppCompatImageView
                val productName=binding.productDesc as AppCompatTextView
                val productAmount=binding.productAmount as AppCompatTextView
                val btnBuy=binding.btnBuy as BEXButton
                // The row branch needs a non-null p; otherwise !! throws NullPointerException.
                val imageURL: String? = p!!.imageURL
                if (context != null) {
                    Glide.with(context)
                        .load(imageURL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_bg)
                        .into(productImage)
                }
                productName.text = p.title
                val amount = p.amount
                // For example, amount 25 with a context gives "25 " followed by the tl string;
                // without a context the text is "25 " with a trailing space.
                val tlStr = if (context == null) "" else context.getString(R.string.tl)
                productAmount.text = "$amount $tlStr"
                // Without a context the button text becomes null.
                btnBuy.text=context?.getString(R.string.product_select_label)
                // The buy button and the whole row both end in onProductSelected with the same
                // product.
                btnBuy.setOnClickListener(ProductBuyClickAction(listener,p))
                mainRl.setOnClickListener(ProductRowClickAction(listener,p))
            }
        }

    }


        companion object {

        const val defaultType=0

        const val HEADER_TYPE=1
        const val ROW_TYPE=2

    }


    }
