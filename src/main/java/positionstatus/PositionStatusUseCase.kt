/*
 * Passes the provider's position LiveData through an unchecked cast to a nullable element type,
 * and forwards refresh calls unchanged.
 */
package positionstatus

import androidx.lifecycle.LiveData
import app.telephony.providers.PositionStatusProvider
import position.PositionStatus

/**
 * The device position; refresh restarts the tracker (after a permission is granted).
 */
class PositionStatusUseCase(private val provider: PositionStatusProvider) {
    @Suppress("UNCHECKED_CAST")
    fun execute(): LiveData<PositionStatus?> = provider.getPositionStatusLiveData() as LiveData<PositionStatus?>

    fun refresh() = provider.refresh()
}
