/*
 * Looks up a single db_zone row through Room on the calling thread and maps it to a ZoneEntity.
 * Callers must handle the null returned for an unknown id. Only the first row is read, so a second
 * row with the same id would be ignored.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.ZoneEntity;
import app.source.IndexedSource;

/**
 * The zoneDao of the offline database: reads one db_zone row by id (null when there is none).
 */
public final class IndexedSourceImpl implements IndexedSource {
    private final RoomDatabase __db;

    public IndexedSourceImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public ZoneEntity get(final int index) {
        final String _sql = "SELECT * FROM db_zone WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite parameters are 1-based, so this fills the single ?, and the int id widens to
        // long. Example: get(7) runs WHERE id = 7.
        _statement.bindLong(1, index);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name, so a table lacking any of the five throws here before
            // any row is read.
            final int _cid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cdesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _clon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _clat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _czoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
            final ZoneEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new ZoneEntity(_cursor.getInt(_cid), _cursor.getString(_cdesc), _cursor.getFloat(_clon), _cursor.getFloat(_clat), _cursor.getInt(_czoom));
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
