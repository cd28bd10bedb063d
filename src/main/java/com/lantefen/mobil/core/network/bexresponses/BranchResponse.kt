/*
 * Wraps a list of branch models parsed from the "resultList" key and copies it to and from a
 * Parcel. The layout is an int count followed by that many self-describing parcelables, and
 * CREATOR reads the same layout back into a new mutable list.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.persistence.BranchModel
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class BranchResponse(
    @JsonKey("resultList")
    var branchList: MutableList<BranchModel> = mutableListOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(branchList.size)
        branchList.forEach {
            // writeParcelable stores each branch's class name before its fields, which is what
            // allows readParcelable to rebuild it below.
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BranchResponse> {
        override fun createFromParcel(parcel: Parcel): BranchResponse {
            return BranchResponse(
                mutableListOf<BranchModel>().apply {
                    repeat(parcel.readInt()) {
                        // Reads one branch per stored count using this class's loader to find
                        // BranchModel; the non-null assertion throws if an entry comes back null.
                        add(parcel.readParcelable<BranchModel>(BranchResponse::class.java.classLoader)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BranchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
