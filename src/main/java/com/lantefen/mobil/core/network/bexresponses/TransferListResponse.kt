/*
 * Holds a transfer-list response from the JSON key "list" and makes it Parcelable. It is a plain
 * class, so no equals, copy or componentN are generated. The companion object itself serves as the
 * Creator.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.TransferObj
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
class TransferListResponse(
    @JsonKey("list")
    var transferObj: List<TransferObj>? = null
): BaseResponse(), Parcelable {
    /**
     * This delegates to the primary constructor, leaving the field null, then assigns it in the
     * body from the flag, count and elements.
     */
    constructor(parcel: Parcel) : this() {
        // A presence flag comes first, then the element count and the elements
        transferObj = if (parcel.readInt() == 0) null
        else List<TransferObj>(parcel.readInt()) { TransferObj.CREATOR.createFromParcel(parcel) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows a smart cast for size and iteration.
        val transferObj = transferObj
        if (transferObj == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(transferObj.size)
            for (item in transferObj) item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferListResponse> {
        override fun createFromParcel(parcel: Parcel): TransferListResponse {
            return TransferListResponse(parcel)
        }

        override fun newArray(size: Int): Array<TransferListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
