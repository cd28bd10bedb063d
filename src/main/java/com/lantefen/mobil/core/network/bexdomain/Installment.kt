/*
 * Carries one installment entry with an Int count, four optional strings and a Boolean, read by
 * Gson from the keys shown and passed through a Parcel by hand. createFromParcel reads the values
 * in exactly the order writeToParcel writes them: Int, three strings, Int, string. Any change to
 * the fields has to be mirrored in both methods.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Installment(
    @SerializedName("nofInst")
    var nofInst: Int = 0,
    @SerializedName("amountInst")
    var amountInst: String? = null,
    @SerializedName("cAmount")
    var cAmount: String? = null,
    @SerializedName("tAmount")
    var tAmount: String? = null,
    @SerializedName("cPaid1stInst")
    var cPaid1stInst: Boolean = false,
    @SerializedName("expInst")
    var expInst: String? = null
) : Parcelable {    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Installment> {
            override fun createFromParcel(source: Parcel) = 
                Installment(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Installment>(size)
        }
    }    
    override fun describeContents() = 0    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(nofInst)
            writeString(amountInst)
            writeString(cAmount)
            writeString(tAmount)
            // The Boolean travels as an Int, with 1 for true and 0 for false; on reading, any
            // nonzero value counts as true.
            writeInt((if (cPaid1stInst) 1 else 0))
            writeString(expInst)
        }
    }
}
