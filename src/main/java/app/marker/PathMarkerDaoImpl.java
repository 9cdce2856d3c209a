package app.marker;

import java.util.concurrent.Callable;

import entity.PathMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import v1.t_2;
import v1.u_2;

public final class PathMarkerDaoImpl implements PathMarkerDao {
    public final v1.r database;
    public final PathMarkerInsertAdapter pathInsertAdapter;
    public final PathMarkerDeleteAdapter pathDeleteAdapter;

    public PathMarkerDaoImpl(final MarkersDb database) {
        super();
        this.database = database;
        // Both adapters are built on the same database that is kept in the field.
        pathInsertAdapter = new PathMarkerInsertAdapter(database);
        pathDeleteAdapter = new PathMarkerDeleteAdapter(database);
    }

    @Override
    public final ac.f_2 getUpdates() {
        // The wrapped callable deletes every db_path_marker row and reads none.
        return new ac.f_2<>(new DeletePathMarkersCallable(this));
    }

    @Override
    public final ac.a_2 getState() {
        final t_2 statement = t_2.e(0, "SELECT * FROM db_path_marker");
        return new ac.a_2<>(new u_2(new PathMarkerQueryCallable(this, statement)));
    }

    @Override
    public final Object handleUpdate(final PathMarkerEntity entity, final nc.d_2<? super jc.n_2> continuation) {
        final v1.r database = this.database;
        // Inserts the marker inside a transaction
        return ha.a_2.a(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                PathMarkerDaoImpl.this.database.c();
                try {
                    PathMarkerDaoImpl.this.pathInsertAdapter.e(entity);
                    // n() is reached only if the insert returns normally. j() sits in finally, so
                    // a throw from e() still passes through j() before it propagates.
                    PathMarkerDaoImpl.this.database.n();
                    return jc.n_2.a;
                } finally {
                    PathMarkerDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
