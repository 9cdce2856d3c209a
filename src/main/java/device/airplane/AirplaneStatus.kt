/*
 * Two singleton values telling whether airplane mode is on or off.
 */
package device.airplane

sealed class AirplaneStatus {
    object AirplaneModeOn : AirplaneStatus()
    object AirplaneModeOff : AirplaneStatus()
}
