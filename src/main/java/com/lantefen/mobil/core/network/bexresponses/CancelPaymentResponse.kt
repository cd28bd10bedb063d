/*
 * Gson fills the cancel-payment details from JSON, and the class writes them into an Android
 * Parcel and reads them back. Each nullable object or Boolean goes after an int presence flag, and
 * the mcUrl string comes last. Reads must use the same order as writes.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.CancelUrlAttribute
import com.google.gson.annotations.SerializedName

@Keep
data class CancelPaymentResponse(
    @SerializedName("cancelUrlAttribute")
    var cancelUrlAttribute: CancelUrlAttribute? = null,
    @SerializedName("fromMobileApp")
    var fromMobileApp: Boolean? = false,
    @SerializedName("mcUrl")
    var mcUrl: String? = ""

) : BaseResponse(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 flag comes first so createFromParcel knows whether a CancelUrlAttribute follows.
        // Without it, a null value would shift every later read.
        if(cancelUrlAttribute == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            cancelUrlAttribute?.writeToParcel(dest, flags)
        }

        val fromMobileApp = this.fromMobileApp
        if(fromMobileApp == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // When fromMobileApp is present it takes two ints: true writes 1,1, false writes 1,0,
            // and null writes a single 0.
            dest.writeInt(if (fromMobileApp) 1 else 0)
        }

        dest.writeString(mcUrl)
    }

    companion object CREATOR : Parcelable.Creator<CancelPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): CancelPaymentResponse {
            val cancelUrlAttribute = if (parcel.readInt() == 0) null else CancelUrlAttribute.CREATOR.createFromParcel(parcel)
            val fromMobileApp = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            // mcUrl is read in the constructor call, after both flagged fields, which matches its
            // last place in writeToParcel.
            return CancelPaymentResponse(cancelUrlAttribute, fromMobileApp, parcel.readString())
        }

        override fun newArray(size: Int): Array<CancelPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
