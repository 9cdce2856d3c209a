package app.marker

import ac.a_2
import ac.f_2
import entity.PathMarkerEntity

/**
 * Suspending update handling for path marker entities, with separate accessors for updates and
 * state.
 */
interface PathMarkerSessionHandler {
    suspend fun handleUpdate(entity: PathMarkerEntity)
    fun getUpdates(): a_2
    fun getState(): f_2
}
