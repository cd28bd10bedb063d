/*
 * Bundles a user id with company and brand numbers for a digital-code product request, sent as
 * JSON and passed through a Parcel as one string followed by two ints. The ints default to 0, so
 * an unset id cannot be told apart from an explicit zero.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodeProductRequest(
    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("companyId")
    var companyId: Int = 0,
    @JsonKey("brandId")
    var brandId: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(companyId)
        parcel.writeInt(brandId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalCodeProductRequest> {
        override fun createFromParcel(parcel: Parcel): DigitalCodeProductRequest {
            // The two consecutive readInt calls fill companyId and then brandId only by their
            // position, so they must match the order of the two writeInt calls.
            return DigitalCodeProductRequest(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DigitalCodeProductRequest?> {
            return arrayOfNulls(size)
        }
    }
}
