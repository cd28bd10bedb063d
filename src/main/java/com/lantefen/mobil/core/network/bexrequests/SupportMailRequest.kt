/*
 * Collects optional device details plus subject, message and uid into one Gson request body and
 * writes them to a Parcel. The nested DeviceInfo is preceded by an int presence marker, so
 * createFromParcel knows whether to call DeviceInfo.CREATOR before it reads the three strings.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.DeviceInfo
import com.google.gson.annotations.SerializedName

@Keep
data class SupportMailRequest(
        @field:SerializedName("deviceInfo") var deviceInfo: DeviceInfo? = null,
        @field:SerializedName("subject") var subject: String? = null,
        @field:SerializedName("message") var message: String? = null,
        @field:SerializedName("uid") var uid: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marker means no DeviceInfo follows; a 1 means its fields come next, written by
        // DeviceInfo's own writeToParcel.
        if (deviceInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deviceInfo?.writeToParcel(out, flags)
        }
        out.writeString(subject)
        out.writeString(message)
        out.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<SupportMailRequest> {
        override fun createFromParcel(parcel: Parcel): SupportMailRequest {
            // The first argument must be read first: it consumes the marker and, only when the
            // marker is nonzero, passes the same parcel to DeviceInfo.CREATOR, which leaves the
            // read position at subject.
            return SupportMailRequest(
                    if (parcel.readInt() == 0) null else DeviceInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SupportMailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
