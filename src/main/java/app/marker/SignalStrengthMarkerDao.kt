/*
 * Room builds the queries for the signal-strength table. Writes go through the suspending insert,
 * while the delete-all count and the full list come back as RxJava 2 Singles emitting once.
 */
package app.marker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.SignalStrengthMarkerEntity
import io.reactivex.Single

/**
 * The Room DAO of the db_signal_strength_marker table in MarkersDb (implemented by
 * SignalStrengthMarkerDaoImpl): insert a marker, delete them all (the count of rows removed), read
 * them all.
 */
@Dao
interface SignalStrengthMarkerDao {
    /**
     * REPLACE means a second insert with the same primary key overwrites the stored row, so
     * repeated saves never fail on conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SignalStrengthMarkerEntity)
    @Query("DELETE FROM db_signal_strength_marker")
    fun deleteAll(): Single<Int>
    @Query("SELECT * FROM db_signal_strength_marker")
    fun getAll(): Single<List<SignalStrengthMarkerEntity>>
}
