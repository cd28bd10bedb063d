/*
 * Holds one brand of digital codes with its nested product list, mapped from JSON by Gson and able
 * to be sent inside an Android Parcel. writeToParcel writes the scalar fields in declaration
 * order. It then writes a presence flag for productList, then the list size, then each product
 * through DigitalCodesProduct's own writeToParcel. createFromParcel follows that layout step by
 * step and hands each product to DigitalCodesProduct.CREATOR.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DigitalCodeBrand(
    @JsonKey("companyId") var companyId: Int = 0,
    @JsonKey("title") var title: String? = "",
    @JsonKey("subTitle") var subTitle: String? = "",
    @JsonKey("description") var description: String? = "",
    @JsonKey("brandId") var brandId: Int = 0,
    @JsonKey("brandImage") var brandImage: String? = "",
    @JsonKey("productList") var productList: List<DigitalCodesProduct>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DigitalCodeBrand?> {
        override fun createFromParcel(parcel: Parcel): DigitalCodeBrand {
            // These three reads sit in locals, but they still follow the write order: companyId,
            // title, subTitle.
            val integer = parcel.readInt()
            val string = parcel.readString()
            val string2 = parcel.readString()
            return DigitalCodeBrand(
                integer,
                string,
                string2,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // list size followed by the products themselves
                    val size = parcel.readInt()
                    // Sized from the count read just before; with flag 1 and size 2, two products
                    // are read one after another from the same parcel.
                    val list = ArrayList<DigitalCodesProduct>(size)
                    repeat(size) { list.add(DigitalCodesProduct.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<DigitalCodeBrand?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(companyId)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        out.writeInt(brandId)
        out.writeString(brandImage)
        // A local copy lets the null check smart-cast; the mutable property itself cannot be
        // smart-cast.
        val productList = productList
        // Null and empty differ in the parcel: null writes only the 0 flag, while an empty list
        // writes 1 and size 0 and reads back as an empty list.
        if (productList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productList.size)
            for (product in productList) {
                // Products are written inline with no marker between them, so the reader depends
                // on the size to know where the list ends.
                product.writeToParcel(out, flags)
            }
        }
    }
}
