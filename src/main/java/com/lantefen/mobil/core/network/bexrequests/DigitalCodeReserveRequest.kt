/*
 * Describes a digital-code reservation by user, company, product and brand. It is serialized to
 * JSON by key and to a Parcel in declaration order, and because strings and ints alternate,
 * writeToParcel and createFromParcel must keep the same sequence.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodeReserveRequest(
    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("companyId")
    var companyId: Int = 0,
    @JsonKey("productId")
    var productId: String? = null,
    @JsonKey("brandId")
    var brandId: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(companyId)
        // productId is a string, unlike the numeric company and brand ids, so it can be null while
        // the ints fall back to 0.
        parcel.writeString(productId)
        parcel.writeInt(brandId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalCodeReserveRequest> {
        override fun createFromParcel(parcel: Parcel): DigitalCodeReserveRequest {
            // The arguments are read as string, int, string, int, mirroring writeToParcel; any
            // mismatch would read values as the wrong type.
            return DigitalCodeReserveRequest(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DigitalCodeReserveRequest?> {
            return arrayOfNulls(size)
        }
    }
}
