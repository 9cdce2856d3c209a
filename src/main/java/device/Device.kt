package device

/**
 * The device card: name, maker, model, Android version and SDK, app version.
 */
data class Device(
    val deviceName: String?,
    val manufacturer: String,
    val model: String,
    val androidVersion: String,
    val androidSdk: Int,
    val appVersion: String?
)
