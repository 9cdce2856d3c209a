package app.marker;

import entity.PathMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import v1.i_2;

import z1.f_2;

public final class PathMarkerInsertAdapter extends i_2 {
    @Override
    public final String b() {
        // Bind indexes in d() follow this list: id 1, lon 2, lat 3. OR REPLACE overwrites a row
        // that clashes on a unique key.
        return "INSERT OR REPLACE INTO `db_path_marker` (`id`,`lon`,`lat`) VALUES (?,?,?)";
    }

    @Override
    public final void d(f_2 supportSQLiteStatement, Object pathMarkerEntity) {
        PathMarkerEntity pathMarkerEntity2 = (PathMarkerEntity) pathMarkerEntity;
        // Only id is null-checked, so a missing id goes to h0 and never reaches N.
        if (pathMarkerEntity2.id == null) {
            supportSQLiteStatement.h0(1);
        } else {
            supportSQLiteStatement.N(1, pathMarkerEntity2.id);
        }
        supportSQLiteStatement.C(2, pathMarkerEntity2.lon);
        supportSQLiteStatement.C(3, pathMarkerEntity2.lat);
    }

    public PathMarkerInsertAdapter(final MarkersDb database) {
        super(database);
    }
}
