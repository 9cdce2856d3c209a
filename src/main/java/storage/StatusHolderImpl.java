/*
 * Reads at most one row of db_status through Room on the calling thread and maps it to a
 * StatusEntity. A caller must handle the null returned when the table is empty. The query binds no
 * arguments, and the cursor and pooled statement are released in finally whatever happens.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.StatusEntity;
import app.source.StatusHolder;

/**
 * The statusDao of the offline database: reads the db_status row (null when there is none).
 */
public final class StatusHolderImpl implements StatusHolder {
    private final RoomDatabase __db;

    public StatusHolderImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public StatusEntity getStatus() {
        // LIMIT 1 keeps the read to one row; with no ORDER BY, SQLite decides which row comes back
        // when the table holds several.
        final String _sql = "SELECT * FROM db_status LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Column lookups run before moveToFirst, so a missing column throws even when the
            // table is empty.
            final int _cmin_client_version = CursorUtil.getColumnIndexOrThrow(_cursor, "min_client_version");
            final int _canfr_update = CursorUtil.getColumnIndexOrThrow(_cursor, "anfr_update");
            final int _clfi_update = CursorUtil.getColumnIndexOrThrow(_cursor, "lfi_update");
            final int _cobs_update = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_update");
            final int _coffline_db_update = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_db_update");
            final StatusEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new StatusEntity(_cursor.getInt(_cid), _cursor.getInt(_cmin_client_version), _cursor.getString(_canfr_update), _cursor.getString(_clfi_update), _cursor.getString(_cobs_update), _cursor.getLong(_coffline_db_update));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
