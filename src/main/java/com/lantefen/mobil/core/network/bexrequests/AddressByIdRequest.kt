/*
 * Carries a user id plus shipping and billing address ids under matching JSON keys, and
 * round-trips all three strings through an Android Parcel.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AddressByIdRequest(
    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("shippingAddressId")
    var shippingAddressId: String? = null,

    @JsonKey("billingAddressId")
    var billingAddressId: String? = null,

): Parcelable {
    /**
     * Reads userId, shippingAddressId and billingAddressId in the order writeToParcel writes them.
     * All three are strings, so a swapped order would still compile but would quietly exchange the
     * two address ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(shippingAddressId)
        parcel.writeString(billingAddressId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressByIdRequest> {
        override fun createFromParcel(parcel: Parcel): AddressByIdRequest {
            return AddressByIdRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddressByIdRequest?> {
            return arrayOfNulls(size)
        }
    }

}
