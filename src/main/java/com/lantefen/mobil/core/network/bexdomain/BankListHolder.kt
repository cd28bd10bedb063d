package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Amounts of a purchase as the verify step returns them: cAmount is the cart amount, sAmount the
 * shipping amount; the screen shows their sum. installmentList holds the installment options.
 */
@Keep
data class BankListHolder(
    @field:JsonKey("cAmount")
    var cAmount: String? = "",
    @field:JsonKey("sAmount")
    var sAmount: String? = "",
    @field:JsonKey("installmentList")
    var installmentList: List<Installment>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankListHolder> = object : Parcelable.Creator<BankListHolder> {
            // The read order must match writeToParcel: cAmount, sAmount, then the list.
            override fun createFromParcel(parcel: Parcel): BankListHolder =
                BankListHolder(parcel.readString(), parcel.readString(),
                    parcel.createTypedArrayList(Installment.CREATOR))

            override fun newArray(size: Int): Array<BankListHolder?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cAmount)
        dest.writeString(sAmount)
        // A null list is written as a marker, and createTypedArrayList reads it back as null
        // rather than as an empty list.
        dest.writeTypedList(installmentList)
    }

    override fun describeContents(): Int = 0
}
