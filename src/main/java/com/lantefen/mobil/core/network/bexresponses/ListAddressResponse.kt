/*
 * Carries the addresses found under the JSON key list as a nullable list of AddressInfo and moves
 * them through a Parcel using a presence flag, a count and each item's own encoding. The list is
 * the only field written, so the parcel ends right after the last address.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.AddressInfo
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ListAddressResponse(
        @JsonKey("list")
        var addressInfos: ArrayList<AddressInfo>?
        ) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if (addressInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addressInfos!!.size)
            addressInfos!!.forEach {
                // Each AddressInfo writes itself, so AddressInfo.CREATOR must read the same fields
                // back in the same order.
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListAddressResponse> {
        override fun createFromParcel(parcel: Parcel): ListAddressResponse {
            val addressInfos: ArrayList<AddressInfo>?
            if (parcel.readInt() == 0) {
                addressInfos = null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the count read, so a written size of 3 means three
                // AddressInfo reads follow.
                addressInfos = ArrayList(size)
                for (i in 0 until size) {
                    addressInfos.add(AddressInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return ListAddressResponse(addressInfos)
        }

        override fun newArray(size: Int): Array<ListAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
