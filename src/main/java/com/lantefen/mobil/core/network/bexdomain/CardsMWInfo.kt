/*
 * Holds one card's details as Gson fills them from the keyed JSON fields, and flattens them into
 * an Android Parcel so the object can be passed between components. writeToParcel emits eleven
 * strings, then three booleans, then cardType, then three more booleans. CardsMWInfoCreator reads
 * back that same sequence into the constructor's positional parameters, so the two lists must
 * change together. The CREATOR field links the creator to the class so the platform can rebuild it
 * from a parcel.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names are the serialized keys; renaming a property does not change its key. String
 * defaults are empty rather than null, but nulls from the wire or a parcel are still allowed.
 */
@Keep
data class CardsMWInfo(
    @SerializedName("tckn") var tckn: String? = "",
    @SerializedName("cardholderName") var cardholderName: String? = "",
    @SerializedName("bankId") var bankId: String? = "",
    @SerializedName("cardLabel") var cardLabel: String? = "",
    @SerializedName("first6Digits") var first6Digits: String? = "",
    @SerializedName("last4Digits") var last4Digits: String? = "",
    @SerializedName("brandType") var brandType: String? = "",
    @SerializedName("msisdn") var msisdn: String? = "",
    @SerializedName("balance") var balance: String? = "",
    @SerializedName("currency") var currency: String? = "",
    @SerializedName("cardVisual") var cardVisual: String? = "",
    @SerializedName("atmSupported") var atmSupported: Boolean = false,
    @SerializedName("tcCitizen") var tcCitizen: Boolean = false,
    @SerializedName("pncSupport") var pncSupport: Boolean = false,
    @SerializedName("cardType") var cardType: String? = "",
    @SerializedName("blocked") var blocked: Boolean = false,
    @SerializedName("roundupFlag") var roundupFlag: Boolean = false,
    @SerializedName("transfer2AtmTcknoRequired") var transfer2AtmTcknoRequired: Boolean = false
) : Parcelable {
    /**
     * Each read consumes the next slot in the parcel, so the argument order here is the only link
     * between a value and its property. Swapping two string reads would silently put, say,
     * last4Digits into first6Digits. A boolean comes back true for any non-zero int, so the 1 or 0
     * written for true or false round-trips unchanged.
     */
    class CardsMWInfoCreator : Parcelable.Creator<CardsMWInfo> {
        override fun createFromParcel(parcel: Parcel) = CardsMWInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )


        override fun newArray(size: Int): Array<CardsMWInfo?> = arrayOfNulls(size)
    }

    /**
     * Lists all eighteen properties in constructor order, and replaces the text a data class would
     * otherwise generate.
     */
    override fun toString() = "CardsMWInfo(tckn=$tckn, cardholderName=$cardholderName, bankId=$bankId, " +
            "cardLabel=$cardLabel, first6Digits=$first6Digits, last4Digits=$last4Digits, brandType=$brandType, " +
            "msisdn=$msisdn, balance=$balance, currency=$currency, cardVisual=$cardVisual, atmSupported=$atmSupported, " +
            "tcCitizen=$tcCitizen, pncSupport=$pncSupport, cardType=$cardType, blocked=$blocked, " +
            "roundupFlag=$roundupFlag, transfer2AtmTcknoRequired=$transfer2AtmTcknoRequired)"

    /**
     * Zero reports that the flattened form holds no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(tckn)
            writeString(cardholderName)
            writeString(bankId)
            writeString(cardLabel)
            writeString(first6Digits)
            writeString(last4Digits)
            writeString(brandType)
            writeString(msisdn)
            writeString(balance)
            writeString(currency)
            writeString(cardVisual)
            writeInt(if (atmSupported) 1 else 0)
            writeInt(if (tcCitizen) 1 else 0)
            writeInt(if (pncSupport) 1 else 0)
            // cardType sits between the two boolean groups, matching its constructor position and
            // the fifteenth read in the creator.
            writeString(cardType)
            writeInt(if (blocked) 1 else 0)
            writeInt(if (roundupFlag) 1 else 0)
            writeInt(if (transfer2AtmTcknoRequired) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardsMWInfo> = CardsMWInfoCreator()
    }
}
