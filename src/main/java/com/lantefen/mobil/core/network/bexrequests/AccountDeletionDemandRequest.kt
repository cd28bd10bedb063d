/*
 * Carries a user id and a platform string under the JSON keys userId and platform, and turns both
 * into an Android Parcel and back.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AccountDeletionDemandRequest(
    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("platform")
    var platform: String? = null
): Parcelable {
    /**
     * Reads userId and then platform, the order writeToParcel writes them. Swapping either side
     * would put each value in the other field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountDeletionDemandRequest> {
        override fun createFromParcel(parcel: Parcel): AccountDeletionDemandRequest {
            return AccountDeletionDemandRequest(parcel)
        }

        override fun newArray(size: Int): Array<AccountDeletionDemandRequest?> {
            return arrayOfNulls(size)
        }
    }

}
