package com.lantefen.mobil.activities

import android.os.Bundle
import app.transfer.CampaignDetailsFragment
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexresponses.CampaignsResponse

/**
 * Public campaigns, opened from the login screen with the pub/campaigns.do response
 * ("CAMPAIGNS_RESPONSE") that CampaignsCallback puts in the shared bundle.
 */
class ACampaigns : ABase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaigns)
        val response = intent?.extras?.getParcelable<CampaignsResponse>("CAMPAIGNS_RESPONSE")
        if (savedInstanceState == null && response != null) {
            showFragment(
                CampaignDetailsFragment.Factory.newInstance(
                    response.bannerUrl, ArrayList(response.campaigns ?: ArrayList()), true
                )
            )
        }
    }

    companion object {
        val sharedBundle = Bundle()
    }
}
