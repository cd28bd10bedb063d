package app.map

/**
 * Ignores errors from inserting ATMs into the local DB.
 */
object AtmInsertErrorHandler: (Throwable) -> Unit{
    /**
     * Failures are dropped, so the ATM area is still marked loaded.
     */
    override fun invoke(error: Throwable) {
    }
}
