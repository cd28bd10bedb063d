/*
 * Holds the optional shipping and billing addresses from an address lookup and parcels each one as
 * a presence flag followed by that AddressInfo's own parcel data. Shipping always comes before
 * billing, on both the write side and the read side.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.AddressInfo

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AddressByIdResponse(
    @JsonKey("shippingAddress") var shippingAddress: AddressInfo? = null,
    @JsonKey("billingAddress") var billingAddress: AddressInfo? = null,
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {

            if (shippingAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested writer appends to the same parcel and gets the caller's flags. The !!
                // is needed because a var property is not smart-cast after the null check.
                shippingAddress!!.writeToParcel(this, flags)
            }

            if (billingAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                billingAddress!!.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressByIdResponse> {
        override fun createFromParcel(parcel: Parcel): AddressByIdResponse {
            // Named arguments are evaluated in written order, so the shipping flag and data are
            // read before billing, just as they were written.
            return AddressByIdResponse(
                shippingAddress = if (parcel.readInt() == 0) null else AddressInfo.createFromParcel(
                    parcel
                ),
                billingAddress = if (parcel.readInt() == 0) null else AddressInfo.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<AddressByIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
