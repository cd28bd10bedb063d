/*
 * Holds a user id and a campaign id for a campaign-detail call, named for JSON by Gson and
 * parcelled as two strings.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CampaignDetailRequest(
    @field:JsonKey("userId") var userId: String? = null,
    @field:JsonKey("campaignId") var campaignId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(campaignId)
    }

    companion object CREATOR : Parcelable.Creator<CampaignDetailRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignDetailRequest {
            // Reads the fields in the order they were written, userId then campaignId. Swapping
            // them would silently exchange the two values, and a null that was written comes back
            // as null.
            return CampaignDetailRequest(
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CampaignDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
