package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row of db_cell_marker (MarkersDb): a serving cell seen at a point of a recording session.
 */
@Entity(tableName = "db_cell_marker", indices = [Index("lon", "lat")])
class CellMarkerEntity(
    @JvmField @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @JvmField var lon: Float,
    @JvmField var lat: Float,
    @JvmField var cid: Int,
    @JvmField var lac: Int,
    @JvmField var mcc: Int,
    @JvmField var mnc: Int,
    @JvmField @ColumnInfo(name = "cell_network_type") var cellNetworkType: Int
)
