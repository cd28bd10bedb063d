/*
 * Holds a transaction-history server response, mapping JSON keys through the Gson SerializedName
 * alias, and lets it travel inside Android parcels. writeToParcel writes each nullable field as a
 * presence flag followed by its payload. The Parcel constructor reads the same values back in the
 * same order, so a change to one side needs the same change on the other. CREATOR is what Android
 * calls to rebuild an instance.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class TransactionHistoryResponse(
    @JsonKey("transactionsHistoryList")
    var transactionsHistoryList: List<TransactionsHistory>? = null,

    @JsonKey("param")
    var param: Int?,

    ) : BaseResponse(), Parcelable {
    /**
     * The list is read first and param second, matching the write order. Each element comes from
     * TransactionsHistory.CREATOR, so its layout must match TransactionsHistory.writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        // A presence flag comes first, then the element count and the elements
        if (parcel.readInt() == 0) null
        else List<TransactionsHistory>(parcel.readInt()) { TransactionsHistory.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null
        else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // size and loop.
        val transactionsHistoryList = transactionsHistoryList
        if (transactionsHistoryList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(transactionsHistoryList.size)
            for (item in transactionsHistoryList) item.writeToParcel(parcel, flags)
        }
        val param = param
        // Example: param = 5 writes 1 then 5, while null writes only 0, so the reader must skip
        // the second read.
        if (param == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(param)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): TransactionHistoryResponse {
                return TransactionHistoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<TransactionHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
