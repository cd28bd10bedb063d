/*
 * Holds a token, cancelUrl, failureCode, posReference, timestamp and signature that Gson reads
 * from JSON and that Android can pass as a Parcelable. writeToParcel and CancelUrlAttributeCreator
 * share one fixed order of writes and reads, so adding or moving a field means editing both.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CancelUrlAttribute(
    @field:JsonKey("token")
    var token: String? = "",
    @field:JsonKey("cancelUrl")
    var cancelUrl: String? = "",
    @field:JsonKey("failureCode")
    var failureCode: Int? = -1,
    @field:JsonKey("posReference")
    var posReference: String? = "",
    @field:JsonKey("timestamp")
    var timestamp: String? = "",
    @field:JsonKey("signature")
    var signature: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(cancelUrl)
        // failureCode is the only nullable Int here, so it alone gets the 0/1 presence flag before
        // its value; a null code writes just 0.
        if (failureCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(failureCode!!)
        }
        parcel.writeString(posReference)
        parcel.writeString(timestamp)
        parcel.writeString(signature)
    }

    class CancelUrlAttributeCreator : Parcelable.Creator<CancelUrlAttribute> {
        /**
         * The third read is the flag for failureCode; reading it as a string or skipping it would
         * shift every later field.
         */
        override fun createFromParcel(source: Parcel?): CancelUrlAttribute {
            return CancelUrlAttribute(
                source!!.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelUrlAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelUrlAttribute> = CancelUrlAttributeCreator()
    }
}
