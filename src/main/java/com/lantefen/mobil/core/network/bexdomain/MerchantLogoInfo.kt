package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A merchant's id, name and logo, as listed for fast pay and the merchant-group QR check.
 */
@Keep
data class MerchantLogoInfo(
    @field:JsonKey("merchantId")
    var merchantId: String? = "",
    @field:JsonKey("name")
    var name: String? = "",
    @field:JsonKey("logoUrl")
    var logoUrl: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantLogoInfo> = object: Parcelable.Creator<MerchantLogoInfo> {
            override fun createFromParcel(parcel: Parcel): MerchantLogoInfo {
                // Reads must follow the write order in writeToParcel (merchantId, name, logoUrl);
                // reordering either side swaps the fields.
                return MerchantLogoInfo(parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<MerchantLogoInfo?> {
                return arrayOfNulls(size = size)
            }

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(receiver = dest) {
        // readString returns null for a null written here, so null fields survive the round trip.
        writeString(merchantId)
        writeString(name)
        writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }


}
