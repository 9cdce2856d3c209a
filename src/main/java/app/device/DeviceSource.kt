/*
 * Lets callers obtain a Device without depending on how it is gathered.
 */
package app.device

import device.Device

interface DeviceSource {
    fun getDevice(): Device
}
