package app.marker;

import entity.SignalStrengthMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SignalStrengthMarkerInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Bind indexes in bind() follow this list: id 1, lon 2, lat 3, network_type 4,
        // cell_network_type 5, asu 6. OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `db_signal_strength_marker` (`id`,`lon`,`lat`,`network_type`,`cell_network_type`,`asu`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object signalStrengthMarkerEntity) {
        SignalStrengthMarkerEntity signalStrengthMarkerEntity2 = (SignalStrengthMarkerEntity) signalStrengthMarkerEntity;
        // Only id is null-checked, so a missing id is bound as NULL.
        if (signalStrengthMarkerEntity2.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, signalStrengthMarkerEntity2.id);
        }
        supportSQLiteStatement.bindDouble(2, signalStrengthMarkerEntity2.lon);
        supportSQLiteStatement.bindDouble(3, signalStrengthMarkerEntity2.lat);
        supportSQLiteStatement.bindLong(4, signalStrengthMarkerEntity2.networkType);
        supportSQLiteStatement.bindLong(5, signalStrengthMarkerEntity2.cellNetworkType);
        supportSQLiteStatement.bindLong(6, signalStrengthMarkerEntity2.asu);
    }

    public SignalStrengthMarkerInsertAdapter(final MarkersDb database) {
        super(database);
    }
}
