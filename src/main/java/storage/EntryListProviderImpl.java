/*
 * Reads all of db_techno_support through Room on the calling thread and maps every row to a
 * TechnoSupportEntity. Rows come in whatever order SQLite returns, since the query has no ORDER
 * BY. Each call builds a new list, which is empty when the table is.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.TechnoSupportEntity;
import app.source.EntryListProvider;

/**
 * The technoDaoFallback of the offline database: every db_techno_support row.
 */
public final class EntryListProviderImpl implements EntryListProvider {
    private final RoomDatabase __db;

    public EntryListProviderImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public java.util.ArrayList<TechnoSupportEntity> getEntries() {
        final String _sql = "SELECT * FROM db_techno_support";
        // Room's pooled statement, with no arguments to bind; the finally block releases it and
        // closes the cursor even when a column lookup or mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _ctype = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Sized to the row count up front, so the list never grows while filling.
            final java.util.ArrayList<TechnoSupportEntity> _result = new java.util.ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new TechnoSupportEntity(_cursor.getLong(_cid), _cursor.getString(_cname), _cursor.getString(_ctype)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
