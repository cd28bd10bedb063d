/*
 * Returns one field of a pipe-delimited string by index, or "" when that field does not exist.
 */
package app.support

object PipeUtils {

    fun getPipeSegment(segment: Int, data: String): String {
        // Trailing empty fields are dropped, so "a|b||" gives two segments and index 2 returns "".
        val segments = data.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (segments.isNotEmpty() && segments.size > segment) {
            return segments[segment]
        }
        return ""
    }
}
