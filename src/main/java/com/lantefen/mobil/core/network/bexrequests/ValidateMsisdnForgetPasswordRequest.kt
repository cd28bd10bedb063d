/*
 * Carries an id number, a code, a new password, a user id and a DeviceInfo, all non-null, as a
 * Parcelable. The four strings are written first and the DeviceInfo last. createFromParcel must
 * read them in that same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.DeviceInfo

@Keep
data class ValidateMsisdnForgetPasswordRequest(
    var idNo: String,
    var code: String,
    var newPwd: String,
    var userId: String,
    var deviceInfo: DeviceInfo) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idNo)
        parcel.writeString(code)
        parcel.writeString(newPwd)
        parcel.writeString(userId)
        // Delegates to DeviceInfo's own writeToParcel so its fields follow the four strings in the
        // parcel, where DeviceInfo.CREATOR reads them back.
        deviceInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateMsisdnForgetPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateMsisdnForgetPasswordRequest {
            // Each `!!` throws NullPointerException if a string slot holds null. The properties
            // are non-null, so this only happens when the parcel was not written by writeToParcel
            // or was read out of order.
            return ValidateMsisdnForgetPasswordRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DeviceInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ValidateMsisdnForgetPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
