package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.lantefen.mobil.R
import com.lantefen.mobil.activities.APayment
import com.lantefen.mobil.core.network.bexdomain.CampaignInfos
import com.lantefen.mobil.core.network.bexdomain.PointAndCampaignInfo
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter as StickyHeaderAdapter
import app.support.TextFormatter

/**
 * Lists one point-balance row followed by one row per campaign, each under a sticky header that
 * tells the two groups apart.
 */
class LoyaltyListViewAdapter(
    appcontext: APayment,
    private val pointAndCampaignInfo: PointAndCampaignInfo,
    private val purchaseAmount: String
) : BaseAdapter(), StickyHeaderAdapter {

    private val context: Context = appcontext

    /**
     * -1 means nothing is selected; any other value is an adapter position, so campaign i is
     * position i + 1.
     */
    var selectedPosition = -1

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context = context
        var view = convertView
        val holder: LoyaltyHeaderViewHolder

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_header_loyalty_dialog, parent, false)
            holder = LoyaltyHeaderViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as LoyaltyHeaderViewHolder
        }

        // Header id 0 marks the point-balance group; only that header shows the point amount.
        val headerId = getHeaderId(position)

        val pointAmount = TextFormatter.parseAmount(pointAndCampaignInfo.pointAmount, true)

        holder.amountView.visibility = if (headerId == 0L) View.VISIBLE else View.GONE
        holder.amountView.text = TextFormatter.formatAmount(context, pointAmount)

        val titleRes = if (headerId == 0L) R.string.your_point_balance else R.string.campaigns
        holder.titleView.text = context.getString(titleRes)

        return view
    }

    // Position 0 is the point balance row, every other position is a campaign.
    override fun getHeaderId(position: Int): Long = if (position == 0) 0 else 1

    /**
     * Position 0 has no campaign behind it and returns null; campaign rows shift down by one, so
     * position 3 reads campaign index 2.
     */
    override fun getItem(position: Int): CampaignInfos? =
        if (position == 0) null else pointAndCampaignInfo.arrCampaignDetails!![position - 1]

    /**
     * The extra 1 is the point-balance row, so an empty campaign list still gives a count of 1. A
     * null list throws here.
     */
    override fun getCount(): Int = pointAndCampaignInfo.arrCampaignDetails!!.size + 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context = context
        var view = convertView
        val holder: LoyaltyItemViewHolder

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_loyalty_dialog, parent, false)
            holder = LoyaltyItemViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as LoyaltyItemViewHolder
        }

        val headerId = getHeaderId(position)
        val item = getItem(position)
        val info = pointAndCampaignInfo

        holder.itemTextView.text = when (headerId) {
            0L -> if (info.pointAllowed) {
                context.getString(R.string.loyalty_point_allowed, purchaseAmount)
            } else {
                context.getString(R.string.loyalty_point_not_allowed)
            }
            else -> item!!.message
        }

        // Balance row shows a checkbox only when points may be used; campaign rows show a radio
        // button instead.
        holder.checkBox.visibility = if (headerId == 0L && info.pointAllowed) View.VISIBLE else View.GONE
        holder.radioButton.visibility = if (headerId != 0L) View.VISIBLE else View.GONE
        // The row is enabled only for the point-balance row when points are allowed.
        holder.rootLayout.isEnabled = headerId == 0L && info.pointAllowed

        // Both controls follow the same selectedPosition, so at most one row appears checked at a
        // time.
        holder.radioButton.isChecked = selectedPosition == position
        holder.checkBox.isChecked = selectedPosition == position

        return view
    }

    class LoyaltyHeaderViewHolder(headerView: View) {
        val titleView: AppCompatTextView = headerView.findViewById(R.id.apptxt_loyalty_header)
        val amountView: AppCompatTextView = headerView.findViewById(R.id.apptxt_loyalty_point_amount)
    }

    class LoyaltyItemViewHolder(itemView: View) {
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rel_loyalty_item)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.appcbx_loyalty_item)
        val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.apprdn_loyalty_item)
        val itemTextView: AppCompatTextView = itemView.findViewById(R.id.apptxt_loyalty_item)
    }
}
