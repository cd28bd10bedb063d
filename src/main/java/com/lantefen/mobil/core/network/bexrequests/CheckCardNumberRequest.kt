/*
 * Holds six nullable strings, sent as a JSON body with each field named by its JsonKey for Gson,
 * and makes them Parcelable. writeToParcel and the CREATOR's createFromParcel mirror each other:
 * the fields go out and come back in declaration order, from cardLabel to uid.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CheckCardNumberRequest(
        @JsonKey("cardLabel")
        var cardLabel: String? = null,
        @JsonKey("tckn")
        var tckn: String? = null,
        @JsonKey("first6")
        var first6: String? = null,
        @JsonKey("last4")
        var last4: String? = null,
        @JsonKey("cvv")
        var cvv: String? = null,
        @JsonKey("uid")
        var uid: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This order is the parcel format. Reordering or adding a write without the same change in
     * createFromParcel would shift every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardLabel)
        writeString(tckn)
        writeString(first6)
        writeString(last4)
        writeString(cvv)
        writeString(uid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckCardNumberRequest> = object : Parcelable.Creator<CheckCardNumberRequest> {
            // The arguments are positional, so the six reads fill cardLabel, tckn, first6, last4,
            // cvv and uid in that order, and a null written string reads back as null.
            override fun createFromParcel(source: Parcel): CheckCardNumberRequest = CheckCardNumberRequest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<CheckCardNumberRequest?> = arrayOfNulls(size)
        }
    }
}
