/*
 * Builds a Device snapshot from the Bluetooth adapter name, Build constants and the app's package
 * info each time collect() is called. A failed adapter read gives "unknown" and a missing package
 * entry gives a null appVersion.
 */
package device.info

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import device.Device
import app.device.DeviceDataSource
import java.util.Locale

class DeviceInfoCollector(private val context: Context) : DeviceDataSource {

    override fun collect(): Device = Device(
        deviceName = try {
            // On a device without Bluetooth the adapter is null, so reading name throws and the
            // catch supplies the fallback.
            BluetoothAdapter.getDefaultAdapter().name
        } catch (e: Exception) {
            "unknown"
        },
        manufacturer = Build.MANUFACTURER.replaceFirstChar {
            // Only a lowercase first letter changes: "samsung" becomes "Samsung", while an empty
            // or already capitalized value passes through.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        },
        model = Build.MODEL.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        },
        androidVersion = Build.VERSION.RELEASE,
        androidSdk = Build.VERSION.SDK_INT,
        appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    )
}
