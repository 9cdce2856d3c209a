package app.marker

import androidx.room.Dao

/**
 * The Room DAO of the db_signal_strength_marker table in MarkersDb; its queries are the ones of
 * SignalStrengthMarkerSessionHandler, and SignalStrengthMarkerDaoImpl implements it.
 */
@Dao
interface SignalStrengthMarkerDao : SignalStrengthMarkerSessionHandler
