/*
 * Wraps an airplane-mode status in a state-change event, which is its only subtype.
 */
package device.airplane

sealed class AirplaneState {
    class AirplaneStateChanged(val airPlaneStatus: AirplaneStatus) : AirplaneState()
}
