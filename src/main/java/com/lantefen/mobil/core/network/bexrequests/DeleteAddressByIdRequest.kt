/*
 * Carries a user id and an optional address as a request body, with JSON keys set by the Gson
 * annotations, and lets it travel through a Parcel. writeToParcel emits the user id, then a
 * presence flag, then the address, and CREATOR reads them back in that same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.Address
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DeleteAddressByIdRequest(
    @JsonKey("userId")
    var userId: String?,
    @JsonKey("address")
    var address: Address?
) : Parcelable {
    /**
     * Builds the address from the bare id alone, so callers can pass two strings instead of
     * constructing an Address themselves.
     */
    constructor(userId: String, id: String) : this(userId, Address(id))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // A 0/1 marker precedes the optional address
        val address = this.address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteAddressByIdRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteAddressByIdRequest {
            // Reads must follow the write order: the string first, then the flag, and only on a
            // nonzero flag the address body.
            return DeleteAddressByIdRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeleteAddressByIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
