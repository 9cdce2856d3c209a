package screen

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Looper
import android.os.PowerManager
import app.position.RepositoryPositionSource
import app.screenstates.ScreenStatus
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenStatusTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun screenOnAtStartThenOff() {
        val monitor = ScreenStatusMonitor(
            context,
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager,
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        )
        val status = RepositoryPositionSource(ScreenLiveDataHolder(ScreenEventsLiveData(monitor), ScreenStatusLiveData(monitor))).liveData
        status.observeForever { }
        assertSame(ScreenStatus.Online, status.value)

        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(ScreenStatus.Offline, status.value)
    }
}
