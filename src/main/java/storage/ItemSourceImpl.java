/*
 * Loads the entire db_operator_per_zone table through Room on the calling thread as
 * OperatorPerZoneEntity objects, one per row. The sort keeps all rows of a zone adjacent and,
 * within a zone, groups them by operator, then SIM, then network. A consumer can therefore walk
 * the list in one pass and start a new group whenever a key changes.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.OperatorPerZoneEntity;
import app.source.ItemSource;

/**
 * The simDao of the offline database: every db_operator_per_zone row, ordered by zone, operator, sim
 * and network as ReseauxMobilesDb.getZones needs.
 */
public final class ItemSourceImpl implements ItemSource {
    private final RoomDatabase __db;

    public ItemSourceImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public java.util.ArrayList<OperatorPerZoneEntity> getAll() {
        // Example: rows (zone 2, operator 3), (zone 1, operator 9) and (zone 2, operator 1) come
        // back as (1, 9), (2, 1), (2, 3).
        final String _sql = "SELECT * FROM db_operator_per_zone ORDER BY zone_id, operator_id, sim_id, network_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _czone_id = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
            final int _coperator_id = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
            final int _csim_id = CursorUtil.getColumnIndexOrThrow(_cursor, "sim_id");
            final int _cnetwork_id = CursorUtil.getColumnIndexOrThrow(_cursor, "network_id");
            final int _cnetwork_name = CursorUtil.getColumnIndexOrThrow(_cursor, "network_name");
            final java.util.ArrayList<OperatorPerZoneEntity> _result = new java.util.ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new OperatorPerZoneEntity(_cursor.getInt(_czone_id), _cursor.getLong(_coperator_id), _cursor.getLong(_csim_id), _cursor.getLong(_cnetwork_id), _cursor.getString(_cnetwork_name)));
            }
            return _result;
        } finally {
            // Runs on success and on any exception, so neither the cursor nor the pooled statement
            // is left open.
            _cursor.close();
            _statement.release();
        }
    }
}
