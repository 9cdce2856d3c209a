package app.marker;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteSignalStrengthMarkersCallable implements Callable {
    public final SignalStrengthMarkerDaoImpl dao;

    public DeleteSignalStrengthMarkersCallable(final SignalStrengthMarkerDaoImpl dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        final SupportSQLiteStatement acquire = dao.signalDeleteAdapter.acquire();
        dao.database.beginTransaction();
        final Integer i;
        try {
            i = acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Both cleanups are in finally, so they run even if the delete or the commit throws, and then
            // nothing is returned.
            dao.database.endTransaction();
            dao.signalDeleteAdapter.release(acquire);
        }
        return i;
    }
}
