package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A merchant of a merchant group or a consumer entry: id, name and logo address.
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
        val CREATOR: Parcelable.Creator<MerchantLogoInfo> = object : Parcelable.Creator<MerchantLogoInfo> {
            override fun createFromParcel(parcel: Parcel): MerchantLogoInfo =
                MerchantLogoInfo(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<MerchantLogoInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Keep this order in step with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantId)
        dest.writeString(name)
        dest.writeString(logoUrl)
    }

    override fun describeContents(): Int = 0
}
