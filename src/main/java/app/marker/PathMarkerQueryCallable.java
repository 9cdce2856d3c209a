/*
 * Runs the SELECT from PathMarkerDaoImpl.getAll and maps each row to a PathMarkerEntity, returning
 * the list in cursor order.
 */
package app.marker;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.PathMarkerEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class PathMarkerQueryCallable implements Callable {
    public final PathMarkerDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public PathMarkerQueryCallable(final PathMarkerDaoImpl dao, final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    // Hands the query back once this callable is collected
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() throws Exception {
        final Cursor query = dao.database.query(statement);
        try {
            // Name lookups throw if a column is missing, before any row is mapped.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lon");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lat");
            final ArrayList arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A NULL id becomes a null Long; lon and lat are read as floats, e.g. 12.5 gives
                // 12.5f.
                arrayList.add(new PathMarkerEntity(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.getFloat(columnIndexOrThrow2), query.getFloat(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if mapping throws.
            query.close();
        }
    }
}
