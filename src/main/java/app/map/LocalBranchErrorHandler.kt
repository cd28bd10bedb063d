/*
 * Discards any Throwable it receives, without logging or rethrowing it.
 */
package app.map

object LocalBranchErrorHandler : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
    }
}
