/*
 * Wraps the brand list of a digital-code brand response and copies it through a Parcel. Each
 * element is handed to DigitalCodeBrand's own writeToParcel and CREATOR. The layout is a presence
 * int, then a count, then the brands back to back, and createFromParcel reads it in that order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.DigitalCodeBrand
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodeBrandResponse(
    @JsonKey("brandList")
    var brandList: List<DigitalCodeBrand>? = null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker, then the size and each brand in order
        val brandList = this.brandList
        // A null list writes only the 0 marker. An empty list writes 1 and then a size of 0, so
        // the two cases stay distinct after reading.
        if (brandList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brandList.size)
            for (brand in brandList) {
                brand.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalCodeBrandResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalCodeBrandResponse {
            val brandList: ArrayList<DigitalCodeBrand>?
            if (parcel.readInt() == 0) {
                brandList = null
            } else {
                // The count says how many brand records follow. For a size of 3, the loop calls
                // createFromParcel three times, and each call reads one brand's slots.
                val size = parcel.readInt()
                brandList = ArrayList(size)
                repeat(size) {
                    brandList.add(DigitalCodeBrand.CREATOR.createFromParcel(parcel))
                }
            }
            return DigitalCodeBrandResponse(brandList)
        }

        override fun newArray(size: Int): Array<DigitalCodeBrandResponse?> {
            return arrayOfNulls(size)
        }
    }
}
