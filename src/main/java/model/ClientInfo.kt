package model

/** Who sends a request: the user, the device, the channel and the app's version. */
class ClientInfo(
    @JvmField val customerId: String?,
    @JvmField val deviceId: String?,
    @JvmField val channel: String?,
    @JvmField val appVersion: String?
)
