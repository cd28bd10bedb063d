package app.jobs

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A job that is kept in a coroutine context under [Key].
 */
interface Job : CoroutineContext.Element {
    /**
     * Key of [Job] elements in a coroutine context.
     */
    object Key : CoroutineContext.Key<Job>

    /**
     * A job is looked up in a coroutine context through Key. isActive reflects its current state.
     */
    val isActive: Boolean

    fun getCancellationException(): CancellationException

    /**
     * Registers [handler] with this job; the returned handle removes it again.
     */
    fun invokeOnCompletion(onComplete: Boolean, invokeImmediately: Boolean, handler: JobNode): DisposableHandle
}
