/*
 * Carries account data parsed from JSON through Gson's SerializedName keys and lets it travel
 * inside an Android Parcel. writeToParcel and CREATOR.createFromParcel form a pair that must
 * handle the nine fields in the same order and with the same presence flags, so any field that is
 * added or moved has to change both. Keep stops code shrinking from removing or renaming the
 * class, which reflective JSON mapping depends on.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AccountResponse(
    @JsonKey("name") var name: String? = "",
    @JsonKey("surname") var surname: String? = "",
    @JsonKey("email") var email: String? = "",
    @JsonKey("welcomeMessage") var welcomeMessage: String? = "",
    @JsonKey("sentCampaignMail") var sentCampaignMail: Boolean? = false,
    @JsonKey("citizenId") var citizenId: Long? = -1,
    @JsonKey("citizenType") var citizenType: Int? = -1,
    @JsonKey("unreadCampaignCount") var unreadCampaignCount: Int? = -1,
    @JsonKey("msisdn") var msisdn: String? = ""
) :
    BaseResponse(),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The var properties are copied to locals so the null checks below can smart-cast them,
        // since a var could change between the check and the write.
        val campaignMail = sentCampaignMail
        val citizenIdValue = citizenId
        val citizenTypeValue = citizenType
        val unreadCount = unreadCampaignCount

        dest.apply {
            writeString(name)
            writeString(surname)
            writeString(email)
            writeString(welcomeMessage)
            if (campaignMail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean is stored as 1 or 0, and the reader maps any nonzero value back to
                // true.
                writeInt(if (campaignMail) 1 else 0)
            }
            if (citizenIdValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(citizenIdValue)
            }
            if (citizenTypeValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(citizenTypeValue)
            }
            if (unreadCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(unreadCount)
            }
            writeString(msisdn)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountResponse> {
        override fun createFromParcel(parcel: Parcel): AccountResponse {
            // Arguments are read in constructor order, which matches the write order. For example,
            // when citizenId is null the parcel holds only a 0 flag, so readLong is skipped and
            // the next readInt takes citizenType's flag.
            return AccountResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AccountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
