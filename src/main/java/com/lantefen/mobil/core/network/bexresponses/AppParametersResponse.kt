/*
 * Carries a list of name/value parameters from the response and offers lookup by name. It parcels
 * the list so that a null list and an empty list come back as different values.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.BKMNameValuePair

import com.google.gson.annotations.SerializedName as JsonKey

import java.util.ArrayList

@Keep
data class AppParametersResponse(
    @JsonKey("parameters") var parameters: MutableList<BKMNameValuePair>? = null
) : BaseResponse(), Parcelable {

    /**
     * Scans the pairs in order and returns the second component of the first pair whose first
     * component equals key. For [("a","1"), ("a","2")] and key "a" it gives "1", and a null or
     * empty list or no match gives null.
     */
    fun getValueByKey(key: String): String? {
        val parametersList = this.parameters
        if (parametersList.isNullOrEmpty().not()) {
            for ((k, v) in parametersList!!) {
                if (k == key) {
                    return v
                }
            }
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    // A null list is written as 0; otherwise 1, the size, then each item.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val parametersList = parameters
        dest.apply {
            if (parametersList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(parametersList.size)
                for (pair in parametersList) {
                    pair.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppParametersResponse> {
        override fun createFromParcel(parcel: Parcel): AppParametersResponse {
            val list: ArrayList<BKMNameValuePair>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // An empty list was written as flag 1 and size 0, so it comes back as an empty
                // list rather than null. The size also presizes the ArrayList.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(BKMNameValuePair.createFromParcel(parcel))
                }
            }
            return AppParametersResponse(
                parameters = list
            )
        }

        override fun newArray(size: Int): Array<AppParametersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
