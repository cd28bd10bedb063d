/*
 * Holds a bank's id together with an optional name, icon path and logo path, mapped from JSON and
 * passed as a Parcelable; the four strings are written and read in the same order.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankIcon(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("iconPath")
    var iconPath: String? = null,
    @SerializedName("logoPath")
    var logoPath: String? = null
    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(iconPath)
        out.writeString(logoPath)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BankIcon> {
        /**
         * The !! on the first read throws a NullPointerException if the id slot holds null,
         * because id is declared non-nullable.
         */
        override fun createFromParcel(parcel: Parcel) = BankIcon(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<BankIcon?> = arrayOfNulls(size)
    }
}
