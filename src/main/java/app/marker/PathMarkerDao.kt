/*
 * Room generates the SQL from these annotations. The suspend insert writes one row, and the two
 * RxJava 2 Singles emit once with the deleted count or the full list.
 */
package app.marker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.PathMarkerEntity
import io.reactivex.Single

/**
 * The Room DAO of the db_path_marker table in MarkersDb (implemented by PathMarkerDaoImpl): insert a
 * marker, delete them all (the count of rows removed), read them all.
 */
@Dao
interface PathMarkerDao {
    /**
     * A path marker whose primary key is already stored replaces the old row rather than raising a
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PathMarkerEntity)
    @Query("DELETE FROM db_path_marker")
    fun deleteAll(): Single<Int>
    @Query("SELECT * FROM db_path_marker")
    fun getAll(): Single<List<PathMarkerEntity>>
}
