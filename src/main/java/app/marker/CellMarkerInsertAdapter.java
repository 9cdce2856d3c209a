package app.marker;

import entity.CellMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import v1.i_2;

import z1.f_2;

public final class CellMarkerInsertAdapter extends i_2 {
    @Override
    public final String b() {
        // Bind indexes in d() follow this column list: id 1, lon 2, lat 3, through
        // cell_network_type 8. OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `db_cell_marker` (`id`,`lon`,`lat`,`cid`,`lac`,`mcc`,`mnc`,`cell_network_type`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 supportSQLiteStatement, Object cellMarkerEntity) {
        CellMarkerEntity cellMarkerEntity2 = (CellMarkerEntity) cellMarkerEntity;
        // Only id is null-checked, so a missing id goes to h0 and never reaches N.
        if (cellMarkerEntity2.id == null) {
            supportSQLiteStatement.h0(1);
        } else {
            supportSQLiteStatement.N(1, cellMarkerEntity2.id);
        }
        supportSQLiteStatement.C(2, cellMarkerEntity2.lon);
        supportSQLiteStatement.C(3, cellMarkerEntity2.lat);
        supportSQLiteStatement.N(4, cellMarkerEntity2.cid);
        supportSQLiteStatement.N(5, cellMarkerEntity2.lac);
        supportSQLiteStatement.N(6, cellMarkerEntity2.mcc);
        supportSQLiteStatement.N(7, cellMarkerEntity2.mnc);
        supportSQLiteStatement.N(8, cellMarkerEntity2.cellNetworkType);
    }

    public CellMarkerInsertAdapter(final MarkersDb database) {
        super(database);
    }
}
