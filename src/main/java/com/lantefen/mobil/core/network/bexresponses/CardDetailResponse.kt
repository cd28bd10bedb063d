/*
 * Holds one card's details as received in a JSON response and lets it be passed between Android
 * components as a Parcelable. Gson fills each property from the key named in its SerializedName
 * annotation, and a property keeps its default when its key is absent. writeToParcel writes the 22
 * constructor properties in declaration order, and createFromParcel reads them back by position
 * into the same constructor. Both methods must follow the constructor's parameter order, or values
 * land in the wrong properties.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The serialized names in SerializedName and the member names are kept literally, including card_id and
 * cardDigitzedId, so renaming a property or its key changes what this class maps to.
 */
@Keep
data class CardDetailResponse(
    @field:SerializedName("userId") var userId: String? = "",
    @field:SerializedName("tckn") var tckn: String? = "",
    @field:SerializedName("msisdn") var msisdn: String? = "",
    @field:SerializedName("cardName") var cardName: String? = "",
    @field:SerializedName("first6") var first6: String? = "",
    @field:SerializedName("last4") var last4: String? = "",
    @field:SerializedName("mainCard") var mainCard: Boolean = false,
    @field:SerializedName("cardType") var cardType: String? = "",
    @field:SerializedName("card_id") var card_id: String? = "",
    @field:SerializedName("cardDigitzedId") var cardDigitzedId: String? = "",
    // Capability flags
    @field:SerializedName("paymentEnabled") var paymentEnabled: Boolean = false,
    @field:SerializedName("receiverCard") var receiverCard: Boolean = false,
    @field:SerializedName("transferEnabled") var transferEnabled: Boolean = false,
    @field:SerializedName("transferSupported") var transferSupported: Boolean = false,
    @field:SerializedName("paymentSupported") var paymentSupported: Boolean = false,
    @field:SerializedName("hceEnabled") var hceEnabled: Boolean = false,
    @field:SerializedName("hceAvailable") var hceAvailable: Boolean = false,
    @field:SerializedName("brandType") var brandType: String? = "",
    // Balance & terms
    @field:SerializedName("balanceQueryEnabled") var balanceQueryEnabled: Boolean = false,
    @field:SerializedName("balanceDisplayStatus") var balanceDisplayStatus: Boolean = false,
    @field:SerializedName("balanceAmount") var balanceAmount: String? = "",
    @field:SerializedName("balanceQueryTerms") var balanceQueryTerms: String? = ""

) : BaseResponse(), Parcelable {

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // framework looks up to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<CardDetailResponse> {
        /**
         * Each read fills the constructor parameter at the same position, so the reads must mirror
         * writeToParcel's order and types exactly. Booleans come back through readInt() != 0, so a
         * stored 1 yields true and 0 yields false. Strings may come back null because the writes
         * accept nullable values.
         */
        override fun createFromParcel(parcel: Parcel) = CardDetailResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Gives an array of the requested size with every slot null, used when a whole array of
         * these objects is unparcelled.
         */
        override fun newArray(size: Int) = arrayOfNulls<CardDetailResponse>(size)
    }

    // Zero signals that the parcelled data holds no file descriptors or other special objects.
    override fun describeContents() = 0

    // The order is six strings, mainCard, then three strings (10 values), seven capability
    // booleans and brandType (8 values), and two balance booleans and two strings (4 values), 22
    // in all.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(tckn)
        out.writeString(msisdn)
        out.writeString(cardName)
        out.writeString(first6)
        out.writeString(last4)
        // Booleans are stored as 1 or 0 so createFromParcel can decode them with a nonzero test.
        out.writeInt(if (mainCard) 1 else 0)
        out.writeString(cardType)
        out.writeString(card_id)
        out.writeString(cardDigitzedId)

        out.writeInt(if (paymentEnabled) 1 else 0)
        out.writeInt(if (receiverCard) 1 else 0)
        out.writeInt(if (transferEnabled) 1 else 0)
        out.writeInt(if (transferSupported) 1 else 0)
        out.writeInt(if (paymentSupported) 1 else 0)
        out.writeInt(if (hceEnabled) 1 else 0)
        out.writeInt(if (hceAvailable) 1 else 0)
        out.writeString(brandType)

        out.writeInt(if (balanceQueryEnabled) 1 else 0)
        out.writeInt(if (balanceDisplayStatus) 1 else 0)
        out.writeString(balanceAmount)
        out.writeString(balanceQueryTerms)
    }
}
