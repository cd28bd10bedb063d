package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are written to the parcel in constructor order, and ConsumerResponseInfoCreator reads
 * them back in that same order; reordering either side misaligns every later field.
 */
@Keep
data class ConsumerResponseInfo(
    @field:b_2("consumerId")
    var consumerId: String?,
    @field:b_2("uid")
    var uid: String?,
    @field:b_2("mid")
    var mid: String?,
    @field:b_2("merchantLogoInfo")
    var merchantLogoInfo: MerchantLogoInfo?,
    @field:b_2("matchingDate")
    var matchingDate: String?,
    @field:b_2("status")
    var status: Boolean?,
    @field:b_2("changingDate")
    var changingDate: String?,
    @field:b_2("resultUrl")
    var resultUrl: String?,
    @field:b_2("redirectURL")
    var redirectURL: String?
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(consumerId)
        out.writeString(uid)
        out.writeString(mid)
        // A 0/1 marker precedes the nested object so a null logo costs one int and the reader
        // knows whether to parse one.
        if (merchantLogoInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            merchantLogoInfo!!.writeToParcel(out, flags)
        }
        out.writeString(matchingDate)
        // Nullable Boolean takes two ints: a presence marker, then 1 or 0; null is written as a
        // single 0.
        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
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
