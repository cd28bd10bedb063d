package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The serialized names in b_2 and the member names are kept literally, including card_id and
 * cardDigitzedId, so renaming a property or its key changes what this class maps to.
 */
@Keep
data class CardDetailResponse(
    @field:b_2("userId") var userId: String? = "",
    @field:b_2("tckn") var tckn: String? = "",
    @field:b_2("msisdn") var msisdn: String? = "",
    @field:b_2("cardName") var cardName: String? = "",
    @field:b_2("first6") var first6: String? = "",
    @field:b_2("last4") var last4: String? = "",
    @field:b_2("mainCard") var mainCard: Boolean = false,
    @field:b_2("cardType") var cardType: String? = "",
    @field:b_2("card_id") var card_id: String? = "",
    @field:b_2("cardDigitzedId") var cardDigitzedId: String? = "",
    // Capability flags
    @field:b_2("paymentEnabled") var paymentEnabled: Boolean = false,
    @field:b_2("receiverCard") var receiverCard: Boolean = false,
    @field:b_2("transferEnabled") var transferEnabled: Boolean = false,
    @field:b_2("transferSupported") var transferSupported: Boolean = false,
    @field:b_2("paymentSupported") var paymentSupported: Boolean = false,
    @field:b_2("hceEnabled") var hceEnabled: Boolean = false,
    @field:b_2("hceAvailable") var hceAvailable: Boolean = false,
    @field:b_2("brandType") var brandType: String? = "",
    // Balance & terms
    @field:b_2("balanceQueryEnabled") var balanceQueryEnabled: Boolean = false,
    @field:b_2("balanceDisplayStatus") var balanceDisplayStatus: Boolean = false,
    @field:b_2("balanceAmount") var balanceAmount: String? = "",
    @field:b_2("balanceQueryTerms") var balanceQueryTerms: String? = ""

) : BaseResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<CardDetailResponse> {
        /**
         * Values are read back positionally, so this order must match writeToParcel exactly: ten
         * strings and flags up to cardDigitzedId, seven flags, brandType, two flags, then two
         * strings. Adding or moving a field on only one side shifts every later read.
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
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int) = arrayOfNulls<CardDetailResponse>(size)
    }

    /**
     * No file descriptors are written, so the content flags stay 0.
     */
    override fun describeContents() = 0

    /**
     * Booleans go out as 1 or 0 and come back as true for any nonzero int. Nulls survive the round
     * trip through writeString and readString, so a null field stays null rather than returning to
     * the "" default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(tckn)
        out.writeString(msisdn)
        out.writeString(cardName)
        out.writeString(first6)
        out.writeString(last4)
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
