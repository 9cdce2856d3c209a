/*
 * Publishes the tracker's latest status as its value. It registers itself as the tracker's
 * listener and starts it when first observed, then stops the tracker once no observer remains.
 */
package app.location

import androidx.lifecycle.LiveData
import app.location.model.PositionListener
import position.PositionStatus

class PositionStatusLiveData internal constructor(
    val owner: LocationTracker
) : LiveData<PositionStatus>() {
    override fun onActive() {
        owner.positionListener = object : PositionListener {
            override fun onPositionStatus(status: PositionStatus) {
                value = status
            }
        }
        owner.start()
    }

    override fun onInactive() {
        owner.stop()
    }
}
