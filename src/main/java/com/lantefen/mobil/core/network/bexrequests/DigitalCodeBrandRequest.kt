/*
 * Wraps a single user id for a digital-code brand request, with JSON key userId and a Parcel form
 * of exactly one string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodeBrandRequest(
    @JsonKey("userId")
    var userId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null userId is written as a null string, and createFromParcel reads it back as null.
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalCodeBrandRequest> {
        override fun createFromParcel(parcel: Parcel): DigitalCodeBrandRequest {
            return DigitalCodeBrandRequest(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DigitalCodeBrandRequest?> {
            return arrayOfNulls(size)
        }
    }
}
