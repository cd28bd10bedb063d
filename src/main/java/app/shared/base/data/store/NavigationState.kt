package app.shared.base.data.store

/** An in-app route waiting to be opened once the home screen is up. */
class NavigationState {
    /**
     * This starts as the empty string and can never be null.
     */
    var pendingRoute: String = ""
}
