package entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row of db_path_marker (MarkersDb): a point of the path of a recording session.
 */
@Entity(tableName = "db_path_marker", indices = [Index("lon", "lat")])
class PathMarkerEntity(
    @JvmField @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @JvmField var lon: Float,
    @JvmField var lat: Float
)
