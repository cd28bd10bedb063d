/*
 * Carries the loyalty step's point and campaign info and csrf token as read by Gson, and copies
 * them into a Parcel and back. The writer emits a presence int, then the nested info only when
 * that int is 1, then the token, and the reader must take them in exactly that order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.PointAndCampaignInfo

import com.google.gson.annotations.SerializedName

@Keep
class ProceedLoyaltyResponse(@SerializedName("pointAndCampaignInfo") var pointAndCampaignInfo: PointAndCampaignInfo? = null,
                             @SerializedName("csrfToken") var csrfToken: String? = "") : BaseResponse(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (pointAndCampaignInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A safe call is needed because a mutable property cannot be smart-cast after the null
            // check.
            pointAndCampaignInfo?.writeToParcel(out, flags)
        }
        out.writeString(this.csrfToken)
    }

    companion object CREATOR : Parcelable.Creator<ProceedLoyaltyResponse> {
        override fun createFromParcel(parcel: Parcel): ProceedLoyaltyResponse {
            return ProceedLoyaltyResponse(if (parcel.readInt() == 0) null else PointAndCampaignInfo.CREATOR.createFromParcel(parcel), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProceedLoyaltyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
