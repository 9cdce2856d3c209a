/*
 * Exposes battery state updates, each wrapped in an Event, as observable LiveData.
 */
package app.repo

import androidx.lifecycle.LiveData
import app.battery.model.BatteryState
import event.Event

interface ItemsProvider {
    fun observeItems() : LiveData<Event<BatteryState>>
}
