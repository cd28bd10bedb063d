/*
 * Discards errors from the remote ATM request, without logging them.
 */
package app.map

object RemoteAtmErrorHandler : (Throwable) -> Unit{
    override fun invoke(p0: Throwable) {
    }
}
