/*
 * Shows a list of digital-code brands, one row per brand, each with a banner image and the brand
 * title. onCreateViewHolder inflates the row layout, looks up its two required child views and
 * wraps them in a CounterBinding held by a SimpleHolder. onBindViewHolder casts every holder back
 * to SimpleHolder and fills it from the brand at that position. Tapping a row reports the bound
 * position to brandSelectListener through PositionClickAction.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.PositionClickAction
import app.adapters2.SimpleHolder
import app.listeners2.PositionListener
import bindings.CounterBinding
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.DigitalCodeBrand
import util2.ViewFinder
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DigitalCodeBrandAdapter(val context: Context?, val brands: List<DigitalCodeBrand>, val brandSelectListener: PositionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {


    /**
     * Uses the brand id as the item id; RecyclerView only relies on it when stable ids are turned
     * on for the adapter.
     */
    override fun getItemId(position: Int): Long {
        return brands[position].brandId.toLong()
    }

    override fun getItemCount(): Int {
        return brands.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SimpleHolder
        val brand = brands[position]
        val binding = holder.binding
        val mainRl: View = binding.mainRl
        val brandBannerImg: AppCompatImageView = binding.brandBannerImg
        val brandName: TextView = binding.brandName
        val brandImage = brand.brandImage
        // With a null context the image request is skipped and the banner view keeps whatever it
        // already showed.
        if (context != null) {
            ViewFinder.with(context).load(brandImage).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(2131230919).into(brandBannerImg)
        }
        // The title must be non-null or this line throws; the trim removes spaces and control
        // characters at both ends, so "  Brand\n" is shown as "Brand".
        brandName.text = brand.title!!.trim { it <= ' ' }
        // The listener receives the position captured at bind time.
        mainRl.setOnClickListener(PositionClickAction(brandSelectListener, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_digital_brands, parent, false)
        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found.
        var missingId = R.id.brand_banner_img
        val brandBannerImg = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.brand_banner_img)
        if (brandBannerImg != null) {
            missingId = R.id.brand_name
            val brandName = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.brand_name)
            if (brandName != null) {
                val root = view as RelativeLayout
                // The inflated root is passed twice, as the first and the last argument of the
                // binding.
                val itemBookBinding = CounterBinding(root, brandBannerImg, brandName, root)
                return SimpleHolder(itemBookBinding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
