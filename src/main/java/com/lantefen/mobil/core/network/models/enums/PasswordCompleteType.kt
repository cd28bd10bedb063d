/*
 * Defines two completion channels, each with a numeric code, that can be passed through a Parcel.
 */
package com.lantefen.mobil.core.network.models.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class PasswordCompleteType(var code: Int) : Parcelable {
    PHONE(1),
    EMAIL(2);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is written instead of the code, so createFromParcel can rebuild the constant
        // with valueOf.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PasswordCompleteType> {
        override fun createFromParcel(parcel: Parcel): PasswordCompleteType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PasswordCompleteType?> {
            return arrayOfNulls(size)
        }
    }
}
