package app.marker;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletePathMarkersCallable implements Callable {
    public final PathMarkerDaoImpl dao;

    public DeletePathMarkersCallable(final PathMarkerDaoImpl dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        final SupportSQLiteStatement acquire = dao.pathDeleteAdapter.acquire();
        dao.database.beginTransaction();
        final Integer i;
        try {
            i = acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Both cleanups are in finally, so they run even if the delete or the commit throws, and then
            // nothing is returned.
            dao.database.endTransaction();
            dao.pathDeleteAdapter.release(acquire);
        }
        return i;
    }
}
