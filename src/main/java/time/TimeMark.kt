/*
 * Joins the Kotlin TimeMark contract with ordering between marks.
 */
package time

import kotlin.time.TimeMark as TimeMarkBase

interface TimeMark : TimeMarkBase, Comparable<TimeMark>
