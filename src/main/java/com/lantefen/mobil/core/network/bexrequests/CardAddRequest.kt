/*
 * Collects the fields of a card-add call, named for JSON by Gson through JsonKey and parcelled as
 * six strings, an int for tcCitizen, then channel. channel is the one parameter with no default,
 * so callers of the primary constructor must supply it.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CardAddRequest(
    @field:JsonKey("cardLabel") var cardLabel: String? = null,
    @field:JsonKey("tckn") var tckn: String? = null,
    @field:JsonKey("first6") var first6: String? = null,
    @field:JsonKey("last4") var last4: String? = null,
    @field:JsonKey("cvv") var cvv: String? = null,
    @field:JsonKey("uid") var uid: String? = null,
    @field:JsonKey("tcCitizen") var tcCitizen: Boolean = false,
    @field:JsonKey("channel") var channel: String
) : Parcelable {
    /**
     * The no-arg form sets tcCitizen to true, unlike the primary default of false, and sets every
     * string to empty rather than null.
     */
    constructor() : this("", "", "", "", "", "", true, "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardLabel)
        out.writeString(tckn)
        out.writeString(first6)
        out.writeString(last4)
        out.writeString(cvv)
        out.writeString(uid)
        if (tcCitizen) out.writeInt(1) else out.writeInt(0)
        out.writeString(channel)
    }

    companion object CREATOR : Parcelable.Creator<CardAddRequest> {
        override fun createFromParcel(parcel: Parcel): CardAddRequest {
            // The final !! on channel holds for parcels made by writeToParcel, which writes
            // channel from a non-null property. A null in that slot throws instead.
            return CardAddRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readInt() != 0),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardAddRequest?> {
            return arrayOfNulls(size)
        }
    }
}
