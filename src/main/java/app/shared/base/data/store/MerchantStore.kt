package app.shared.base.data.store

/** The last merchant token that started the app, kept for the process. */
class MerchantStore {
    /**
     * This stays null until a token is stored, and each later token replaces the earlier one.
     */
    var merchantToken: String? = null
}
