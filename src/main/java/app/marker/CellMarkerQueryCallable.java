/*
 * Runs the SELECT built by CellMarkerDaoImpl.getAll and turns each cursor row into a
 * CellMarkerEntity, returned as a list in cursor order. The query object belongs to this callable
 * until finalize, so each subscription to the Single calls call() again on the same statement.
 */
package app.marker;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.CellMarkerEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class CellMarkerQueryCallable implements Callable {
    public final CellMarkerDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CellMarkerQueryCallable(final CellMarkerDaoImpl dao, final RoomSQLiteQuery statement) {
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
            // Indexes are looked up by name once, before the loop; a column absent from the result
            // throws here, before any row is read.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lon");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lat");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cid");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "lac");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "mcc");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "mnc");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "cell_network_type");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            final ArrayList arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Only id gets a null check: a row (NULL, 12.5, 3.0, …) gives an entity with id
                // null, lon 12.5f and lat 3.0f, while the five cell fields are read as ints.
                arrayList.add(new CellMarkerEntity(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.getFloat(columnIndexOrThrow2), query.getFloat(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when a lookup or constructor throws.
            query.close();
        }
    }
}
