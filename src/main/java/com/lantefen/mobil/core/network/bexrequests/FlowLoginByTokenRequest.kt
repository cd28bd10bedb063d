/*
 * Carries a user id, optional device info, a path and a ticket, with Gson JSON keys and a
 * flattened Android Parcel form. writeToParcel and CREATOR.createFromParcel must agree on order:
 * userId, a 0/1 flag, the nested device info when the flag is 1, then path and ticket.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.DeviceInfo
import com.google.gson.annotations.SerializedName

@Keep
data class FlowLoginByTokenRequest(
    @field:SerializedName("userId") var userId: String? = null,
    @field:SerializedName("deviceInfo") var deviceInfo: DeviceInfo? = null,
    @field:SerializedName("path") var path: String? = null,
    @field:SerializedName("ticket") var ticket: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        // Presence flag followed by the nested object, if any
        val deviceInfo = this.deviceInfo
        // A null deviceInfo writes only the 0 flag, so the reader builds null without reading any
        // nested data.
        if (deviceInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields here, between userId and path, and
            // DeviceInfo.CREATOR must read exactly these back.
            deviceInfo.writeToParcel(out, flags)
        }
        out.writeString(path)
        out.writeString(ticket)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowLoginByTokenRequest> {
        override fun createFromParcel(parcel: Parcel): FlowLoginByTokenRequest {
            // Arguments are evaluated left to right, so the reads match the write order;
            // reordering them would shift every later read.
            return FlowLoginByTokenRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeviceInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlowLoginByTokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
