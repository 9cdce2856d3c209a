package app.marker

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.CellMarkerEntity
import io.reactivex.Single

/**
 * Suspending request handling for cell marker entities, with separate accessors for events and
 * current state.
 */
interface CellMarkerSessionHandler {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun handleRequest(entity: CellMarkerEntity)
    @Query("DELETE FROM db_cell_marker")
    fun getEvents(): Single<Int>
    @Query("SELECT * FROM db_cell_marker")
    fun getCurrentState(): Single<List<CellMarkerEntity>>
}
