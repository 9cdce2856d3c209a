/*
 * Checks that the mobile-network status from MobileNetworkStatusUseCase reports AvailableEvent
 * while the active network has cellular transport. It reports LostEvent once the registered
 * network callbacks are told that network was lost. The capabilities are set on the shadow
 * ConnectivityManager before the monitor is built and observed.
 */
package network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.mobilenetwork.NetworkEvent
import mobilenetworkstatus.MobileNetworkStatusUseCase
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MobileNetworkStatusTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun cellularLinkUpIsAvailableAndItsLossIsLost() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric supplies a default active network; it is given cellular capabilities here so
        // the monitor treats it as a mobile link.
        val active = connectivityManager.activeNetwork!!
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivityManager).setNetworkCapabilities(active, cellular)
        val monitor = NetworkConnectivityMonitor(context, connectivityManager)
        val status = MobileNetworkStatusUseCase(
            MobileNetworkStatusProvider(MobileNetworkEventsLiveData(monitor), MobileNetworkStatusLiveData(monitor))
        ).execute()
        status.observeForever { }
        // Idling runs the callbacks and posts queued while the monitor registered, which produce
        // the first status.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(NetworkEvent.AvailableEvent, status.value)

        // Every callback registered on the shadow is told the active network was lost, then the
        // looper is idled so the resulting posts run.
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onLost(active) }
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(NetworkEvent.LostEvent, status.value)
    }
}
