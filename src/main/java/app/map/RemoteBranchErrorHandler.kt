/*
 * Discards errors from the remote branch request, without logging them.
 */
package app.map

object RemoteBranchErrorHandler : (Throwable) -> Unit{
    override fun invoke(p0: Throwable) {
    }
}
