/*
 * Reads scheduler tuning values from system properties named under kotlinx.coroutines.scheduler
 * through KoinContext.getSystemProperty. It also exposes one shared scheduler instance as a static
 * Java field.
 */
package app.scheduler

import config.KoinContext
import finder.ViewFinder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.internal.g_2

object SchedulerConfig {

    private val RESOLUTION_NS = KoinContext.getSystemProperty("kotlinx.coroutines.scheduler.resolution.ns", 100000L, 1L, Long.MAX_VALUE)

    /**
     * The default core pool size is never below 2 because of maxOf.
     */
    private val CORE_POOL_SIZE = KoinContext.getSystemProperty("kotlinx.coroutines.scheduler.core.pool.size", maxOf(g_2.a, 2), 1, Int.MAX_VALUE)
    private val MAX_POOL_SIZE = KoinContext.getSystemProperty("kotlinx.coroutines.scheduler.max.pool.size", 2097150, 1, 2097150)
    /**
     * Keep-alive is read in seconds and converted to nanoseconds, so 60 becomes 60,000,000,000.
     */
    private val IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(KoinContext.getSystemProperty("kotlinx.coroutines.scheduler.keep.alive.sec", 60L, 1L, Long.MAX_VALUE))
    private val BASE_VALUE = SchedulerDefaults.BASE_VALUE

    @JvmField
    val scheduler = ViewFinder()
}
