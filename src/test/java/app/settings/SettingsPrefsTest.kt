/*
 * Checks that settings kept by SharedPrefsSettingsRepository survive a write and a later read.
 * This covers the offline-mode flag through the enabled reader and writer, a map style and
 * change-date start through the loader and saver, and the default change-date range of a fresh
 * load. Each test expects to start with nothing stored, as the first assertion shows.
 */
package app.settings

import app.prefs.SharedPrefsSettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.settings.app.MapStyle
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsPrefsTest {

    private val repository = SharedPrefsSettingsRepository(RuntimeEnvironment.getApplication())

    @Test
    fun offlineModeWrittenIsReadBack() {
        // A repository with nothing stored reads offline mode as disabled.
        assertFalse(SettingsEnabledReaderImpl(repository).isEnabled())
        SettingsEnabledWriterImpl(repository).setEnabled(true)
        assertTrue(SettingsEnabledReaderImpl(repository).isEnabled())
    }

    @Test
    fun savedSettingsAreLoadedBack() {
        // A Config with all three fields null is enough to load; the loaded settings object is
        // then changed in place and saved back.
        val config = Config(null, null, null)
        val settings = SettingsLoaderImpl(repository).loadSettings(config)
        // The last style and a fixed timestamp are written, then expected back unchanged from a
        // new loader on the same repository.
        settings.selectedMapStyle = MapStyle.values().last()
        settings.selectedFilterSupportChangeDateStart = 1_600_000_000_000L
        SettingsSaverImpl(repository).saveSettings(settings)
        val loaded = SettingsLoaderImpl(repository).loadSettings(config)
        assertEquals(MapStyle.values().last(), loaded.selectedMapStyle)
        assertEquals(1_600_000_000_000L, loaded.selectedFilterSupportChangeDateStart)
    }

    @Test
    fun changeDatesDefaultToThePreviousMonth() {
        // By default the start is midnight on the first of the previous month and the end falls on
        // that month's last day. For example, loaded in March, the range runs from 1 February to
        // 28 or 29 February.
        val settings = repository.loadSettings(Config(null, null, null))
        val start = Calendar.getInstance().apply { timeInMillis = settings.selectedFilterSupportChangeDateStart }
        val end = Calendar.getInstance().apply { timeInMillis = settings.selectedFilterSupportChangeDateEnd }
        val previousMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        assertEquals(previousMonth[Calendar.MONTH], start[Calendar.MONTH])
        assertEquals(1, start[Calendar.DAY_OF_MONTH])
        assertEquals(0, start[Calendar.HOUR_OF_DAY])
        assertEquals(previousMonth[Calendar.MONTH], end[Calendar.MONTH])
        // getActualMaximum gives the month's real length, so the check holds for 28-, 29-, 30- and
        // 31-day months alike.
        assertEquals(previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH), end[Calendar.DAY_OF_MONTH])
    }
}
