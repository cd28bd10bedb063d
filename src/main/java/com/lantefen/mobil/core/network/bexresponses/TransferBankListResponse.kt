/*
 * Holds a bank-list server response parsed from the JSON key "list" and lets it be passed through
 * Android parcels. The only field is written by writeToParcel and read back by the Parcel
 * constructor in matching order. CREATOR builds instances for the platform.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.BankHolder
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class TransferBankListResponse(
    @JsonKey("list")
    var list: List<BankHolder>? = null,

    ) : BaseResponse(), Parcelable {
    /**
     * An empty list is written as 1 and then 0, so it comes back as an empty list and not as null.
     * Each BankHolder is rebuilt through its own CREATOR.
     */
    constructor(parcel: Parcel) : this(
        // A presence flag comes first, then the element count and the elements
        if (parcel.readInt() == 0) null
        else List<BankHolder>(parcel.readInt()) { BankHolder.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows a smart cast of the mutable property.
        val list = list
        if (list == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferBankListResponse> {
            override fun createFromParcel(parcel: Parcel): TransferBankListResponse {
                return TransferBankListResponse(parcel)
            }

            override fun newArray(size: Int): Array<TransferBankListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
