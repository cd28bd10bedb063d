/*
 * Carries string and flag values that Gson maps from JSON, writes them to an Android Parcel and
 * restores them from one. The layout is nine strings, then the two digitalCode flags as 1 or 0
 * ints, then the two share strings. writeToParcel and createFromParcel must change together, or
 * every later field is read from the wrong position.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class SuccessUrlAttribute(

    @field:JsonKey("token")
    var token: String? = "",

    @field:JsonKey("successUrl")
    var successUrl: String? = "",

    @field:JsonKey("posMessage")
    var posMessage: String? = "",

    @field:JsonKey("xid")
    var xid: String? = "",

    @field:JsonKey("md")
    var md: String? = "",

    @field:JsonKey("timestamp")
    var timestamp: String? = "",

    @field:JsonKey("signature")
    var signature: String? = "",

    @field:JsonKey("digitalCode")
    var digitalCode: String? = "",

    @field:JsonKey("digitalCodeMessage")
    var digitalCodeMessage: String? = "",

    @field:JsonKey("digitalCodeTrx")
    var digitalCodeTrx: Boolean = false,

    @field:JsonKey("digitalCodeTrxSuccessful")
    var digitalCodeTrxSuccessful: Boolean = false,

    @field:JsonKey("shareMessage")
    var shareMessage: String? = "",

    @field:JsonKey("shareLink")
    var shareLink: String? = ""


) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null string is written as null and read back as null, not replaced by the
            // empty-string default.
            writeString(token)
            writeString(successUrl)
            writeString(posMessage)
            writeString(xid)
            writeString(md)
            writeString(timestamp)
            writeString(signature)
            writeString(digitalCode)
            writeString(digitalCodeMessage)
            // Each boolean is written as 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt(if (digitalCodeTrx) 1 else 0)
            writeInt(if (digitalCodeTrxSuccessful) 1 else 0)
            writeString(shareMessage)
            writeString(shareLink)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuccessUrlAttribute> {
        override fun createFromParcel(parcel: Parcel): SuccessUrlAttribute {
            return with(parcel) {
                // The arguments are positional, so their order must match both the constructor
                // parameters and the write order; swapping the xid and md reads here would quietly
                // exchange their values.
                SuccessUrlAttribute(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString()
                )
            }

        }

        /**
         * Creates an array of the requested size with all slots null.
         */
        override fun newArray(size: Int): Array<SuccessUrlAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
