package app.marker

import ac.a_2
import ac.f_2
import entity.SignalStrengthMarkerEntity

/**
 * Suspending command handling for signal strength entities, with separate accessors for updates
 * and state.
 */
interface SignalStrengthMarkerSessionHandler {
    suspend fun handleCommand(entity: SignalStrengthMarkerEntity)
    fun getUpdates(): a_2
    fun getState(): f_2
}
