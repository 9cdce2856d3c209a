package tool.android.module.data.data.markers

import androidx.room.Database
import androidx.room.RoomDatabase
import app.marker.MarkerCategoryDao
import app.marker.MarkerDao
import app.marker.MarkerLinkDao

/**
 * Changing any entity requires raising the version; no schema JSON is exported.
 */
@Database(entities = [MarkerCgi::class, MarkerSite::class, MarkerCategory::class, MarkerLink::class], version = 3, exportSchema = false)
abstract class MarkersDb: RoomDatabase() {
    abstract fun markerDao(): MarkerDao
    abstract fun markerCategoryDao(): MarkerCategoryDao
    abstract fun markerLinkDao(): MarkerLinkDao
}
