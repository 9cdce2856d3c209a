package app.marker;

import entity.PathMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PathMarkerInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Bind indexes in bind() follow this list: id 1, lon 2, lat 3. OR REPLACE overwrites a row
        // that clashes on a unique key.
        return "INSERT OR REPLACE INTO `db_path_marker` (`id`,`lon`,`lat`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object pathMarkerEntity) {
        PathMarkerEntity pathMarkerEntity2 = (PathMarkerEntity) pathMarkerEntity;
        // Only id is null-checked, so a missing id is bound as NULL.
        if (pathMarkerEntity2.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, pathMarkerEntity2.id);
        }
        supportSQLiteStatement.bindDouble(2, pathMarkerEntity2.lon);
        supportSQLiteStatement.bindDouble(3, pathMarkerEntity2.lat);
    }

    public PathMarkerInsertAdapter(final MarkersDb database) {
        super(database);
    }
}
