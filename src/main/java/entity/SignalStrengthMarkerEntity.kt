package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row of db_signal_strength_marker (MarkersDb): the signal measured at a point of a recording
 * session.
 */
@Entity(tableName = "db_signal_strength_marker", indices = [Index("lon", "lat")])
class SignalStrengthMarkerEntity(
    @JvmField @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @JvmField var lon: Float,
    @JvmField var lat: Float,
    @JvmField @ColumnInfo(name = "network_type") var networkType: Int,
    @JvmField @ColumnInfo(name = "cell_network_type") var cellNetworkType: Int,
    @JvmField var asu: Int
)
