/*
 * Wraps a job node so its handler runs at most once, guarded by the volatile _invoked flag.
 */
package app.jobs

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Forwards the cause to [handler] at most once.
 */
class InvokeOnceHandler(handler: JobNode) : HandlerNode() {
    @JvmField
    val handler: (Throwable?) -> Unit = handler

    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) {
        // Only the call that flips 0 to 1 forwards the cause; repeated or racing calls do nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }

    companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<InvokeOnceHandler> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler::class.java, "_invoked")
    }
}
