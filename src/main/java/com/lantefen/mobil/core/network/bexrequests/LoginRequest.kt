/*
 * Login request carrying a username, password, optional device info and a flow string, keyed for
 * Gson and flattened into a Parcel. The parcel order is username, password, a 0/1 presence flag,
 * the device info fields when the flag is 1, and then flow.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.DeviceInfo
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @field:SerializedName("username") var username: String? = null,
    @field:SerializedName("password") var password: String? = null,
    @field:SerializedName("deviceInfo") var deviceInfo: DeviceInfo? = null,
    @field:SerializedName("flow") var flow: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(username)
        out.writeString(password)
        // Presence flag followed by the nested object, if any
        val deviceInfo = this.deviceInfo
        // On null, only the 0 flag is written, so createFromParcel returns a null deviceInfo and
        // goes straight on to read flow.
        if (deviceInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deviceInfo.writeToParcel(out, flags)
        }
        out.writeString(flow)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            // Arguments are evaluated left to right, so the reads follow the write order, and the
            // flag is read before DeviceInfo.CREATOR reads its own fields.
            return LoginRequest(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeviceInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
