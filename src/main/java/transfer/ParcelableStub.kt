/*
 * Parcelable with seven optional text fields whose parcel form is a single int. Neither writing
 * nor reading touches those fields, so a read gives an instance with all of them null.
 */
package transfer

import android.os.Parcel
import android.os.Parcelable

class ParcelableStub : Parcelable {
    var title: String? = null
    var subtitle: String? = null
    var message: String? = null
    var code: String? = null
    var reference: String? = null
    var status: String? = null
    var detail: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableStub> = PlaceholderCreator()
    }

    class PlaceholderCreator : Parcelable.Creator<ParcelableStub> {
        override fun createFromParcel(parcel: Parcel): ParcelableStub {
            // Consumes exactly the one int that was written, which keeps the parcel position
            // aligned for whatever follows.
            parcel.readInt()
            return ParcelableStub()
        }

        override fun newArray(size: Int): Array<ParcelableStub?> = arrayOfNulls(size)
    }
}
