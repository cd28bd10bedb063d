/*
 * Holds an optional campaign detail and copies it to and from a Parcel. A null detail is encoded
 * as an int flag followed by the detail's own fields only when the flag is set. The writer and
 * CREATOR use the same presence flag to agree on whether any detail bytes follow.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.CampaignDetail
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CampaignDetailResponse(
    @JsonKey("campaignDetail")
    var campaignDetail: CampaignDetail? = null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present detail writes 1 and then its fields through its own writeToParcel; a null
        // detail writes only 0, so the parcel holds a single int.
        campaignDetail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignDetailResponse> {
        override fun createFromParcel(parcel: Parcel): CampaignDetailResponse {
            return CampaignDetailResponse(
                parcel.readInt().let {
                    // A flag of 0 gives null without reading further; any other value means
                    // CampaignDetail's creator must consume the fields that follow.
                    if (it == 0) null else CampaignDetail.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<CampaignDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
