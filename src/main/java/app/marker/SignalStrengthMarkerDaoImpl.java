package app.marker;

import java.util.concurrent.Callable;

import entity.SignalStrengthMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import v1.t_2;
import v1.u_2;

public final class SignalStrengthMarkerDaoImpl implements SignalStrengthMarkerDao {
    public final v1.r database;
    public final SignalStrengthMarkerInsertAdapter signalInsertAdapter;
    public final SignalStrengthMarkerDeleteAdapter signalDeleteAdapter;

    public SignalStrengthMarkerDaoImpl(final MarkersDb database) {
        super();
        this.database = database;
        // Both adapters are built on the same database that is kept in the field.
        signalInsertAdapter = new SignalStrengthMarkerInsertAdapter(database);
        signalDeleteAdapter = new SignalStrengthMarkerDeleteAdapter(database);
    }

    @Override
    public final ac.a_2 getState() {
        final t_2 statement = t_2.e(0, "SELECT * FROM db_signal_strength_marker");
        return new ac.a_2<>(new u_2(new SignalStrengthMarkerQueryCallable(this, statement)));
    }

    @Override
    public final ac.f_2 getUpdates() {
        // The wrapped callable deletes every db_signal_strength_marker row and reads none.
        return new ac.f_2<>(new DeleteSignalStrengthMarkersCallable(this));
    }

    @Override
    public final Object handleCommand(final SignalStrengthMarkerEntity entity, final nc.d_2<? super jc.n_2> continuation) {
        final v1.r database = this.database;
        // Inserts the marker inside a transaction
        return ha.a_2.a(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                SignalStrengthMarkerDaoImpl.this.database.c();
                try {
                    SignalStrengthMarkerDaoImpl.this.signalInsertAdapter.e(entity);
                    // n() is reached only if the insert returns normally. j() sits in finally, so
                    // a throw from e() still passes through j() before it propagates to the
                    // caller.
                    SignalStrengthMarkerDaoImpl.this.database.n();
                    return jc.n_2.a;
                } finally {
                    SignalStrengthMarkerDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
