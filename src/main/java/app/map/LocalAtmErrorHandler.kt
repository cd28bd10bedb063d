/*
 * Discards any Throwable it receives, without logging or rethrowing it.
 */
package app.map

object LocalAtmErrorHandler : (Throwable) -> Unit{
    override fun invoke(p0: Throwable) {
    }
}
