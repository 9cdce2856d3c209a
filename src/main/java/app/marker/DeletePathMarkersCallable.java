package app.marker;

import java.util.concurrent.Callable;

import z1.f_2;

public final class DeletePathMarkersCallable implements Callable {
    public final PathMarkerDaoImpl dao;

    public DeletePathMarkersCallable(final PathMarkerDaoImpl dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        final f_2 acquire = dao.pathDeleteAdapter.a();
        dao.database.c();
        final Integer i;
        try {
            i = acquire.x();
            dao.database.n();
        } finally {
            // Both cleanups are in finally, so they run even if x() or n() throws, and then
            // nothing is returned.
            dao.database.j();
            dao.pathDeleteAdapter.c(acquire);
        }
        return i;
    }
}
