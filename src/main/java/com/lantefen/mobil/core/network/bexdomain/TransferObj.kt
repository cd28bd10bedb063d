package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields default to empty strings, but a parcel can still restore any of them as null, since
 * readString returns null for a written null.
 */
@Keep
data class TransferObj(
    @field: b_2("id")
    var id: String? = "",

    @field: b_2("name")
    var name: String? = "",

    @field: b_2("bank")
    var bank: String? = "",

    @field: b_2("cardNo")
    var cardNo: String? = "",

    @field: b_2("amount")
    var amount: Double = 0.0,

    @field: b_2("expln")
    var expln: String? = "",

    @field: b_2("payType")
    var payType: String? = ""
) : Parcelable {

    /**
     * The write order here must exactly match the read order in createFromParcel; reordering
     * either side silently shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bank)
        parcel.writeString(cardNo)
        // amount is a non-null Double, so it is written raw, with no presence flag, between cardNo
        // and expln.
        parcel.writeDouble(amount)
        parcel.writeString(expln)
        parcel.writeString(payType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferObj> {
        override fun createFromParcel(parcel: Parcel): TransferObj {
            return TransferObj(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferObj?> {
            return arrayOfNulls(size)
        }
    }
}
