/*
 * Holds the token returned when a digital code is reserved, and parcels it as one string.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodeReserveResponse(
    @JsonKey("token")
    var token: String? = null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalCodeReserveResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalCodeReserveResponse {
            // readString gives back null when a null string was written, so a null token stays
            // null after the round trip.
            return DigitalCodeReserveResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<DigitalCodeReserveResponse?> {
            return arrayOfNulls(size)
        }
    }
}
