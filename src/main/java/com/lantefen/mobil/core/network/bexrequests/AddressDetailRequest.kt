/*
 * Pairs a user id with an Address under the JSON keys userId and address. A second constructor
 * builds the Address from a bare id. Parcelling writes the id, a presence flag and the nested
 * Address in the order the Parcel constructor reads them.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.Address
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AddressDetailRequest(
    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("address")
    var address: Address? = null

): Parcelable {
    /**
     * Wraps id with Address's one-argument constructor. Both arguments must be non-null here,
     * unlike the nullable parameters of the primary constructor.
     */
    constructor(userId: String, id: String): this(userId, Address(id)) {}

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // 0 marks a missing address, 1 a written one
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

    companion object CREATOR : Parcelable.Creator<AddressDetailRequest> {
        override fun createFromParcel(parcel: Parcel): AddressDetailRequest {
            return AddressDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddressDetailRequest?> {
            return arrayOfNulls(size)
        }
    }

}
