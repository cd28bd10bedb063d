/*
 * Models one payment menu entry that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and
 * PaymentMenuCreator reads them back in that same order through the primary constructor, so the
 * two must always change together. Nullable Int and Boolean fields are written as a presence flag
 * followed by the value, while nullable Strings rely on Parcel's own null handling.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PaymentMenu(
    @JsonKey("paymentMenuId")
    var paymentMenuId: Int? = 0,
    @JsonKey("parentId")
    var parentId: Int? = 0,
    @JsonKey("orderId")
    var orderId: Int = 0,
    @JsonKey("menuFlag")
    var menuFlag: String? = "",
    @JsonKey("menuFlagStatus")
    var menuFlagStatus: Boolean = false,
    @JsonKey("name")
    var name: String? = "",
    @JsonKey("title")
    var title: String? = "",
    @JsonKey("menuUrl")
    var menuUrl: String? = "",
    @JsonKey("menuSubUrl1")
    var menuSubUrl1: String? = "",
    @JsonKey("menuSubUrl2")
    var menuSubUrl2: String? = "",
    @JsonKey("subtitle")
    var subtitle: String? = "",
    @JsonKey("detail")
    var detail: String? = "",
    @JsonKey("showQr")
    var showQr: Boolean? = false,
    @JsonKey("showCode")
    var showCode: Boolean? = false,
    @JsonKey("waitToPull")
    var waitToPull: String? = "",
    @JsonKey("pullType")
    var pullType: String? = "",
    @JsonKey("pullFactor")
    var pullFactor: String? = "",
    @JsonKey("createdDate")
    var createdDate: String? = "",
    @JsonKey("updatedDate")
    var updatedDate: String? = ""
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        // For example, 7 writes 1 and then 7, while null writes only 0, so the reader takes either
        // one int or two.
        val paymentMenuId = this.paymentMenuId
        if(paymentMenuId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentMenuId)
        }
        val parentId = this.parentId
        if(parentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parentId)
        }
        out.writeInt(orderId)
        out.writeString(menuFlag)
        // The non-null Boolean becomes 1 or 0 and is read back as readInt() != 0.
        out.writeInt(if(menuFlagStatus) 1 else 0)
        out.writeString(name)
        out.writeString(title)
        out.writeString(menuUrl)
        out.writeString(menuSubUrl1)
        out.writeString(menuSubUrl2)
        out.writeString(subtitle)
        out.writeString(detail)
        val showQr = this.showQr
        // Three states fit in at most two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if(showQr==null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(if (showQr) 1 else 0) }
        val showCode = this.showCode
        if(showCode == null) out.writeInt(0)
        else { out.writeInt(1); out.writeInt(if (showCode) 1 else 0) }
        out.writeString(waitToPull)
        out.writeString(pullType)
        out.writeString(pullFactor)
        out.writeString(createdDate)
        out.writeString(updatedDate)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMenu> = PaymentMenuCreator()
    }

    class PaymentMenuCreator: Parcelable.Creator<PaymentMenu> {
        override fun createFromParcel(parcel: Parcel): PaymentMenu {
            // Arguments are evaluated left to right, so each flag is read before its value. Any
            // reordering here or in writeToParcel shifts every later field.
            return PaymentMenu(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<PaymentMenu?> {
            return arrayOfNulls(size)
        }
    }
}
