/*
 * Checks that an Event held in LiveData is handled by EventObserver only once. A second observer
 * added later receives the same value but does not handle it, while peekContent still reads the
 * content.
 */
package event

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTest {

    @Test
    fun anEventReachesTheScreenOnceEvenWhenItObservesAgain() {
        val events = MutableLiveData<Event<String>>()
        val seen = mutableListOf<String>()
        events.observeForever(EventObserver { seen.add(it) })
        events.value = Event("navigate")
        // a screen that comes back (new observer on the same LiveData) gets the last value again
        events.observeForever(EventObserver { seen.add("again: $it") })
        // Only the first observer's entry is present, so the later observer received already
        // handled content and skipped it.
        assertEquals(listOf("navigate"), seen)
        assertEquals("navigate", events.value!!.peekContent())
    }
}
