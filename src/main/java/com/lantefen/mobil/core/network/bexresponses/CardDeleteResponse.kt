/*
 * Gson fills the candidate receiver cards and the selectCards flag from JSON, and the class writes
 * them into an Android Parcel and reads them back. The list is stored as a presence flag, a count
 * and each card. The Boolean is stored as a presence flag and then a 0/1 value. createFromParcel
 * must read these in the same order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.google.gson.annotations.SerializedName

@Keep
data class CardDeleteResponse(
    @SerializedName("receiverCardCandidates")
    var receiverCardCandidates: List<CardsMWInfo>? = null,
    @SerializedName("selectCards")
    var selectCards: Boolean? = false

) : BaseResponse(), Parcelable {
    override fun describeContents(): Int =0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the property to a local lets Kotlin smart-cast the list to non-null inside the
        // else branch.
        val receiverCardCandidates = this.receiverCardCandidates
        if (receiverCardCandidates == null) dest.writeInt(0) else {
            // presence flag, then the item count and the items
            dest.writeInt(1)
            dest.writeInt(receiverCardCandidates.size)
            for (card in receiverCardCandidates) card.writeToParcel(dest, flags)
        }
        val selectCards = this.selectCards
        if (selectCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (selectCards) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CardDeleteResponse> {
        override fun createFromParcel(parcel: Parcel): CardDeleteResponse {
            var receiverCardCandidates: MutableList<CardsMWInfo>? = null

            // A 0 flag leaves the list null, so a null list does not come back as an empty one.
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The stored count sets the list's initial capacity. A count of 0 gives an empty,
                // non-null list, and the loop does not run.
                receiverCardCandidates = ArrayList(size)
                for (i in 0 until size) receiverCardCandidates.add(CardsMWInfo.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates constructor arguments left to right, so the selectCards ints are
            // read only after every card entry has been read.
            return CardDeleteResponse(
                receiverCardCandidates,
                if( parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardDeleteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
