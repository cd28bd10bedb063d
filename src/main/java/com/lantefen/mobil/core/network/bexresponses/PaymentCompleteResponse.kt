/*
 * Carries the payment-completion reply and lets it travel between Android components as a
 * Parcelable. Gson fills its fields from the JSON keys named in each SerializedName. writeToParcel
 * flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must change together. The nullable objects and the Boolean are preceded by a
 * presence flag, while the strings rely on Parcel's own null handling.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.CancelUrlAttribute
import com.lantefen.mobil.core.network.bexdomain.SuccessUrlAttribute
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentCompleteResponse(

        @SerializedName("token")
        var token: String? = "",

        @SerializedName("successUrlAttribute")
        var successUrlAttribute: SuccessUrlAttribute? = null,

        @SerializedName("cancelUrlAttribute")
        var cancelUrlAttribute: CancelUrlAttribute? = null,

        @SerializedName("fromMobileApp")
        var fromMobileApp: Boolean? = false,

        @SerializedName("msUrl")
        var msUrl: String? = "",

        @SerializedName("mcUrl")
        var mcUrl: String? = "",

        @SerializedName("csrfToken")
        var csrfToken: String? = "",

        @SerializedName("fastTrackCode")
        var fastTrackCode: String? = ""

) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // Nullable values are preceded by a flag: 0 for null, 1 for present
        val successUrlAttribute = successUrlAttribute
        if (successUrlAttribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline, so its CREATOR must consume exactly what
            // is written here, or every later read shifts.
            successUrlAttribute.writeToParcel(parcel, flags)
        }
        val cancelUrlAttribute = cancelUrlAttribute
        if (cancelUrlAttribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancelUrlAttribute.writeToParcel(parcel, flags)
        }
        // Two ints encode three states: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        val fromMobileApp = fromMobileApp
        if (fromMobileApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fromMobileApp) 1 else 0)
        }
        // The plain strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(msUrl)
        parcel.writeString(mcUrl)
        parcel.writeString(csrfToken)
        parcel.writeString(fastTrackCode)
    }

    override fun describeContents(): Int {
        // Returns 0 because none of the parceled contents are file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCompleteResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentCompleteResponse {
            // The arguments follow the constructor's parameter order, which matches the write
            // order above, and each flag is read before its payload.
            return PaymentCompleteResponse(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SuccessUrlAttribute.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CancelUrlAttribute.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Creates a typed array whose entries all start as null.
         */
        override fun newArray(size: Int): Array<PaymentCompleteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
