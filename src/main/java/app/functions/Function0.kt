package app.functions

/**
 * A lambda can implement this; Logger.debugLazy calls provide() only when needed.
 */
fun interface Function0<out R> : BaseFunction<R> {
    fun provide(): R
}
