/*
 * Defines a single payment code type that can be passed through a Parcel by its enum name.
 */
package com.lantefen.mobil.core.network.models.enums

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class CodePaymentType(var value: Int) : Parcelable {
    KASA(0);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so createFromParcel rebuilds the constant with valueOf.
        out.writeString(name)
    }

    fun getCreatePaymentCode(): String {
        return when (this) {
            KASA -> ""
        }
    }

    companion object CREATOR : Parcelable.Creator<CodePaymentType> {
        override fun createFromParcel(parcel: Parcel): CodePaymentType {
            // A null string fails the !! check, and a name with no matching constant makes valueOf
            // throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CodePaymentType?> {
            return arrayOfNulls(size)
        }
    }
}
