/*
 * Represents a time mark as a single nanosecond reading relative to the monotonic origin.
 * Subtracting two marks yields a Long in the packed duration form used by Duration, and ordering
 * follows from that difference. Readings at Long.MAX_VALUE or Long.MIN_VALUE count as infinite.
 * Finite differences that overflow a Long are rebuilt from separate millisecond and nanosecond
 * parts.
 */
package time

import ranges.ClosedLongRange
import util.coerceMillis
import util.durationOfMillis
import util.toDuration
import kotlin.time.Duration.Companion.nanoseconds

class ValueTimeMark(val reading: Long) : TimeMark {

    /** The time since this mark, read from the monotonic source's origin as the reading was. */
    override fun elapsedNow(): kotlin.time.Duration = (System.nanoTime() - MonotonicTimeSource.origin - reading).nanoseconds

    /**
     * Only marks of this class can be subtracted; any other TimeMark fails require with
     * IllegalArgumentException.
     */
    fun minus(other: TimeMark): Long {
        require(other is ValueTimeMark) {
            "Subtracting or comparing time marks from different time sources is not possible: $this and $other"
        }
        val otherReading = other.reading
        var result = 0L
        // Holds only for Long.MAX_VALUE and Long.MIN_VALUE, since MIN_VALUE - 1 wraps to
        // MAX_VALUE; two equal infinite readings leave the result at zero.
        if (((otherReading - 1L) or 1L) == Long.MAX_VALUE) {
            // the other reading is at an infinite bound
            if (reading != otherReading) {
                val otherDuration = toDuration(otherReading, DurationUnit.DAYS)
                // Negates the packed amount while keeping its low unit bit.
                result = ((-(otherDuration shr 1)) shl 1) + (otherDuration.toInt() and 1)
            }
        } else if ((1L or (reading - 1L)) == Long.MAX_VALUE) {
            result = toDuration(reading, DurationUnit.DAYS)
        } else {
            val difference = reading - otherReading
            // Signed overflow test: it is true only when the operands differ in sign and the
            // result's sign differs from reading, as with Long.MAX_VALUE minus -1.
            if (((difference xor reading) and (difference xor otherReading).inv()) < 0L) {
                // the subtraction overflowed, so subtract milliseconds and remaining nanoseconds separately
                val nanosInMillis = 1000000L
                val millisDifference = reading / nanosInMillis - otherReading / nanosInMillis
                val nanosDifference = reading % nanosInMillis - otherReading % nanosInMillis
                result = toDuration(millisDifference, DurationUnit.MILLISECONDS)
                val nanosDuration = toDuration(nanosDifference, DurationUnit.NANOSECONDS)
                // An infinite part dominates the sum, except that infinities of opposite sign have
                // no defined sum.
                if (Duration.isInfinite(result)) {
                    if (Duration.isInfinite(nanosDuration) && (nanosDuration xor result) < 0L) {
                        throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                    }
                } else if (Duration.isInfinite(nanosDuration)) {
                    result = nanosDuration
                } else {
                    val unitBit = result.toInt() and 1
                    if (unitBit == (nanosDuration.toInt() and 1)) {
                        val sum = (result shr 1) + (nanosDuration shr 1)
                        if (unitBit == 0) {
                            // Nanosecond sums are kept while they still fit after the shift;
                            // otherwise they are truncated to whole milliseconds.
                            if (ClosedLongRange(-4611686018426999999L, 4611686018426999999L).contains(sum)) {
                                result = sum shl 1
                            } else {
                                result = durationOfMillis(sum / nanosInMillis)
                            }
                        } else if (ClosedLongRange(-4611686018426L, 4611686018426L).contains(sum)) {
                            result = (sum * nanosInMillis) shl 1
                        } else {
                            result = durationOfMillis(coerceMillis(sum))
                        }
                    } else if (unitBit == 1) {
                        result = Duration.addValues(result shr 1, nanosDuration shr 1)
                    } else {
                        result = Duration.addValues(nanosDuration shr 1, result shr 1)
                    }
                }
            } else {
                result = toDuration(difference, DurationUnit.NANOSECONDS)
            }
        }
        return result
    }

    /**
     * Orders marks by the sign of their packed difference, so comparing with a mark of another
     * class throws just as minus does.
     */
    override fun compareTo(other: TimeMark): Int = Duration.signum(minus(other))

    override fun equals(other: Any?): Boolean =
        other is ValueTimeMark && reading == other.reading

    override fun hashCode(): Int = reading.hashCode()

    override fun toString(): String = "ValueTimeMark(reading=$reading)"
}
