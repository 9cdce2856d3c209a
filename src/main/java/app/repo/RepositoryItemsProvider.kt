/*
 * Implements ItemsProvider by returning the LiveData that the battery events source gives from
 * observeStates, with no transformation.
 */
package app.repo

import androidx.lifecycle.LiveData
import app.battery.BatteryEventsSource
import app.battery.model.BatteryState
import event.Event

class RepositoryItemsProvider (val repository: BatteryEventsSource): ItemsProvider {
    override fun observeItems(): LiveData<Event<BatteryState>> {
        return repository.observeStates()
    }

}
