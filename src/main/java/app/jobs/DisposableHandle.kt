package app.jobs

/**
 * Handle of a registration that can be released with [dispose].
 */
fun interface DisposableHandle {
    /**
     * Releases the registration. JobNode does this by unlinking itself from its job.
     */
    public fun dispose()
}
