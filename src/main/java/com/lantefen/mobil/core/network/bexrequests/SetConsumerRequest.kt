/*
 * Bundles a consumer id, an integer status and a user id into one Gson-serialized request. All
 * three round-trip through a Parcel in the fixed order consumerId, status, userId.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetConsumerRequest(
    @field:SerializedName("consumerId") var consumerId: String? = null,
    @field:SerializedName("status") var status: Int = 0,
    @field:SerializedName("userId") var userId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(consumerId)
        out.writeInt(status)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<SetConsumerRequest> {
        override fun createFromParcel(parcel: Parcel): SetConsumerRequest {
            // Arguments are read by position, so changing the write order in writeToParcel without
            // changing these reads would misplace the two strings and the int.
            return SetConsumerRequest(parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SetConsumerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
