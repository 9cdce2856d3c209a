/*
 * Gives deleteAll its shared statement; having no WHERE clause, it removes every row of
 * db_signal_strength_marker.
 */
package app.marker;

import tool.android.module.data.data.markers.MarkersDb;

import androidx.room.SharedSQLiteStatement;

public final class SignalStrengthMarkerDeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM db_signal_strength_marker";
    }

    public SignalStrengthMarkerDeleteAdapter(final MarkersDb database) {
        super(database);
    }
}
