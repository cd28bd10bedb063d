/*
 * A one-field Parcelable model holding an id string. A nested creator writes and reads it by hand,
 * and the companion exposes that creator as the CREATOR field Android looks up.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept as is so the SerializedName field name and the CREATOR field survive shrinking.
 */
@Keep
data class Address(

    @SerializedName("id")
    var id: String = "0"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    class AddressParcelCreator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads back the single string that writeToParcel wrote; the !! throws if the parcel
            // holds null in that slot.
            return Address (
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = AddressParcelCreator()
    }
}
