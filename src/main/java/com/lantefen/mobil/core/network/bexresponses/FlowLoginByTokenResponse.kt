/*
 * Carries a nullable list of Campaign items and a banner URL from a JSON response and moves them
 * through a Parcel. The field is declared as a List, while the read side rebuilds an ArrayList.
 * Both sides follow the same layout: a presence flag, the count, each campaign's own encoding,
 * then the banner URL.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.Campaign
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FlowLoginByTokenResponse(
        @JsonKey("campaigns")
        var campaigns: List<Campaign>? = null,
        @JsonKey("bannerUrl")
        var bannerUrl: String? = ""
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if (campaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(campaigns!!.size)
            // Each Campaign writes its own fields in turn, and createFromParcel reads exactly the
            // counted number back through Campaign.CREATOR.
            campaigns!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(bannerUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowLoginByTokenResponse> {
        override fun createFromParcel(parcel: Parcel): FlowLoginByTokenResponse {
            val campaigns: ArrayList<Campaign>?
            if (parcel.readInt() == 0) {
                campaigns = null
            } else {
                val size = parcel.readInt()
                campaigns = ArrayList(size)
                for (i in 0 until size) {
                    campaigns.add(Campaign.CREATOR.createFromParcel(parcel))
                }
            }
            // Read only after all campaigns, matching the write order; a null list leaves just the
            // flag before it.
            val bannerUrl = parcel.readString()
            return FlowLoginByTokenResponse(campaigns, bannerUrl)
        }

        override fun newArray(size: Int): Array<FlowLoginByTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
