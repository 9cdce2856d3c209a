/*
 * Passes the tracker controller's telephony stream through unchanged, each status wrapped in an
 * Event so that an observer acts on it only once.
 */
package app.trackercases

import androidx.lifecycle.LiveData
import app.telephony.model.TelephonyStatus
import app.tracker.TrackerController
import event.Event

/** Telephony events for the recording service: the controller's event LiveData. */
class TelephonyEventsUseCase(private val controller: TrackerController) {
    fun execute(): LiveData<Event<TelephonyStatus>> = controller.telephonyEventsLiveData
}
