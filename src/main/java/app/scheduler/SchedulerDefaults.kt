/*
 * Singleton exposing a static BASE_VALUE of zero, which SchedulerConfig copies.
 */
package app.scheduler

object SchedulerDefaults : android.support.v4.media.a_2() {
    @JvmField
    val BASE_VALUE = 0
}
