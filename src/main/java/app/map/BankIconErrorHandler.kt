package app.map

/**
 * Ignores errors from inserting bank icons into the local DB.
 */
object BankIconErrorHandler : (Throwable) -> Unit {
    /**
     * Failures are dropped, so the bank icon list still reaches its subscribers.
     */
    override fun invoke(error: Throwable) {
    }
}
