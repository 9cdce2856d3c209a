package app.marker;

import entity.SignalStrengthMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import v1.i_2;

import z1.f_2;

public final class SignalStrengthMarkerInsertAdapter extends i_2 {
    @Override
    public final String b() {
        // Bind indexes in d() follow this list: id 1, lon 2, lat 3, network_type 4,
        // cell_network_type 5, asu 6. OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `db_signal_strength_marker` (`id`,`lon`,`lat`,`network_type`,`cell_network_type`,`asu`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 supportSQLiteStatement, Object signalStrengthMarkerEntity) {
        SignalStrengthMarkerEntity signalStrengthMarkerEntity2 = (SignalStrengthMarkerEntity) signalStrengthMarkerEntity;
        // Only id is null-checked, so a missing id goes to h0 and never reaches N.
        if (signalStrengthMarkerEntity2.id == null) {
            supportSQLiteStatement.h0(1);
        } else {
            supportSQLiteStatement.N(1, signalStrengthMarkerEntity2.id);
        }
        supportSQLiteStatement.C(2, signalStrengthMarkerEntity2.lon);
        supportSQLiteStatement.C(3, signalStrengthMarkerEntity2.lat);
        supportSQLiteStatement.N(4, signalStrengthMarkerEntity2.networkType);
        supportSQLiteStatement.N(5, signalStrengthMarkerEntity2.cellNetworkType);
        supportSQLiteStatement.N(6, signalStrengthMarkerEntity2.asu);
    }

    public SignalStrengthMarkerInsertAdapter(final MarkersDb database) {
        super(database);
    }
}
