/*
 * Wraps one nullable string for a Gson request body and lets it travel between Android components
 * as a Parcel.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Single field; the SerializedName name "param" is what the request body carries.
 */
@Keep
data class StartForgetPasswordRequest(
        @field:SerializedName("param") var param: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so a missing param survives the round trip and
        // createFromParcel rebuilds it as null.
        out.writeString(param)
    }

    companion object CREATOR : Parcelable.Creator<StartForgetPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): StartForgetPasswordRequest {
            return StartForgetPasswordRequest(parcel.readString())
        }

        /**
         * Returns an array of size null slots, as the Parcelable.Creator contract requires.
         */
        override fun newArray(size: Int): Array<StartForgetPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
