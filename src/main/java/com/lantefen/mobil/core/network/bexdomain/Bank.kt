/*
 * Describes one bank as it arrives in JSON: its identity, a service URL, extra parameters and
 * several capability flags. writeToParcel and CREATOR.createFromParcel share one fixed order of
 * five strings mixed with four booleans, so the two must be changed together, or later fields are
 * read from the wrong slots.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Bank(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("serviceUrl")
    var serviceUrl: String? = "",
    @SerializedName("campaign")
    var campaign: Boolean = false,
    @SerializedName("extraParams")
    var extraParams: String? = "",
    @SerializedName("acquirerExpSign")
    var acquirerExpSign: Boolean = false,
    @SerializedName("issuerExpSign")
    var issuerExpSign: String? = "",
    @SerializedName("atmSupported")
    var atmSupported: Boolean = false,
    @SerializedName("transferSupported")
    var transferSupported: Boolean = false
    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(serviceUrl)
        // Each flag is written as an int, with true as 1 and false as 0.
        out.writeInt(if (campaign) 1 else 0)
        out.writeString(extraParams)
        out.writeInt(if (acquirerExpSign) 1 else 0)
        out.writeString(issuerExpSign)
        out.writeInt(if (atmSupported) 1 else 0)
        out.writeInt(if (transferSupported) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Bank> {
        /**
         * Each boolean is rebuilt as readInt() != 0, so any nonzero int counts as true; for
         * example, the 1 written for campaign = true reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = Bank(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        /**
         * Gives Parcel a typed array of the requested size with every slot null, which the caller
         * then fills.
         */
        override fun newArray(size: Int): Array<Bank?> = arrayOfNulls(size)
    }
}
