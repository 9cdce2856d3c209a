package tool.android.reseauxmobiles.presentation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import db.status.ServiceEventSource
import db.status.DbStatusController

class ServiceViewModel(
    getServiceStatusUseCase: DbStatusController,
    getServiceEventsUseCase: ServiceEventSource,
) : ViewModel() {

    private val serviceStatusUseCase = getServiceStatusUseCase
    private val serviceEventsUseCase = getServiceEventsUseCase

    val status: MediatorLiveData<Any?>
    val events: MediatorLiveData<Any?>

    init {
        // both outputs are derived from the same status source
        val source = serviceStatusUseCase.getStatus()
        // status passes each value from the status source through unchanged.
        status = MediatorLiveData<Any?>().apply {
            addSource(source) { value = it }
        }
        // events ignores the status value and takes serviceEventsUseCase.events each time the
        // status source changes.
        events = MediatorLiveData<Any?>().apply {
            addSource(source) { value = serviceEventsUseCase.getEvents() }
        }
    }

    /** Whether the recording runs, re-read from the service each time it (dis)connects. */
    @JvmField val serviceRunning: LiveData<Boolean> = status.switchMap { serviceStatusUseCase.execute() }
    /** The same state under the name the map screen reads. */
    val recording: LiveData<Boolean> get() = serviceRunning

    /** The recording service's controls (start, stop, ...). */
    val dataUpdateService: DbStatusController get() = serviceStatusUseCase

    /** The service's latest event, kept until the activity clears it. */
    val sharedEvent = PreservedLiveData<Any?>().apply { addSource(events) { value = it } }
}
