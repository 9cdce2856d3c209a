/*
 * Sends battery broadcasts through BatteryReceiver, the two battery LiveData sources and
 * RepositoryItemsProvider, and collects the resulting BatteryState values with an EventObserver. A
 * level of 45 on a scale of 50 must come out as a Ready state at 90 percent, charging. A
 * low-battery broadcast sent afterwards must leave On as the last state.
 */
package app.battery

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import app.battery.model.BatteryState
import app.battery.model.BatteryStatus
import app.repo.RepositoryItemsProvider
import event.EventObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryEventsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun batteryBroadcastsBecomeBatteryStates() {
        val receiver = BatteryReceiver(context)
        val events = RepositoryItemsProvider(
            BatteryEventsSourceImpl(BatteryEventsLiveData(receiver), BatteryStatusLiveData(receiver))
        ).observeItems()
        val states = mutableListOf<BatteryState>()
        events.observeForever(EventObserver { states.add(it) })

        // Level over scale times 100: 45 / 50 * 100 = 90, the percentage the Ready status is
        // expected to hold.
        context.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        // Both broadcasts are handled only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        val ready = states.filterIsInstance<BatteryState.Ready>().last()
        assertEquals(BatteryStatus(90f, BatteryManager.BATTERY_STATUS_CHARGING), ready.status)
        assertSame(BatteryState.On, states.last())
    }
}
