package app.marker

import androidx.room.Dao

/**
 * The Room DAO of the db_path_marker table in MarkersDb; its queries are the ones of
 * PathMarkerSessionHandler, and PathMarkerDaoImpl implements it.
 */
@Dao
interface PathMarkerDao : PathMarkerSessionHandler
