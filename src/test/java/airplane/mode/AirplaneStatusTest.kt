/*
 * Runs the airplane-mode pipeline under Robolectric. An AirplaneModeReceiver feeds both an events
 * LiveData and a status LiveData, which the repository and the use case expose. One test checks
 * that the status starts from the global setting and follows a change broadcast. The other checks
 * that the events LiveData wraps the new status in an event.
 */
package airplane.mode

import airplanestatus.AirplaneStatusUseCase
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import device.airplane.AirplaneState
import device.airplane.AirplaneStatus
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AirplaneStatusTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun airplaneModeSettingAndChangesReachTheStatus() {
        Settings.Global.putInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val receiver = AirplaneModeReceiver(context)
        val status = AirplaneStatusUseCase(
            AirplaneStatusRepository(AirplaneEventsLiveData(receiver), AirplaneStatusLiveData(receiver))
        ).execute()
        // An empty observer makes the LiveData active. Its value is checked right after, with no
        // looper pass, so the initial status from the setting is available at once.
        status.observeForever { }
        assertSame(AirplaneStatus.AirplaneModeOn, status.value)

        // The "state" extra false is the new mode; the receiver handles the broadcast only when
        // the main looper is idled.
        context.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false))
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(AirplaneStatus.AirplaneModeOff, status.value)
    }

    @Test
    fun anAirplaneModeEventCarriesTheNewStatus() {
        val events = AirplaneEventsLiveData(AirplaneModeReceiver(context))
        events.observeForever { }

        context.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true))
        shadowOf(Looper.getMainLooper()).idle()

        val state = events.value!!.peekContent() as AirplaneState.AirplaneStateChanged
        assertSame(AirplaneStatus.AirplaneModeOn, state.airPlaneStatus)
    }
}
