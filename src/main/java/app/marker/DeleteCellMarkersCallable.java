package app.marker;

import java.util.concurrent.Callable;

import z1.f_2;

public final class DeleteCellMarkersCallable implements Callable {
    public final CellMarkerDaoImpl dao;

    public DeleteCellMarkersCallable(final CellMarkerDaoImpl dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        final f_2 acquire = dao.cellDeleteAdapter.a();
        dao.database.c();
        final Integer i;
        try {
            i = acquire.x();
            dao.database.n();
        } finally {
            // Both cleanups are in finally, so they run even if x() or n() throws, and then
            // nothing is returned.
            dao.database.j();
            dao.cellDeleteAdapter.c(acquire);
        }
        return i;
    }
}
