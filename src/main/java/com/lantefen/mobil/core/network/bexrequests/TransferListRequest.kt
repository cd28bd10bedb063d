/*
 * Carries a paged transfer list query: a user id, a start index and a page size. It is sent as
 * JSON under the SerializedName keys and passed between components as a Parcelable.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransferListRequest(
    @field:SerializedName("userId")
    var userId: String? = null,
    @field:SerializedName("startIndex")
    var startIndex: Int = 0,
    @field:SerializedName("pageSize")
    var pageSize: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the contract for createFromParcel; null userId survives as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeInt(startIndex)
        out.writeInt(pageSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferListRequest> = ListRequestCreator()
    }

    class ListRequestCreator : Parcelable.Creator<TransferListRequest> {
        override fun createFromParcel(parcel: Parcel): TransferListRequest {
            // Positional reads follow the write order userId, startIndex, pageSize, so the two
            // ints must never be swapped on either side.
            return TransferListRequest(parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TransferListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
