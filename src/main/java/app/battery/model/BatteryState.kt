/*
 * Three battery states; only Ready carries a BatteryStatus.
 */
package app.battery.model

sealed class BatteryState {
    object Off : BatteryState()
    object On : BatteryState()
    class Ready(val status: BatteryStatus) : BatteryState()
}
