/*
 * A contract whose single method returns a Device on each call.
 */
package app.device

import device.Device

interface DeviceDataSource {
    fun collect(): Device
}
