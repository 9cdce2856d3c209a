/*
 * Battery reading whose level and charging state may each be null.
 */
package app.battery.model

data class BatteryStatus(
        val batteryLevel: Float?,
        val chargingState: Int?)
