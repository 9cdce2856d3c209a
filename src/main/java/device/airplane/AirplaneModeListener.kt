/*
 * Callback that receives an airplane mode status as a single value.
 */
package device.airplane

interface AirplaneModeListener {
    fun onAirplaneStatus(airPlaneStatus: AirplaneStatus)
}
