/*
 * Fetches one db_operator row by its id through Room, blocking the calling thread, and returns it
 * as an OperatorEntity, with the logo read as a byte array. An id with no row gives null, which
 * callers must check.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.OperatorEntity;
import app.source.Lookup;

/**
 * The operatorDao of the offline database: reads one db_operator row by id (null when there is none).
 */
public final class LookupImpl implements Lookup {
    private final RoomDatabase __db;

    public LookupImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public OperatorEntity findById(final long id) {
        final String _sql = "SELECT * FROM db_operator WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The long id is bound to the single ? at position 1, so it goes in as a value rather than
        // being spliced into the SQL text.
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cdesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _ccolor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _clogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final OperatorEntity _result;
            // moveToFirst is false on an empty result; only the first row is ever read.
            if (_cursor.moveToFirst()) {
                _result = new OperatorEntity(_cursor.getLong(_cid), _cursor.getString(_cdesc), _cursor.getString(_ccolor), _cursor.getBlob(_clogo));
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
