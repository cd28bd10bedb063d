package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.CampaignImageClickAction
import app.listeners2.CampaignImageListener
import com.bumptech.glide.Glide
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.Campaign

/**
 * Campaign list rows: the campaign image and title; a signed-in user also sees an unread mark. A tap
 * hands the campaign and its image view to the listener.
 */
class CampaignAdapter(
    private val context: Context,
    var campaigns: List<Campaign>,
    private val isPublic: Boolean,
    private val listener: CampaignImageListener
) : RecyclerView.Adapter<CampaignAdapter.CampaignHolder>() {

    class CampaignHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.campaign_image)!!
        val title: AppCompatTextView = view.findViewById(R.id.campaign_title)!!
        val unread: View = view.findViewById(R.id.campaign_unread)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignHolder =
        CampaignHolder(LayoutInflater.from(context).inflate(R.layout.list_item_campaign, parent, false))

    override fun getItemCount(): Int = campaigns.size

    override fun onBindViewHolder(holder: CampaignHolder, position: Int) {
        val campaign = campaigns[position]
        holder.title.text = campaign.campaignTitle
        holder.unread.visibility = if (isPublic || campaign.isRead) View.GONE else View.VISIBLE
        holder.image.transitionName = "campaign_" + campaign.campaignId
        if (!campaign.imageUrl.isNullOrEmpty()) {
            Glide.with(context).load(campaign.imageUrl).into(holder.image)
        } else {
            Glide.with(context).clear(holder.image)
        }
        holder.itemView.setOnClickListener(CampaignImageClickAction(listener, position, campaign, holder.image))
    }
}
