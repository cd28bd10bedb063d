/*
 * Holds a consumer record that Gson fills from the JSON keys named in the annotations, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the fields in declared
 * order, and ConsumerResponseInfoCreator reads them back in that same order, so the two must
 * change together.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConsumerResponseInfo(
    @field:SerializedName("consumerId")
    var consumerId: String?,
    @field:SerializedName("uid")
    var uid: String?,
    @field:SerializedName("mid")
    var mid: String?,
    @field:SerializedName("merchantLogoInfo")
    var merchantLogoInfo: MerchantLogoInfo?,
    @field:SerializedName("matchingDate")
    var matchingDate: String?,
    @field:SerializedName("status")
    var status: Boolean?,
    @field:SerializedName("changingDate")
    var changingDate: String?,
    @field:SerializedName("resultUrl")
    var resultUrl: String?,
    @field:SerializedName("redirectURL")
    var redirectURL: String?
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(consumerId)
        out.writeString(uid)
        out.writeString(mid)
        // A 0 or 1 int written before the nested logo marks null, because the reader checks it
        // before calling MerchantLogoInfo.CREATOR; whatever the logo's writeToParcel writes must
        // match what that creator reads.
        if (merchantLogoInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            merchantLogoInfo!!.writeToParcel(out, flags)
        }
        out.writeString(matchingDate)
        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
            // A nullable Boolean takes two ints, a presence flag and then the value, so false is
            // written as 1, 0 and null as a single 0.
            out.writeInt(if (status!!) 1 else 0)
        }
        out.writeString(changingDate)
        out.writeString(resultUrl)
        out.writeString(redirectURL)
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<ConsumerResponseInfo> =
            ConsumerResponseInfoCreator()
    }
}
