/*
 * Wraps a single nullable hasCard flag from a JSON response and encodes it for Parcel transfer as
 * two ints: a presence flag, then the value.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class EmailQueryResponse(
        @JsonKey("hasCard")
        var hasCard: Boolean? = false
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks null, 1 is followed by the value as 0 or 1
        val hasCard = hasCard
        if (hasCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCard) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailQueryResponse> {
        override fun createFromParcel(parcel: Parcel): EmailQueryResponse {
            // Reads in write order. A first 0 gives null with no second read; otherwise a nonzero
            // second int gives true, so 1 then 0 yields false.
            return EmailQueryResponse(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EmailQueryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
