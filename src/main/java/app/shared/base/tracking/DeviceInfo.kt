package app.shared.base.tracking

/** The OS type sent with the version check: "3" with Google services, "4" Huawei-only. */
object DeviceInfo {
    /**
     * This stays empty until the type is stored, and it is never null.
     */
    var osType = ""
}
