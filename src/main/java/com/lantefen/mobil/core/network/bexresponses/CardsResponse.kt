/*
 * Holds a card list, a card message and a blocked status decoded by Gson from the @SerializedName
 * keys, and makes them Parcelable. The writer and the private Parcel constructor share one layout
 * (list flag and items, message string, status flag and value), so both must change together.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.google.gson.annotations.SerializedName

@Keep
data class CardsResponse(

    @SerializedName("cards")
    var cards: List<CardsMWInfo>? = null,
    @SerializedName("cardMessage")
    var cardMessage: String? = null,
    @SerializedName("blockedStatus")
    var blockedStatus: Int? = 0

): BaseResponse(), Parcelable
{
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it == 0) null else { parcel.readInt().let { size -> ArrayList<CardsMWInfo>(size).apply { repeat(size) { add(CardsMWInfo.CREATOR.createFromParcel(parcel)) } } } }},
            parcel.readString(),
            parcel.readInt().let { if(it == 0) null else { parcel.readInt() }}
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) : Unit = parcel.run {
            // nullable values are preceded by a 0/1 presence flag, lists also by their size
            cards.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it.size); it.forEach { card -> card.writeToParcel(this, flags) } } }
            // writeString carries null itself, so the message needs no separate presence flag.
            writeString(cardMessage)
            blockedStatus.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        }

        override fun describeContents() : Int = 0

        companion object CREATOR : Parcelable.Creator<CardsResponse>
        {
            override fun createFromParcel(parcel: Parcel) : CardsResponse	= CardsResponse(parcel)

            override fun newArray(size: Int) : Array<CardsResponse?>	= arrayOfNulls(size)
        }
}
