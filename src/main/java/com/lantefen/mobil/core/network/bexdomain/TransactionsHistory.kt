/*
 * Pairs a type string with an optional nested TransactionInfo, filled from JSON by Gson through
 * the SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: type first, then the presence flag, then the
 * nested info's own data.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionsHistory(
    @field: SerializedName("type")
    var type: String? = null,
    @field: SerializedName("info")
    var info: TransactionInfo? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading 0/1 flag marks whether info follows
        val info = info
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionsHistory> {
        override fun createFromParcel(parcel: Parcel): TransactionsHistory {
            // A flag of 0 yields null info; any other value hands the rest of the parcel to
            // TransactionInfo.CREATOR.
            return TransactionsHistory(
                parcel.readString(),
                if (parcel.readInt() == 0) null else TransactionInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransactionsHistory?> {
            return arrayOfNulls(size)
        }
    }
}
