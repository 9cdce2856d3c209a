package positionstatus

import androidx.lifecycle.LiveData
import app.telephony.providers.SignalProvider
import position.PositionStatus

/**
 * The device position; refresh restarts the tracker (after a permission is granted).
 */
class PositionStatusUseCase(private val provider: SignalProvider) {
    @Suppress("UNCHECKED_CAST")
    fun execute(): LiveData<PositionStatus?> = provider.getSignalSource() as LiveData<PositionStatus?>

    fun refresh() = provider.refresh()
}
