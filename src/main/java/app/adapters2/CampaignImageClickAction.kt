/*
 * Action that, when run, asks CampaignImageListener.loadCampaignImage to load the stored
 * Campaign's image into the stored AppCompatImageView, leaving the image loading to the listener.
 */
package app.adapters2

import androidx.appcompat.widget.AppCompatImageView
import app.listeners2.CampaignImageListener
import com.lantefen.mobil.core.network.bexdomain.Campaign
import app.actions.BaseAction

class CampaignImageClickAction(val l: CampaignImageListener,pos: Int, val camp: Campaign, val image: AppCompatImageView) : BaseAction(){
    override fun run() {
        l.loadCampaignImage(camp,image)
    }
}
