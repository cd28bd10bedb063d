/*
 * Wraps a single optional AddressDetailInfo from the response JSON and parcels it as a 0 or 1
 * flag. When the flag is 1, that object's own parcel data follows it.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.AddressDetailInfo

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AddressDetailResponse(
    @JsonKey("address") var address: AddressDetailInfo? = null
) :
    BaseResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address!!.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressDetailResponse> {
        override fun createFromParcel(parcel: Parcel): AddressDetailResponse {
            // The flag is read first, and only a 1 lets AddressDetailInfo's CREATOR consume the
            // nested data, which keeps the parcel position aligned with what writeToParcel
            // produced.
            return AddressDetailResponse(
                address = if (parcel.readInt() == 0) null else AddressDetailInfo.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<AddressDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
