/*
 * Carries a device type code under the JSON key deviceTypeCode and round-trips it through an
 * Android Parcel as a single string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AppVersionRequest(
    @JsonKey("deviceTypeCode")
    var deviceTypeCode: String?

): Parcelable {
    /**
     * deviceTypeCode has no default value, so callers must pass one explicitly, null included.
     * This constructor passes whatever readString returns.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceTypeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppVersionRequest> {
        override fun createFromParcel(parcel: Parcel): AppVersionRequest {
            return AppVersionRequest(parcel)
        }

        override fun newArray(size: Int): Array<AppVersionRequest?> {
            return arrayOfNulls(size)
        }
    }

}
