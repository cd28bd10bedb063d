/*
 * Carries a list of bank icons and copies it to and from a Parcel without writing each element's
 * class name. The writer and CREATOR both call BankIcon's own parcel code directly, so the two
 * sides must stay in the same format.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class BankIconListResponse(
    @JsonKey("resultList")
    var resultList: MutableList<BankIcon>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each icon written inline without a null marker
        parcel.writeInt(resultList.size)
        resultList.forEach {
            // Calls the icon's own writeToParcel rather than writeParcelable, so no class name is
            // stored and only BankIcon's fields follow.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankIconListResponse> {
        override fun createFromParcel(parcel: Parcel): BankIconListResponse {
            return BankIconListResponse(
                mutableListOf<BankIcon>().apply {
                    // Because entries carry no type information, each one must be read with
                    // BankIcon.CREATOR, repeated for the stored count; a count of 3 reads three
                    // icons back to back.
                    repeat(parcel.readInt()) {
                        add(BankIcon.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BankIconListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
