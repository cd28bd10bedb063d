/*
 * Holds a saved card's partial digits, label, index and CVV flag, mapped from JSON and passed as a
 * Parcelable. Every constructor parameter has a default, so callers may leave any of them out, and
 * CreditCardCreator reads the five fields in the order written here.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreditCard(
    @field:SerializedName("ccLast4Digits")
    var ccLast4Digits: String? = null,
    @field:SerializedName("ccFirst6Digits")
    var ccFirst6Digits: String? = null,
    @field:SerializedName("label")
    var label: String? = null,
    @field:SerializedName("index")
    var index: Int = 0,
    @field:SerializedName("cvvRequired")
    var cvvRequired: Boolean = false
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ccLast4Digits)
        out.writeString(ccFirst6Digits)
        out.writeString(label)
        // The non-null index and cvvRequired need no presence flag, and the Boolean is written as
        // 1 or 0.
        out.writeInt(index)
        out.writeInt(if (cvvRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = CreditCardCreator()
    }
}
