package app.map

/**
 * Ignores errors from inserting branches into the local DB.
 */
object BranchErrorHandler: (Throwable) -> Unit{
    /**
     * Failures are dropped, so the branch area is still marked loaded.
     */
    override fun invoke(error: Throwable) {
    }
}
