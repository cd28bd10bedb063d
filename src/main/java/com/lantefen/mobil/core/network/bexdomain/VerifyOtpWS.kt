/*
 * Holds thirteen nullable strings and an Int resultCode, mapped from JSON by Gson and carried
 * between Android components as a Parcelable. Parcelling is flat: writeToParcel writes every field
 * in constructor order and createFromParcel reads them back by position, so the two lists must
 * match entry for entry.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only resultCode has a default, so every string must be passed; leaving out resultCode requires
 * named arguments for resultMsg and resultDet.
 */
@Keep
data class VerifyOtpWS(
    @field: SerializedName("transactionId")
    var transactionId: String?,
    @field: SerializedName("tckn")
    var tckn: String?,
    @field: SerializedName("custno")
    var custno: String?,
    @field: SerializedName("expiryDate")
    var expiryDate: String?,
    @field: SerializedName("cardholderName")
    var cardholderName: String?,
    @field: SerializedName("accountId")
    var accountId: String?,
    @field: SerializedName("msisdn")
    var msisdn: String?,
    @field: SerializedName("cardLabel")
    var cardLabel: String?,
    @field: SerializedName("ccInfo")
    var ccInfo: String?,
    @field: SerializedName("timestamp")
    var timestamp: String?,
    @field: SerializedName("signature")
    var signature: String?,
    @field: SerializedName("resultCode")
    var resultCode: Int = 0,
    @field: SerializedName("resultMsg")
    var resultMsg: String?,
    @field: SerializedName("resultDet")
    var resultDet: String?
) : Parcelable {

    /**
     * No 0/1 presence markers are needed here, since writeString records null strings itself and
     * readString returns them as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(tckn)
        parcel.writeString(custno)
        parcel.writeString(expiryDate)
        parcel.writeString(cardholderName)
        parcel.writeString(accountId)
        parcel.writeString(msisdn)
        parcel.writeString(cardLabel)
        parcel.writeString(ccInfo)
        parcel.writeString(timestamp)
        parcel.writeString(signature)
        // resultCode is the twelfth value and the only Int, so createFromParcel must call readInt
        // at that same slot.
        parcel.writeInt(resultCode)
        parcel.writeString(resultMsg)
        parcel.writeString(resultDet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpWS> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpWS {
            // Reading an Int where a string was written, or the reverse, would shift every later
            // field, so this order mirrors writeToParcel exactly.
            return VerifyOtpWS(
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
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Lets Parcel build arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<VerifyOtpWS?> {
            return arrayOfNulls(size)
        }
    }
}
