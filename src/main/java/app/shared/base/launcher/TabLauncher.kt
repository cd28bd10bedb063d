package app.shared.base.launcher

/** Marks a start that came through a link, and clears the screens queued to open on start. */
object TabLauncher {
    /**
     * It is only ever set to true here; nothing in this object resets it.
     */
    var fromReferrer = false
    val launchList = ArrayList<String>()

    fun setRefferrel() {
        fromReferrer = true
    }

    fun clearLaunchList() {
        launchList.clear()
    }
}
