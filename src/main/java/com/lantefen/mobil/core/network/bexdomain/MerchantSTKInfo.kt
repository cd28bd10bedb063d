/*
 * Holds a merchant's id, name and logo URL, as mapped from JSON by Gson, and flattens them into a
 * Parcel. writeToParcel writes the three strings in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class MerchantSTKInfo(
    @field:JsonKey("merchantId")
    var merchantId: String? = "",
    @field:JsonKey("name")
    var name: String? = "",
    @field:JsonKey("logoUrl")
    var logoUrl: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantSTKInfo> = object: Parcelable.Creator<MerchantSTKInfo> {
            override fun createFromParcel(parcel: Parcel): MerchantSTKInfo {
                return MerchantSTKInfo(parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<MerchantSTKInfo?> {
                return arrayOfNulls(size = size)
            }

        }
    }

    /**
     * The order must match createFromParcel (merchantId, name, logoUrl). A null string is written
     * as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(receiver = dest) {
        writeString(merchantId)
        writeString(name)
        writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }


}
