/*
 * Holds the device card values and exposes four of them again under second names as JVM fields,
 * each copied once at construction from the primary value.
 */
package device

/**
 * The device card: name, maker, model, Android version and SDK, app version.
 */
data class Device(
    val deviceName: String?,
    @JvmField
    val manufacturer: String,
    @JvmField
    val model: String,
    val androidVersion: String,
    val androidSdk: Int,
    val appVersion: String?
) {
    /** The six values of the monitor screen's device card, under the names its binding reads. */
    @JvmField val osVersion: String = androidVersion
    @JvmField val apiLevel: Int = androidSdk
    @JvmField val serial: String? = deviceName
    @JvmField val build: String? = appVersion
}
