/*
 * Pairs a bank's name with a URL; Gson reads it from JSON, and it is passed between Android
 * components as a Parcelable.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankHolder(
    @SerializedName("bankName")
    var bankName: String? = "",
    @SerializedName("bankUrl")
    var bankUrl: String? = ""
    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankName)
        out.writeString(bankUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BankHolder> {
        /**
         * Reads bankName and then bankUrl, matching the write order; either value may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = BankHolder(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<BankHolder?> = arrayOfNulls(size)
    }
}
