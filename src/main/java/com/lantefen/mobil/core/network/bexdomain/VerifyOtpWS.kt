package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only resultCode has a default, so every nullable String must be passed explicitly whenever the
 * constructor is called.
 */
@Keep
data class VerifyOtpWS(
    @field: b_2("transactionId")
    var transactionId: String?,
    @field: b_2("tckn")
    var tckn: String?,
    @field: b_2("custno")
    var custno: String?,
    @field: b_2("expiryDate")
    var expiryDate: String?,
    @field: b_2("cardholderName")
    var cardholderName: String?,
    @field: b_2("accountId")
    var accountId: String?,
    @field: b_2("msisdn")
    var msisdn: String?,
    @field: b_2("cardLabel")
    var cardLabel: String?,
    @field: b_2("ccInfo")
    var ccInfo: String?,
    @field: b_2("timestamp")
    var timestamp: String?,
    @field: b_2("signature")
    var signature: String?,
    @field: b_2("resultCode")
    var resultCode: Int = 0,
    @field: b_2("resultMsg")
    var resultMsg: String?,
    @field: b_2("resultDet")
    var resultDet: String?
) : Parcelable {

    /**
     * Thirteen strings and one int are written positionally. resultCode sits between signature and
     * resultMsg, and any reordering must be mirrored in createFromParcel.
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
        parcel.writeInt(resultCode)
        parcel.writeString(resultMsg)
        parcel.writeString(resultDet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpWS> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpWS {
            // Arguments are positional and almost all Strings, so swapping two reads still
            // compiles but assigns values to the wrong fields. Only the twelfth read, resultCode,
            // is an Int.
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

        override fun newArray(size: Int): Array<VerifyOtpWS?> {
            return arrayOfNulls(size)
        }
    }
}
