/*
 * Applies one (id, checked) change to the map held in a MutableLiveData and reassigns it so
 * observers are notified.
 */
package app.settings.ui

import androidx.lifecycle.MutableLiveData
import app.log.Logger

class MapStateObserver(private val mapLiveData: MutableLiveData<MutableMap<Long, Boolean>>): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as Pair<Long, Boolean>
        Logger.logger.log("onChange = $it")
        val map = mapLiveData.value
        map?.put(it.first, it.second)
        // Setting the same map instance back still notifies observers; if the value was null, null
        // is set again.
        mapLiveData.value = map
    }
}
