/*
 * Captures one System.nanoTime() origin on first use, and time-mark readings are measured against
 * it.
 */
package time

object MonotonicTimeSource {
    val origin: Long = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
