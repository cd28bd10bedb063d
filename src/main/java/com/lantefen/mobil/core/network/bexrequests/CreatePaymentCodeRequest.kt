/*
 * Request body with a userId and a codeType, both nullable strings, keyed for Gson under the same
 * names. The Parcelable support writes and reads them in declaration order, so the two strings
 * keep their places when the object crosses a parcel.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CreatePaymentCodeRequest(
    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("codeType")
    var codeType: String? = null
) : Parcelable {

    /**
     * Zero says the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(codeType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePaymentCodeRequest> =
            object : Parcelable.Creator<CreatePaymentCodeRequest> {
                override fun createFromParcel(source: Parcel): CreatePaymentCodeRequest =
                    CreatePaymentCodeRequest(
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<CreatePaymentCodeRequest?> =
                    arrayOfNulls(size)
            }
    }
}
