/*
 * Room database holding the path, signal-strength and cell marker tables at schema version 2, with
 * no schema export; Room generates the implementation of the three DAO accessors.
 */
package tool.android.module.data.data.markers

import androidx.room.Database
import androidx.room.RoomDatabase
import app.marker.CellMarkerDao
import app.marker.PathMarkerDao
import app.marker.SignalStrengthMarkerDao
import entity.CellMarkerEntity
import entity.PathMarkerEntity
import entity.SignalStrengthMarkerEntity

@Database(entities = [PathMarkerEntity::class, SignalStrengthMarkerEntity::class, CellMarkerEntity::class], version = 2, exportSchema = false)
abstract class MarkersDb: RoomDatabase() {
    /**
     * Accessors are bound by return type: cell, path, then signal strength.
     */
    abstract fun markerDao(): CellMarkerDao
    abstract fun markerCategoryDao(): PathMarkerDao
    abstract fun markerLinkDao(): SignalStrengthMarkerDao
}
