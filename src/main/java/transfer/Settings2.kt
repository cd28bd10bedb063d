/*
 * Parcelable settings node with a name, a count, a label and an optional map of named child nodes.
 * Its parcel form is one int, so a read returns defaults rather than the written values.
 */
package transfer

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

class Settings2 : Parcelable {
    var name: String = ""
    var count: Int? = 0
    var label: String = ""
    var children: HashMap<String, Settings2>? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settings2> = SettingsCreator()
    }

    class SettingsCreator : Parcelable.Creator<Settings2> {
        override fun createFromParcel(parcel: Parcel): Settings2 {
            // Reads back the single int so the parcel stays aligned.
            parcel.readInt()
            return Settings2()
        }

        override fun newArray(size: Int): Array<Settings2?> = arrayOfNulls(size)
    }
}
