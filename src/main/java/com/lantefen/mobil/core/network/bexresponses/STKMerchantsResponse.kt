/*
 * Holds a merchant list returned by the server and makes it Parcelable so it can be passed in
 * bundles or intents. The list is written as a presence flag, a count and each MerchantSTKInfo in
 * turn, and CREATOR rebuilds it in that same order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.MerchantSTKInfo

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
class STKMerchantsResponse(@field:JsonKey("merchantInfoList") var merchantInfoList: MutableList<MerchantSTKInfo>? = null) :
    BaseResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<STKMerchantsResponse> {
            override fun createFromParcel(parcel: Parcel): STKMerchantsResponse {
                val merchantInfoList: ArrayList<MerchantSTKInfo>?
                if (parcel.readInt() == 0) {
                    merchantInfoList = null
                } else {
                    val size = parcel.readInt()
                    merchantInfoList = ArrayList(size)
                    for (index in 0 until size) {
                        // Each call consumes one item's bytes, so the loop only lines up if
                        // MerchantSTKInfo reads exactly what its writeToParcel wrote.
                        merchantInfoList.add(MerchantSTKInfo.CREATOR.createFromParcel(parcel))
                    }
                }
                return STKMerchantsResponse(
                    merchantInfoList
                )
            }

            override fun newArray(size: Int): Array<STKMerchantsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then the size, then the items
        val merchantInfoList = this.merchantInfoList
        if (merchantInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(merchantInfoList.size)
            for (merchantInfo in merchantInfoList) {
                merchantInfo.writeToParcel(out, flags)
            }
        }
    }
}
