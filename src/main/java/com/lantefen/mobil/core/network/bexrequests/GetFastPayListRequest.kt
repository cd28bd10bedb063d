/*
 * Holds one user id, serialized by Gson and round-tripped through a Parcel as a single nullable
 * string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names give the wire keys; the parcel holds only userId.
 */
@Keep
data class GetFastPayListRequest(
    @field:SerializedName("userId") var userId: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetFastPayListRequest> {
        override fun createFromParcel(parcel: Parcel): GetFastPayListRequest {
            // readString returns what writeString stored, so a null userId comes back as null
            // rather than an empty string.
            return GetFastPayListRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<GetFastPayListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
