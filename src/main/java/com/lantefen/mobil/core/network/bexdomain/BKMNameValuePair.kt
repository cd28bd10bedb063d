/*
 * Carries one name/value string pair that Gson maps from JSON and that is passed between Android
 * components as a Parcelable; either string may be null.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BKMNameValuePair constructor(
    @SerializedName("name")
    var name: String?,
    @SerializedName("value")
    var value: String?
    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BKMNameValuePair> {
        /**
         * Reads name and then value, the same order in which writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = BKMNameValuePair(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<BKMNameValuePair?>(size)
    }
}
