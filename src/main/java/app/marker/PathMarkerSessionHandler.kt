package app.marker

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.PathMarkerEntity
import io.reactivex.Single

/**
 * Suspending update handling for path marker entities, with separate accessors for updates and
 * state.
 */
interface PathMarkerSessionHandler {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun handleUpdate(entity: PathMarkerEntity)
    @Query("DELETE FROM db_path_marker")
    fun getUpdates(): Single<Int>
    @Query("SELECT * FROM db_path_marker")
    fun getState(): Single<List<PathMarkerEntity>>
}
