package app.device

/**
 * Gives callers a Device without exposing where it comes from.
 */
interface DeviceSource {
    fun getDevice(): Device
}
