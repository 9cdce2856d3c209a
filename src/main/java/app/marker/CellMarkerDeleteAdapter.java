/*
 * Gives deleteAll its shared statement; with no WHERE clause it removes every row of
 * db_cell_marker.
 */
package app.marker;

import tool.android.module.data.data.markers.MarkersDb;

import androidx.room.SharedSQLiteStatement;

public final class CellMarkerDeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM db_cell_marker";
    }

    public CellMarkerDeleteAdapter(final MarkersDb database) {
        super(database);
    }
}
