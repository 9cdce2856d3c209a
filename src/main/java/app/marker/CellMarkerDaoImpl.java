package app.marker;

import java.util.concurrent.Callable;

import entity.CellMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import v1.t_2;
import v1.u_2;

public final class CellMarkerDaoImpl implements CellMarkerDao {
    public final v1.r database;
    public final CellMarkerInsertAdapter cellInsertAdapter;
    public final CellMarkerDeleteAdapter cellDeleteAdapter;

    /**
     * Both adapters are built on the same database that is kept in the field.
     */
    public CellMarkerDaoImpl(final MarkersDb database) {
        super();
        this.database = database;
        cellInsertAdapter = new CellMarkerInsertAdapter(database);
        cellDeleteAdapter = new CellMarkerDeleteAdapter(database);
    }

    @Override
    public final ac.a_2 getCurrentState() {
        final t_2 statement = t_2.e(0, "SELECT * FROM db_cell_marker");
        return new ac.a_2<>(new u_2(new CellMarkerQueryCallable(this, statement)));
    }

    @Override
    public final ac.f_2 getEvents() {
        // The wrapped callable deletes every db_cell_marker row and reads none.
        return new ac.f_2<>(new DeleteCellMarkersCallable(this));
    }

    @Override
    public final Object handleRequest(final CellMarkerEntity entity, final nc.d_2<? super jc.n_2> continuation) {
        final v1.r database = this.database;
        // Inserts the marker inside a transaction
        return ha.a_2.a(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                CellMarkerDaoImpl.this.database.c();
                try {
                    CellMarkerDaoImpl.this.cellInsertAdapter.e(entity);
                    // n() is reached only if the insert returns normally. j() sits in finally, so
                    // a throw from e() still passes through j() before it propagates.
                    CellMarkerDaoImpl.this.database.n();
                    return jc.n_2.a;
                } finally {
                    CellMarkerDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
