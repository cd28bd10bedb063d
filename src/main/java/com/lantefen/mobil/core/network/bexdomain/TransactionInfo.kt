/*
 * Holds one transaction record that Gson fills from JSON, using the keys named in each
 * SerializedName, and that can be passed between Android components as a Parcelable. writeToParcel
 * writes all 28 properties in a fixed order, and TransactionInfoCreator reads them back in that
 * same order into the constructor. The shared CREATOR field is how the Android framework finds
 * that reader. Adding, removing or reordering a property means changing the constructor,
 * writeToParcel and createFromParcel together.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so
 * reflection-based mapping and the Parcelable CREATOR lookup still find them in release builds.
 */
@Keep
data class TransactionInfo(
    @SerializedName("merchantIndicator")
    var mid: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("senderFirst6")
    var senderFirst6: String? = null,
    @SerializedName("senderLast4")
    var senderLast4: String? = null,
    @SerializedName("formattedFinishTime")
    var formattedFinishTime: String? = null,
    @SerializedName("receiverCardNumber")
    var receiverCardNumber: String? = null,
    @SerializedName("receiverMsisdn")
    var receiverMsisdn: String? = null,
    @SerializedName("maskedCardholderName")
    var maskedCardholderName: String? = null,
    @SerializedName("tAmount")
    var tAmount: String? = null,
    @SerializedName("ccFirst6Digits")
    var ccFirst6Digits: String? = null,
    @SerializedName("ccLast4Digits")
    var ccLast4Digits: String? = null,
    @SerializedName("formattedDate")
    var formattedDate: String? = null,
    @SerializedName("fastTrackCode")
    var fastTrackCode: String? = null,
    @SerializedName("provisionNumber")
    var provisionNumber: String? = null,
    @SerializedName("qr")
    var qr: Boolean = false,
    @SerializedName("installment")
    var installment: String? = null,
    @SerializedName("merchant")
    var merchant: String? = null,
    @SerializedName("cAmount")
    var cAmount: String? = null,
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("shippingAddressId")
    var shippingAddressId: Int = 0,
    @SerializedName("billingAddressId")
    var billingAddressId: Int = 0,
    @SerializedName("merchantType")
    var merchantType: Int = 0,
    @SerializedName("paymentType")
    var paymentType: String? = null,
    @SerializedName("transferResult")
    var transferResult: Boolean = false,
    @SerializedName("cardImageUrl")
    var cardImageUrl: String? = null,
    @SerializedName("digitalCode")
    var digitalCode: String? = null,
    @SerializedName("explanation")
    var explanation: String? = null,
    @SerializedName("purchase_type")
    var purchase_type: String? = null,

    ) : Parcelable {

    // Returns 0 because no property is a file descriptor or another special object the framework
    // would have to track.
    override fun describeContents(): Int {
        return 0
    }

    // Order here is the wire format, because Parcel stores values without names. createFromParcel
    // must read the same type at the same position, or every later value shifts into the wrong
    // property.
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
        // Parcel gets a Boolean as an Int here, 1 for true and 0 for false. The reader turns it
        // back with != 0, so qr=true is written as 1 and read as true.
        out.writeInt(if (qr) 1 else 0)
        out.writeString(installment)
        out.writeString(merchant)
        out.writeString(cAmount)
        out.writeInt(if (success) 1 else 0)
        // The three Int properties are written as they are, so a value of 0 comes back as 0 and
        // not as null.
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

    // Reads the values back in the order writeToParcel wrote them and passes them to the
    // constructor by position.
    class TransactionInfoCreator : Parcelable.Creator<TransactionInfo> {

        /**
         * The 28 reads must match both the write order and the constructor parameter order: 14
         * strings, qr, three strings, success, three ints, paymentType, transferResult, then four
         * strings.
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
         * Returns an array of nulls of the requested size, which the framework then fills with
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<TransactionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on TransactionInfo, which is where the
         * Android Parcelable mechanism looks for the reader.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInfo> = TransactionInfoCreator()
    }

}
