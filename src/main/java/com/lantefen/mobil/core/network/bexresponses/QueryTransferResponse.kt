/*
 * Holds the transfer list returned by a query, mapped by Gson from the list key. It parcels the
 * list by writing each TransferObj through its own writeToParcel and rebuilds each one through
 * TransferObj.CREATOR.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.TransferObj

import com.google.gson.annotations.SerializedName

@Keep
data class QueryTransferResponse(
        @SerializedName("list") var transferObj: List<TransferObj>? = null) : BaseResponse(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The local copy lets the null check smart-cast the mutable property.
        val list = transferObj
        if (list == null) {
            out.writeInt(0)
        } else {
            // presence flag, then size and each item
            out.writeInt(1)
            out.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QueryTransferResponse> {
        override fun createFromParcel(parcel: Parcel): QueryTransferResponse {
            val list: ArrayList<TransferObj>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // For example, two items give 1, 2, then both item bodies. An empty list gives 1,
                // 0 and reads back as an empty list, while null gives only 0 and reads back as
                // null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(TransferObj.CREATOR.createFromParcel(parcel))
                }
            }
            return QueryTransferResponse(list)
        }

        override fun newArray(size: Int): Array<QueryTransferResponse?> {
            return arrayOfNulls(size)
        }
    }
}
