/*
 * Runs the SELECT from SignalStrengthMarkerDaoImpl.getAll and builds one
 * SignalStrengthMarkerEntity per cursor row, returned as a list in cursor order. This callable
 * keeps the query until finalize, so a second subscription reruns call() on the same statement.
 */
package app.marker;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.SignalStrengthMarkerEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class SignalStrengthMarkerQueryCallable implements Callable {
    public final SignalStrengthMarkerDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SignalStrengthMarkerQueryCallable(final SignalStrengthMarkerDaoImpl dao, final RoomSQLiteQuery statement) {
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
            // All six indexes are found by name before the loop; a missing column throws before
            // any row is read.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lon");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lat");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "network_type");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "cell_network_type");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "asu");
            // Presized to the row count; an empty table gives an empty list.
            final ArrayList arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Only id is checked for NULL: a row (NULL, 12.5, 3.0, …) yields id null, lon
                // 12.5f, lat 3.0f, and network type, cell network type and asu are read as ints.
                arrayList.add(new SignalStrengthMarkerEntity(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.getFloat(columnIndexOrThrow2), query.getFloat(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
