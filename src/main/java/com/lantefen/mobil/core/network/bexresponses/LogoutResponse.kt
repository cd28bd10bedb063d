/*
 * Holds the logout reply from JSON and parcels it as two strings followed by the authenticated
 * flag. That flag is a nullable Boolean, so it needs its own presence marker.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class LogoutResponse(

    @JsonKey("username")
    internal var username: String? = "",

    @JsonKey("token")
    internal var token: String? = "",

    @JsonKey("authenticated")
    internal var authenticated: Boolean? = false

) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.username)
        out.writeString(this.token)
        // Null writes a single int 0. True writes 1 then 1, and false writes 1 then 0. This lets
        // the reader tell whether a second int follows.
        if (this.authenticated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.authenticated!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<LogoutResponse> = LogoutResponseCreator()
    }

    class LogoutResponseCreator : Creator<LogoutResponse> {
        override fun createFromParcel(parcel: Parcel): LogoutResponse {
            // The third argument reads the marker first. It reads the value int only when the
            // marker is non-zero, the same way writeToParcel wrote it.
            return LogoutResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LogoutResponse?> {
            return arrayOfNulls(size)
        }

    }
}
