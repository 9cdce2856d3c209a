package app.marker;

import entity.CellMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CellMarkerInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Bind indexes in bind() follow this column list: id 1, lon 2, lat 3, through
        // cell_network_type 8. OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `db_cell_marker` (`id`,`lon`,`lat`,`cid`,`lac`,`mcc`,`mnc`,`cell_network_type`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object cellMarkerEntity) {
        CellMarkerEntity cellMarkerEntity2 = (CellMarkerEntity) cellMarkerEntity;
        // Only id is null-checked, so a missing id is bound as NULL.
        if (cellMarkerEntity2.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, cellMarkerEntity2.id);
        }
        supportSQLiteStatement.bindDouble(2, cellMarkerEntity2.lon);
        supportSQLiteStatement.bindDouble(3, cellMarkerEntity2.lat);
        supportSQLiteStatement.bindLong(4, cellMarkerEntity2.cid);
        supportSQLiteStatement.bindLong(5, cellMarkerEntity2.lac);
        supportSQLiteStatement.bindLong(6, cellMarkerEntity2.mcc);
        supportSQLiteStatement.bindLong(7, cellMarkerEntity2.mnc);
        supportSQLiteStatement.bindLong(8, cellMarkerEntity2.cellNetworkType);
    }

    public CellMarkerInsertAdapter(final MarkersDb database) {
        super(database);
    }
}
