/*
 * Carries a user id and a boolean flag as a Gson request body. It flattens them into a Parcel as a
 * string and then an int, and CREATOR reads them back in that same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendCampaignMailRequest(
        @field:SerializedName("userId") var userId: String? = null,
        @field:SerializedName("sendCampaignMail") var sendCampaignMail: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        // Only an int is written for the flag, so true becomes 1 and false becomes 0;
        // createFromParcel turns any nonzero int back into true.
        out.writeInt(if (sendCampaignMail) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SendCampaignMailRequest> {
        override fun createFromParcel(parcel: Parcel): SendCampaignMailRequest {
            return SendCampaignMailRequest(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SendCampaignMailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
