/*
 * Carries one transfer's string fields and a Double amount, mapped from JSON by Gson and sent
 * between Android components as a Parcelable. writeToParcel writes the fields in constructor order
 * and createFromParcel reads them back by position, so adding or reordering a field means changing
 * both methods together.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransferObj(
    @field: SerializedName("id")
    var id: String? = "",

    @field: SerializedName("name")
    var name: String? = "",

    @field: SerializedName("bank")
    var bank: String? = "",

    @field: SerializedName("cardNo")
    var cardNo: String? = "",

    @field: SerializedName("amount")
    var amount: Double = 0.0,

    @field: SerializedName("expln")
    var expln: String? = "",

    @field: SerializedName("payType")
    var payType: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bank)
        parcel.writeString(cardNo)
        // amount, fifth in order, is the only non-string field; it must be read with readDouble at
        // the same slot or every string after it comes back misaligned.
        parcel.writeDouble(amount)
        parcel.writeString(expln)
        parcel.writeString(payType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferObj> {
        override fun createFromParcel(parcel: Parcel): TransferObj {
            // A string written as null comes back as null here, not as the empty default the
            // constructor would otherwise supply.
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
