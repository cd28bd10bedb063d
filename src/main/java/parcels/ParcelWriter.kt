package parcels

import android.os.Parcel

/**
 * Writes a present optional value: the marker first, then the value (a boolean as 1 or 0).
 */
object ParcelWriter {

    @JvmStatic
    fun writeIntegerValue(out: Parcel, marker: Int, value: Int) {
        out.writeInt(marker)
        out.writeInt(value)
    }

    @JvmStatic
    fun writeBooleanValue(out: Parcel, marker: Int, value: Boolean) {
        out.writeInt(marker)
        out.writeInt(if (value) 1 else 0)
    }
}
