package app.marker

import ac.a_2
import ac.f_2
import entity.CellMarkerEntity

/**
 * Suspending request handling for cell marker entities, with separate accessors for events and
 * current state.
 */
interface CellMarkerSessionHandler {
    suspend fun handleRequest(entity: CellMarkerEntity)
    fun getEvents(): a_2
    fun getCurrentState(): f_2
}
