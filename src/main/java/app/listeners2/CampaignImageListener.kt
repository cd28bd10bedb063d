/*
 * Callback contract for loading a campaign's image into a given image view.
 */
package app.listeners2

import androidx.appcompat.widget.AppCompatImageView
import com.lantefen.mobil.core.network.bexdomain.Campaign

interface CampaignImageListener {
    fun loadCampaignImage(campaign: Campaign, imageView: AppCompatImageView)
}
