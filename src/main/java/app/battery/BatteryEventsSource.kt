/*
 * Contract for a source whose single method returns a LiveData stream of wrapped BatteryState
 * values.
 */
package app.battery

import androidx.lifecycle.LiveData
import app.battery.model.BatteryState
import event.Event

/**
 * Battery events as one-shot [Event]s; low, okay and level/status changes.
 */
interface BatteryEventsSource {
    fun observeStates(): LiveData<Event<BatteryState>>
}
