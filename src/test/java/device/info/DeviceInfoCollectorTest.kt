/*
 * Checks that DeviceSourceImpl, reading through DeviceInfoCollector, presents the build's maker
 * and model with a capitalised first letter. It also checks that the release string and SDK level
 * pass through unchanged.
 */
package device.info

import android.app.Application
import android.os.Build
import app.device.DeviceSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceInfoCollectorTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun deviceCardNamesMakerModelAndAndroidVersion() {
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setModel("galaxy S10")
        ShadowBuild.setVersionRelease("15")

        val device = DeviceSourceImpl(DeviceInfoCollector(context)).getDevice()

        // Lower-case input comes back with only its first letter upper-cased; the rest of each
        // string is kept as given.
        assertEquals("Samsung", device.manufacturer)
        assertEquals("Galaxy S10", device.model)
        assertEquals("15", device.androidVersion)
        assertEquals(Build.VERSION.SDK_INT, device.androidSdk)
    }
}
