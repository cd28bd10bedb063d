/*
 * Gson fills the campaign list and banner URL from JSON, and the class writes them into an Android
 * Parcel and rebuilds them from one. writeToParcel and createFromParcel must use the same field
 * order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.Campaign
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignsResponse(
    @SerializedName("campaigns")
    var campaigns: MutableList<Campaign>? = null,
    @SerializedName("bannerUrl")
    var bannerUrl: String? = ""
) : BaseResponse(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the property to a local lets Kotlin smart-cast it to non-null, which a mutable
        // var property does not allow.
        val campaigns = this.campaigns
        if(campaigns == null) dest.writeInt(0)
        else {
            // presence flag, then the item count and the items
            dest.writeInt(1)
            dest.writeInt(campaigns.size)
            for (campaign in campaigns) campaign.writeToParcel(dest, flags)
        }
        dest.writeString(bannerUrl)
    }

    companion object CREATOR : Parcelable.Creator<CampaignsResponse> {
        override fun createFromParcel(parcel: Parcel): CampaignsResponse {
            var campaigns: MutableList<Campaign>? = null

            // A 0 flag leaves campaigns null, so null stays different from empty: an empty list
            // writes 1 then 0 and reads back as an empty ArrayList.
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                campaigns = ArrayList(size)
                for (i in 0 until size) campaigns.add(Campaign.CREATOR.createFromParcel(parcel))
            }

            // bannerUrl is read last, to match where writeToParcel writes it.
            val bannerUrl = parcel.readString()

            return CampaignsResponse(campaigns, bannerUrl)
        }

        override fun newArray(size: Int): Array<CampaignsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
