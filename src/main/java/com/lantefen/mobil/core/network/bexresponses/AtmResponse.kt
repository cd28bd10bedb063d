/*
 * Wraps a list of ATM models parsed from the "resultList" key and flattens it into a Parcel. The
 * list is written as a count followed by one parcelable per entry, and CREATOR rebuilds it by
 * reading that many entries.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.persistence.AtmModel
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AtmResponse(
    @JsonKey("resultList")
    var atmList: MutableList<AtmModel> = mutableListOf(),
) : Parcelable {

    /**
     * Each element goes through writeParcelable, which records the element's class before its
     * contents, so the reader can use readParcelable instead of calling AtmModel's creator
     * directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(atmList.size)
        atmList.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AtmResponse> {
        override fun createFromParcel(parcel: Parcel): AtmResponse {
            return AtmResponse(
                mutableListOf<AtmModel>().apply {
                    // An empty list writes 0, and this loop then adds nothing, giving back an
                    // empty mutable list.
                    repeat(parcel.readInt()) {
                        // This class's loader is passed so the AtmModel class named in the parcel
                        // can be found during unparcelling.
                        add(parcel.readParcelable<AtmModel>(AtmResponse::class.java.classLoader)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AtmResponse?> {
            return arrayOfNulls(size)
        }
    }
}
