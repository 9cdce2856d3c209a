package tool.android.reseauxmobiles.presentation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2
import db.status.AirplaneEventSource
import db.status.DbStatusController

class ServiceViewModel(
    getServiceStatusUseCase: DbStatusController,
    getServiceEventsUseCase: AirplaneEventSource,
) : ViewModel() {

    private val serviceStatusUseCase = getServiceStatusUseCase
    private val serviceEventsUseCase = getServiceEventsUseCase

    val status: MediatorLiveData<Any?>
    val events: MediatorLiveData<Any?>

    init {
        // both outputs are derived from the same status source
        val source = serviceStatusUseCase.status
        // status passes each value from the status source through unchanged.
        status = MediatorLiveData<Any?>().apply {
            addSource(source, m0_2({ it }, this))
        }
        // events ignores the status value and takes serviceEventsUseCase.events each time the
        // status source changes.
        events = MediatorLiveData<Any?>().apply {
            addSource(source, m0_2({ serviceEventsUseCase.events }, this))
        }
    }
}
