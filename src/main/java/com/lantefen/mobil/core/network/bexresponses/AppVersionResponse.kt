/*
 * Describes the app version check reply, with the latest and mandatory versions and their links
 * for one device type, and lets it travel in a Parcel. Gson fills the fields from the JSON keys
 * given in the annotations, and the status fields come from BaseResponse. writeToParcel and
 * CREATOR must handle the same fields in the same order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AppVersionResponse(
    @JsonKey("deviceTypeCode")
    var deviceTypeCode: String? = "",
    @JsonKey("lastVersion")
    var lastVersion: String? = "",
    @JsonKey("lastVersionUrl")
    var lastVersionUrl: String? = "",
    @JsonKey("mandatoryVersion")
    var mandatoryVersion: String? = "",
    @JsonKey("mandatoryVersionUrl")
    var mandatoryVersionUrl: String? = "",
) : BaseResponse(), Parcelable {

    /**
     * Writes exactly the five strings declared here, in constructor order; writeString accepts
     * null, so a null field round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceTypeCode)
        parcel.writeString(lastVersion)
        parcel.writeString(lastVersionUrl)
        parcel.writeString(mandatoryVersion)
        parcel.writeString(mandatoryVersionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppVersionResponse> {
        override fun createFromParcel(parcel: Parcel): AppVersionResponse {
            // Reads the strings back by position, so this order must match writeToParcel;
            // reordering either side would put a URL in a version field.
            return AppVersionResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppVersionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
