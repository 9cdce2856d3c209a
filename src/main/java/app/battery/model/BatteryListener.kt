/*
 * Callbacks for battery ok or low, and for each new BatteryStatus.
 */
package app.battery.model

interface BatteryListener {
    fun onBatteryOk()
    fun onBatteryLow()
    fun onBatteryChanged(batteryStatus: BatteryStatus)
}
