/*
 * Carries a userId and code as a request body whose JSON keys come from the annotations, and
 * passes it across Android components as a Parcelable: writeToParcel writes both strings and the
 * nested creator reads them back in the same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class QueryTransferRequest(

    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("code")
    var code: String? = null) : Parcelable
{

    class QueryTransferRequestCreator :
        Parcelable.Creator<QueryTransferRequest> {

        override fun createFromParcel(parcel: Parcel): QueryTransferRequest {
            // Reads must follow the write order in writeToParcel, or userId and code silently
            // swap.
            return QueryTransferRequest(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(i: Int): Array<QueryTransferRequest?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(userId)
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryTransferRequest> =
            QueryTransferRequestCreator()

    }

}
