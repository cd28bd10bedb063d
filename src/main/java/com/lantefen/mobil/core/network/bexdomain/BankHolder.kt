package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to "" yet accept null, and a null survives a parcel round trip.
 */
@Keep
data class BankHolder(
    @b_2("bankName")
    var bankName: String? = "",
    @b_2("bankUrl")
    var bankUrl: String? = ""
    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankName)
        out.writeString(bankUrl)
    }

    override fun describeContents() = 0

    /**
     * The bank name is read first and the URL second, matching writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<BankHolder> {
        override fun createFromParcel(parcel: Parcel) = BankHolder(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<BankHolder?> = arrayOfNulls(size)
    }
}
