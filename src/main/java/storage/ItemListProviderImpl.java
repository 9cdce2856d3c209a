/*
 * Reads every db_techno_data row through Room on the calling thread into a new list of
 * TechnoDataEntity. The list is unordered, since the query has no ORDER BY, and an empty table
 * gives an empty list.
 */
package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.TechnoDataEntity;
import app.source.ItemListProvider;

/**
 * The technoDao of the offline database: every db_techno_data row.
 */
public final class ItemListProviderImpl implements ItemListProvider {
    private final RoomDatabase __db;

    public ItemListProviderImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public java.util.ArrayList<TechnoDataEntity> getItems() {
        final String _sql = "SELECT * FROM db_techno_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here when the call comes from inside a suspending transaction; this blocking
        // query has to run outside one.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _ctype = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cweight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final java.util.ArrayList<TechnoDataEntity> _result = new java.util.ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // weight is the one nullable column: isNull is checked first, so a NULL reaches
                // the entity as null instead of as a number read by getFloat.
                _result.add(new TechnoDataEntity(_cursor.getLong(_cid), _cursor.getString(_cname), _cursor.getString(_ctype), _cursor.isNull(_cweight) ? null : _cursor.getFloat(_cweight)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
