/*
 * Wraps the single nullable exist flag of an account deletion check, decoded by Gson from the
 * exist key and made parcelable through a matching writer and private Parcel constructor.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckAccountDeletionDemandResponse(

    @SerializedName("exist")
    var exist: Boolean? = null

): BaseResponse(), Parcelable
{
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it == 0) null else { parcel.readInt() != 0 }}
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) : Unit = parcel.run {
            // a 0/1 presence flag precedes the value
            exist.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
        }

        override fun describeContents() : Int = 0

        // Android finds the creator through the static CREATOR field this companion provides.
        companion object CREATOR : Parcelable.Creator<CheckAccountDeletionDemandResponse>
        {
            override fun createFromParcel(parcel: Parcel) : CheckAccountDeletionDemandResponse	= CheckAccountDeletionDemandResponse(parcel)

            override fun newArray(size: Int) : Array<CheckAccountDeletionDemandResponse?>	= arrayOfNulls(size)
        }
}
