/*
 * Carries a user id and an msisdn for an update request, with JSON keys fixed by the annotations
 * so that renaming a property does not change the payload. Both default to null. The parcel stores
 * userId and then msisdn, and createFromParcel must read them in that order because it builds the
 * object by position.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class UpdateMsisdnRequest(

    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("msisdn")
    var msisdn: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(msisdn)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateMsisdnRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateMsisdnRequest {
            return UpdateMsisdnRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateMsisdnRequest?> {
            return arrayOfNulls(size)
        }
    }
}
