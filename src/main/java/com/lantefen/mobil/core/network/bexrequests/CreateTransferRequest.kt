/*
 * Request body for a transfer that holds a userId, the first six and last four digits of a
 * receiver card, an amount and a requestType, serialized by Gson under the shown keys. Amount and
 * requestType are non-null primitives, so they go into the parcel as a double and an int after the
 * three strings.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CreateTransferRequest(
        @JsonKey("userId")
        var userId: String?,
        @JsonKey("receiverCCFirst6")
        var receiverCCFirst6: String?,
        @JsonKey("receiverCCLast4")
        var receiverCCLast4: String?,
        @JsonKey("amount")
        var amount: Double,
        @JsonKey("requestType")
        var requestType: Int
) : Parcelable {
    /**
     * The no-arg constructor sets the strings to empty strings and the numbers to zero. This gives
     * a blank request that can be filled in field by field, because every property is a var.
     */
    constructor() : this("", "", "", 0.0, 0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(receiverCCFirst6)
        writeString(receiverCCLast4)
        writeDouble(amount)
        writeInt(requestType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateTransferRequest> = object : Parcelable.Creator<CreateTransferRequest> {
            override fun createFromParcel(source: Parcel): CreateTransferRequest = CreateTransferRequest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readDouble(),
                    source.readInt()
            )
            override fun newArray(size: Int): Array<CreateTransferRequest?> = arrayOfNulls(size)
        }
    }
}
