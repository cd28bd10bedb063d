/*
 * Wraps a single user id for a campaigns call. Gson takes the JSON key from JsonKey, and the
 * Parcelable methods write and read that one string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CampaignsRequest(
    @field:JsonKey("userId") var userId: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<CampaignsRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignsRequest {
            return CampaignsRequest(
                parcel.readString(),
            )
        }

        /**
         * The framework calls this to size arrays of this type, and every slot starts null.
         */
        override fun newArray(size: Int): Array<CampaignsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
