package app.marker;

import tool.android.module.data.data.markers.MarkersDb;

import v1.x_2;

public final class CellMarkerDeleteAdapter extends x_2 {
    @Override
    public final String b() {
        // There is no WHERE clause, so this clears every row in db_cell_marker.
        return "DELETE FROM db_cell_marker";
    }

    public CellMarkerDeleteAdapter(final MarkersDb database) {
        super(database);
    }
}
