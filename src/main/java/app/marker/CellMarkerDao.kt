package app.marker

import androidx.room.Dao

/**
 * The Room DAO of the db_cell_marker table in MarkersDb; its queries are the ones of
 * CellMarkerSessionHandler, and CellMarkerDaoImpl implements it.
 */
@Dao
interface CellMarkerDao : CellMarkerSessionHandler
