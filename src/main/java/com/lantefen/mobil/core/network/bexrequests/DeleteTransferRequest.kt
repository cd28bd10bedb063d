/*
 * Holds the user id and transfer id of a delete request. It is serialized to JSON under the
 * annotated keys and to a Parcel as two strings, and both fields default to null.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DeleteTransferRequest(
    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("id")
    var id: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteTransferRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteTransferRequest {
            // userId is read before id, matching writeToParcel, because the two strings are told
            // apart only by their position.
            return DeleteTransferRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeleteTransferRequest?> {
            return arrayOfNulls(size)
        }
    }
}
