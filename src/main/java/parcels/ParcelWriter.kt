package parcels

import android.os.Parcel

/** Writes a present nullable value after its marker, as the creators read it back. */
object ParcelWriter {
    fun writeIntegerValue(out: Parcel, marker: Int, value: Int) {
        out.writeInt(marker)
        out.writeInt(value)
    }

    fun writeBooleanValue(out: Parcel, marker: Int, value: Boolean) {
        out.writeInt(marker)
        out.writeInt(if (value) 1 else 0)
    }
}
