/*
 * Holds helpers for durations packed into a Long, where the upper bits carry the amount and the
 * low bit selects nanoseconds (0) or milliseconds (1). It also holds the two infinite bounds used
 * to detect saturated values.
 */
package time

import ranges.ClosedLongRange
import util.coerceMillis
import util.durationOfMillis

abstract class Duration : Comparable<Duration> {

    companion object {
        val INFINITE: Long = durationOfMillis(4611686018427387903L)

        val NEG_INFINITE: Long = durationOfMillis(-4611686018427387903L)

        // Adds a nanosecond value to a millisecond value; falls back to a millisecond-based result when out of range
        fun addValues(thisMillis: Long, otherNanos: Long): Long {
            val nanosInMillis = 1000000L
            val otherMillis = otherNanos / nanosInMillis
            val durationMillis = thisMillis + otherMillis
            // Within about ±4.6e12 ms the total fits in nanoseconds after the shift; for example,
            // thisMillis 5 and otherNanos 2,500,000 give 7 ms plus 500,000 ns, packed as
            // 15,000,000.
            return if (ClosedLongRange(-4611686018426L, 4611686018426L).contains(durationMillis)) {
                (durationMillis * nanosInMillis + (otherNanos - otherMillis * nanosInMillis)) shl 1
            } else {
                durationOfMillis(coerceMillis(durationMillis))
            }
        }

        fun signum(value: Long): Int = value.compareTo(0)

        fun isInfinite(value: Long): Boolean = value == INFINITE || value == NEG_INFINITE
    }
}
