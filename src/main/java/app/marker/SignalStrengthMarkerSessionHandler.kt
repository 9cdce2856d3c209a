package app.marker

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.SignalStrengthMarkerEntity
import io.reactivex.Single

/**
 * Suspending command handling for signal strength entities, with separate accessors for updates
 * and state.
 */
interface SignalStrengthMarkerSessionHandler {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun handleCommand(entity: SignalStrengthMarkerEntity)
    @Query("DELETE FROM db_signal_strength_marker")
    fun getUpdates(): Single<Int>
    @Query("SELECT * FROM db_signal_strength_marker")
    fun getState(): Single<List<SignalStrengthMarkerEntity>>
}
