/*
 * Runnable task tied to a delegate continuation. handleFatalException merges a run failure with
 * any afterTask failure, wraps the result in CoroutinesInternalError and passes it to exception
 * handling for the delegate's context.
 */
package app.jobs

import errors.ErrorUtils
import scheduling.TaskContext
import scheduling.TaskContexts
import kotlin.coroutines.Continuation

/**
 * Task that works on [delegate]; failures of the task machinery are passed to [handleFatalException].
 */
abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : Runnable {
    @JvmField
    public val taskContext: TaskContext = TaskContexts.nonBlocking

    public abstract val delegate: Continuation<T>

    /**
     * Yields the cause only for a CompletedExceptionally state; any other state, including null,
     * yields null.
     */
    public open fun getExceptionOrNull(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    final override fun run() {
        val taskContext = this.taskContext
        try {
            delegate as kotlinx.coroutines.internal.b_2<*>
            throw NullPointerException()
        } catch (e: Throwable) {
            // A failure of afterTask is reported together with the original one
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(e, result.exceptionOrNull())
        }
    }

    /**
     * Example: with exception null and finallyException X, only X is reported. With both set, X
     * becomes a suppressed exception of the first, which is then reported.
     */
    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // This cannot fail, because the early return leaves at least one of the two non-null.
        cause!!
        val errorCause = CoroutinesInternalError(reason, cause)
        ErrorUtils.handleCoroutineException(delegate.context, errorCause)
    }
}
