/*
 * Holds a description of the device and the app as a Gson-mapped data class that can also be sent
 * inside an Android Parcel. writeToParcel writes the nine fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. The write list and the read list
 * must therefore always be changed together.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DeviceInfo(
    @JsonKey("jailbreak") var jailbreak: Boolean = false,
    @JsonKey("deviceType") var deviceType: String? = null,
    @JsonKey("deviceTypeCode") var deviceTypeCode: String? = null,
    @JsonKey("deviceOs") var deviceOs: String? = null,
    @JsonKey("screenDensity") var screenDensity: String? = null,
    @JsonKey("appName") var appName: String? = null,
    @JsonKey("appVersion") var appVersion: String? = null,
    @JsonKey("uniqDeviceId") var uniqDeviceId: String? = null,
    @JsonKey("appType") var appType: Int = 1
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeviceInfo?> {
        /**
         * Reads by position, so the nine values must arrive in exactly the order writeToParcel
         * wrote them; otherwise values shift into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false; on reading, any nonzero value
        // becomes true.
        out.writeInt(if (jailbreak) 1 else 0)
        out.writeString(deviceType)
        out.writeString(deviceTypeCode)
        out.writeString(deviceOs)
        out.writeString(screenDensity)
        out.writeString(appName)
        out.writeString(appVersion)
        out.writeString(uniqDeviceId)
        out.writeInt(appType)
    }
}
