package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TransactionInfo(
    @b_2("merchantIndicator")
    var mid: String? = null,
    @b_2("amount")
    var amount: String? = null,
    @b_2("senderFirst6")
    var senderFirst6: String? = null,
    @b_2("senderLast4")
    var senderLast4: String? = null,
    @b_2("formattedFinishTime")
    var formattedFinishTime: String? = null,
    @b_2("receiverCardNumber")
    var receiverCardNumber: String? = null,
    @b_2("receiverMsisdn")
    var receiverMsisdn: String? = null,
    @b_2("maskedCardholderName")
    var maskedCardholderName: String? = null,
    @b_2("tAmount")
    var tAmount: String? = null,
    @b_2("ccFirst6Digits")
    var ccFirst6Digits: String? = null,
    @b_2("ccLast4Digits")
    var ccLast4Digits: String? = null,
    @b_2("formattedDate")
    var formattedDate: String? = null,
    @b_2("fastTrackCode")
    var fastTrackCode: String? = null,
    @b_2("provisionNumber")
    var provisionNumber: String? = null,
    @b_2("qr")
    var qr: Boolean = false,
    @b_2("installment")
    var installment: String? = null,
    @b_2("merchant")
    var merchant: String? = null,
    @b_2("cAmount")
    var cAmount: String? = null,
    @b_2("success")
    var success: Boolean = false,
    @b_2("shippingAddressId")
    var shippingAddressId: Int = 0,
    @b_2("billingAddressId")
    var billingAddressId: Int = 0,
    @b_2("merchantType")
    var merchantType: Int = 0,
    @b_2("paymentType")
    var paymentType: String? = null,
    @b_2("transferResult")
    var transferResult: Boolean = false,
    @b_2("cardImageUrl")
    var cardImageUrl: String? = null,
    @b_2("digitalCode")
    var digitalCode: String? = null,
    @b_2("explanation")
    var explanation: String? = null,
    @b_2("purchase_type")
    var purchase_type: String? = null,

    ) : Parcelable {

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Write order must mirror createFromParcel field by field. Booleans go out as ints, 1 for true
    // and 0 for false, and nullable strings rely on writeString preserving null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mid)
        out.writeString(amount)
        out.writeString(senderFirst6)
        out.writeString(senderLast4)
        out.writeString(formattedFinishTime)
        out.writeString(receiverCardNumber)
        out.writeString(receiverMsisdn)
        out.writeString(maskedCardholderName)
        out.writeString(tAmount)
        out.writeString(ccFirst6Digits)
        out.writeString(ccLast4Digits)
        out.writeString(formattedDate)
        out.writeString(fastTrackCode)
        out.writeString(provisionNumber)
        // qr, success and transferResult are each encoded as an int; any nonzero value reads back
        // as true.
        out.writeInt(if (qr) 1 else 0)
        out.writeString(installment)
        out.writeString(merchant)
        out.writeString(cAmount)
        out.writeInt(if (success) 1 else 0)
        out.writeInt(shippingAddressId)
        out.writeInt(billingAddressId)
        out.writeInt(merchantType)
        out.writeString(paymentType)
        out.writeInt(if (transferResult) 1 else 0)
        out.writeString(cardImageUrl)
        out.writeString(digitalCode)
        out.writeString(explanation)
        out.writeString(purchase_type)
    }

    class TransactionInfoCreator : Parcelable.Creator<TransactionInfo> {

        /**
         * Arguments are read positionally in exactly the order writeToParcel writes them;
         * reordering or inserting a field on one side only shifts every later value into the wrong
         * property.
         */
        override fun createFromParcel(parcel: Parcel) =
            TransactionInfo(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )


        /**
         * Slots start null and are filled by the framework as elements are read.
         */
        override fun newArray(size: Int): Array<TransactionInfo?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up the static CREATOR field by name when unparceling, so @JvmField is needed
    // to expose it as a plain field rather than a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInfo> = TransactionInfoCreator()
    }

}
