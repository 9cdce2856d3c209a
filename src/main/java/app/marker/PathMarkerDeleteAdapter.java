/*
 * Gives deleteAll its shared statement; lacking a WHERE clause, it removes every row of
 * db_path_marker.
 */
package app.marker;

import tool.android.module.data.data.markers.MarkersDb;

import androidx.room.SharedSQLiteStatement;

public final class PathMarkerDeleteAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM db_path_marker";
    }

    public PathMarkerDeleteAdapter(final MarkersDb database) {
        super(database);
    }
}
