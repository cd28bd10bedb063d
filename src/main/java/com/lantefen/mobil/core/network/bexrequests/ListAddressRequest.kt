/*
 * Address-list request with one nullable user id, keyed "userId" for Gson and stored in a Parcel
 * as one string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListAddressRequest(
    @field:SerializedName("userId") var userId: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListAddressRequest> {
        override fun createFromParcel(parcel: Parcel): ListAddressRequest {
            // Reads back the single string that writeToParcel wrote, including null.
            return ListAddressRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<ListAddressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
