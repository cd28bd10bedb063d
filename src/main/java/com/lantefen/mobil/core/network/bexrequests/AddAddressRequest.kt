/*
 * Pairs a user id with an AddressDetailInfo under the JSON keys userId and address. writeToParcel
 * writes the id, then a presence flag, then the nested address. The Parcel constructor reads them
 * back in that same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.AddressDetailInfo
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AddAddressRequest(
    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("address")
    var address: AddressDetailInfo? = null,
) : Parcelable {
    /**
     * The flag is read before the address, so for a null address only the int is consumed and
     * CREATOR is never called.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else AddressDetailInfo.CREATOR.createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<AddAddressRequest> {
        override fun createFromParcel(parcel: Parcel): AddAddressRequest {
            return AddAddressRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddAddressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
