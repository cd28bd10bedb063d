package app.shared.base.tracking

/** The kind of link that started the app. */
object AnalyticsHelper {
    enum class LinkType { DEEP, MERCHANT, OTP }

    /**
     * This stays null until a link sets it, and each later call overwrites it.
     */
    private var linkType: LinkType? = null

    fun setLinkType(type: LinkType) {
        linkType = type
    }
}
