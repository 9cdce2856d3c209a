/*
 * Answers getDevice by returning the Device built by DeviceDataSource.collect.
 */
package app.device

import device.Device

class DeviceSourceImpl(private val repositoryDevice: DeviceDataSource) : DeviceSource {

    override fun getDevice(): Device {
        return repositoryDevice.collect()
    }
}
