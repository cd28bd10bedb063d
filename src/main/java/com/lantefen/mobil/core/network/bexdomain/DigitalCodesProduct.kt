/*
 * Holds one digital-code product as six nullable strings, mapped from JSON by Gson and able to be
 * sent inside an Android Parcel, either on its own or nested within DigitalCodeBrand's product
 * list.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodesProduct(
    @JsonKey("title") var title: String? = "",
    @JsonKey("productId") var productId: String? = "",
    @JsonKey("amount") var amount: String? = "",
    @JsonKey("description") var description: String? = "",
    @JsonKey("imageURL") var imageURL: String? = "",
    @JsonKey("platformType") var platformType: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DigitalCodesProduct?> {
        override fun createFromParcel(parcel: Parcel): DigitalCodesProduct {
            // Reads the six strings in the order writeToParcel writes them. Because a brand parcel
            // holds its products back to back, changing this order or count also breaks reading of
            // the enclosing brand.
            return DigitalCodesProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DigitalCodesProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null written with writeString reads back as null, so the empty-string defaults apply
        // only when the constructor gets no value.
        out.writeString(title)
        out.writeString(productId)
        out.writeString(amount)
        out.writeString(description)
        out.writeString(imageURL)
        out.writeString(platformType)
    }
}
