/*
 * Carries a code, description, message and a useCampaign switch that Gson reads from JSON and
 * Android passes between components as a Parcelable; the writer and CampaignInfosCreator must keep
 * the same field order.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CampaignInfos(
    @field:JsonKey("code")
    var code: String? = "",
    @field:JsonKey("description")
    var description: String? = "",
    @field:JsonKey("message")
    var message: String? = "",
    @field:JsonKey("useCampaign")
    var useCampaign: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(message)
        // The non-null Boolean is stored as 1 or 0, and the creator treats any non-zero int as
        // true.
        parcel.writeInt(if (useCampaign) 1 else 0)
    }

    class CampaignInfosCreator : Parcelable.Creator<CampaignInfos> {
        override fun createFromParcel(source: Parcel?): CampaignInfos {
            return CampaignInfos(
                source!!.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CampaignInfos?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignInfos> = CampaignInfosCreator()
    }
}
