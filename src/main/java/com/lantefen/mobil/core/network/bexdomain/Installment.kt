package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Installment(
    @b_2("nofInst")
    var nofInst: Int = 0,
    @b_2("amountInst")
    var amountInst: String? = null,
    @b_2("cAmount")
    var cAmount: String? = null,
    @b_2("tAmount")
    var tAmount: String? = null,
    @b_2("cPaid1stInst")
    var cPaid1stInst: Boolean = false,
    @b_2("expInst")
    var expInst: String? = null
) : Parcelable {    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Installment> {
            // Mirrors writeToParcel field for field. nofInst and cPaid1stInst are read as ints,
            // and any nonzero value counts as true.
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
            // Parcel has no boolean writer here, so the flag goes out as 1 or 0; true becomes 1.
            writeInt((if (cPaid1stInst) 1 else 0))
            writeString(expInst)
        }
    }
}
