/*
 * Holds a merchant group reply: an optional list of MerchantLogoInfo items, an indicator string
 * and a nullable qrEnabled flag, parcelled in that order. Each nullable non-string field gets an
 * int presence marker ahead of its data. MerchantGroupQrEnabledResponseCreator reads those markers
 * to decide whether more data follows.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.MerchantLogoInfo
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class MerchantGroupQrEnabledResponse(
    @JsonKey("merchantInfoList")
    var merchantInfoList: MutableList<MerchantLogoInfo>? = null,

    @JsonKey("merchantIndicator")
    var merchantIndicator: String? = "",

    @JsonKey("qrEnabled")
    var qrEnabled: Boolean? = false
) : BaseResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the list to a local lets the compiler treat it as non-null after the check.
        val merchantInfoList = this.merchantInfoList
        if (merchantInfoList == null) {
            out.writeInt(0)
        } else {
            // presence marker, then the item count, then each item
            out.writeInt(1)
            // With two items the stream is 1, 2, then the data of both items. An empty list writes
            // 1, 0 and comes back as an empty list, not as null.
            out.writeInt(merchantInfoList.size)
            for (item in merchantInfoList) {
                // Each item writes its own data, so the layout must be what
                // MerchantLogoInfo.CREATOR reads at the same position.
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(this.merchantIndicator)
        if (this.qrEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.qrEnabled!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<MerchantGroupQrEnabledResponse> = MerchantGroupQrEnabledResponseCreator()
    }

    class MerchantGroupQrEnabledResponseCreator : Creator<MerchantGroupQrEnabledResponse> {
        override fun createFromParcel(parcel: Parcel): MerchantGroupQrEnabledResponse {
            val merchantInfoList: ArrayList<MerchantLogoInfo>?
            if (parcel.readInt() == 0) {
                merchantInfoList = null
            } else {
                val size = parcel.readInt()
                // The size comes from the count written earlier and only presizes the list. The
                // list still grows one item at a time through add.
                merchantInfoList = ArrayList(size)
                for (index in 0 until size) {
                    merchantInfoList.add(MerchantLogoInfo.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments are evaluated left to right. So the indicator string is read only after
            // the whole list has been read, then the qrEnabled marker and value follow, matching
            // the write order.
            return MerchantGroupQrEnabledResponse(
                merchantInfoList,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MerchantGroupQrEnabledResponse?> {
            return arrayOfNulls(size)
        }

    }
}
