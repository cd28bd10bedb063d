/*
 * Holds the fastTrackCode from a direct-payment response and parcels it as a single string.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DirectPaymentResponse(
    @JsonKey("fastTrackCode")
    var fastTrackCode: String? = "",
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null code is written as a null string and read back as null, not as the empty-string
        // default. This is because createFromParcel passes the value it reads straight to the
        // constructor.
        parcel.writeString(fastTrackCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): DirectPaymentResponse {
            return DirectPaymentResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<DirectPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
