package app.jobs

/**
 * Cancel handler that forwards the cause to [handler].
 */
class InvokeOnCancel(
    @JvmField val handler: (Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        handler.invoke(cause)
    }

    /**
     * Combines the handler class with this node's identity hash, so separate handlers of one class
     * can be told apart.
     */
    override fun toString() = "InvokeOnCancel[" + handler.javaClass.simpleName + "@" + ResourceCodec.hexAddress(this) + "]"
}
