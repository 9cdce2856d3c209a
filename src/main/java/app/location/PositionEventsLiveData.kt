/*
 * Wraps each tracker status in an Event holding PositionEvent.Update. It becomes the tracker's
 * listener and starts it when first observed, and stops the tracker once no observer is active.
 */
package app.location

import androidx.lifecycle.LiveData
import event.Event
import app.location.model.PositionEvent
import app.location.model.PositionListener
import position.PositionStatus

class PositionEventsLiveData internal constructor(
    private val owner: LocationTracker
) : LiveData<Event<PositionEvent>>() {
    override fun onActive() {
        owner.positionListener = object : PositionListener {
            override fun onPositionStatus(status: PositionStatus) {
                value = Event(PositionEvent.Update(status))
            }
        }
        owner.start()
    }

    override fun onInactive() {
        owner.stop()
    }
}
