/*
 * Both methods go straight to TrackerController: execute reads its telephonyStatusLiveData
 * property on each call, and refresh calls start(), with nothing added.
 */
package telephonystatus

import androidx.lifecycle.LiveData
import app.telephony.model.NetworkState
import app.tracker.TrackerController

/**
 * The serving cell, its signal and the operator of the default subscription; refresh restarts the
 * monitor (after a permission is granted).
 */
class TelephonyStatusUseCase(private val controller: TrackerController) {
    fun execute(): LiveData<NetworkState> = controller.telephonyStatusLiveData

    fun refresh() = controller.start()
}
