/*
 * Room generates the SQL behind these calls. insert suspends, while deleteAll and getAll return
 * RxJava 2 Singles that emit once with the query's result.
 */
package app.marker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.CellMarkerEntity
import io.reactivex.Single

/**
 * The Room DAO of the db_cell_marker table in MarkersDb (implemented by CellMarkerDaoImpl): insert a
 * marker, delete them all (the count of rows removed), read them all.
 */
@Dao
interface CellMarkerDao {
    /**
     * With REPLACE, an entity whose primary key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CellMarkerEntity)
    @Query("DELETE FROM db_cell_marker")
    fun deleteAll(): Single<Int>
    @Query("SELECT * FROM db_cell_marker")
    fun getAll(): Single<List<CellMarkerEntity>>
}
