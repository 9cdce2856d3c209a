/*
 * Checks that the sensitive-data flag stored in SensitiveDataPrefs reads false before any write
 * and true after MonitorSettingsWriter stores true. The writer is invoked directly as a function.
 */
package monitor

import app.prefs.SensitiveDataPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MonitorSettingsTest {

    @Test
    fun sensitiveDataFlagWrittenIsReadBack() {
        val prefs = SensitiveDataPrefs(RuntimeEnvironment.getApplication())
        assertFalse(MonitorSettingsReader(prefs).execute())
        MonitorSettingsWriter(prefs)(true)
        // A new reader sees the write, so the flag is kept in the prefs rather than in the writer.
        assertTrue(MonitorSettingsReader(prefs).execute())
    }
}
