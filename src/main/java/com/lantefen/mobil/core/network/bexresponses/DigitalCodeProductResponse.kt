/*
 * Holds the single brand of a digital-code product response. It is parcelled as a presence int,
 * followed by DigitalCodeBrand's own fields only when the brand is non-null.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.DigitalCodeBrand
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodeProductResponse(
    @JsonKey("brand")
    var brand: DigitalCodeBrand? = null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val brand = this.brand
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalCodeProductResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalCodeProductResponse {
            // A 0 marker gives a response with a null brand and reads nothing more. Any other
            // value passes the rest of the parcel to DigitalCodeBrand.CREATOR.
            return DigitalCodeProductResponse(
                if (parcel.readInt() == 0) null else DigitalCodeBrand.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DigitalCodeProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
