/*
 * Holds one nullable string, selectedEncrypt, which Gson serializes under that same JSON name. It
 * also copies the string through an Android Parcel, so writeToParcel and CREATOR.createFromParcel
 * must handle it the same way.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SelectMsisdnForgetPasswordRequest(
        @field:SerializedName("selectedEncrypt") var selectedEncrypt: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectedEncrypt)
    }

    companion object CREATOR : Parcelable.Creator<SelectMsisdnForgetPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): SelectMsisdnForgetPasswordRequest {
            // readString may return null, and the nullable constructor parameter accepts that
            // unchanged.
            return SelectMsisdnForgetPasswordRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<SelectMsisdnForgetPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
