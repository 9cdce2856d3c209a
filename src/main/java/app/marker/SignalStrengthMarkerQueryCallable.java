package app.marker;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.SignalStrengthMarkerEntity;

import v1.t_2;

import x1.b_2;

public final class SignalStrengthMarkerQueryCallable implements Callable {
    public final SignalStrengthMarkerDaoImpl dao;
    public final t_2 statement;

    public SignalStrengthMarkerQueryCallable(final SignalStrengthMarkerDaoImpl dao, final t_2 statement) {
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
        // statement is released only in finalize, not here, so call() can run more than once.
        final Cursor query = dao.database.m(statement);
        try {
            // Positions are looked up by name once, before the loop, so column order from SELECT *
            // doesn't matter.
            final int columnIndexOrThrow = b_2.a(query, "id");
            final int columnIndexOrThrow2 = b_2.a(query, "lon");
            final int columnIndexOrThrow3 = b_2.a(query, "lat");
            final int columnIndexOrThrow4 = b_2.a(query, "network_type");
            final int columnIndexOrThrow5 = b_2.a(query, "cell_network_type");
            final int columnIndexOrThrow6 = b_2.a(query, "asu");
            // An empty table gives an empty list, never null.
            final ArrayList arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // isNull is checked first so a NULL id stays null instead of being read as a
                // number.
                arrayList.add(new SignalStrengthMarkerEntity(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.getFloat(columnIndexOrThrow2), query.getFloat(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
