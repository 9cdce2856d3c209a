/*
 * Reads, clears and inserts rows of db_signal_strength_marker, each holding a coordinate pair plus
 * network type, cell network type and asu values. getAll and deleteAll return RxJava Singles that
 * do no work until subscribed and delegate to SignalStrengthMarkerQueryCallable and
 * DeleteSignalStrengthMarkersCallable. Those callables reach back into this DAO's database and
 * signalDeleteAdapter fields. insert is a suspending call that wraps the insert adapter in a
 * transaction.
 */
package app.marker;

import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import entity.SignalStrengthMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import io.reactivex.Single;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class SignalStrengthMarkerDaoImpl implements SignalStrengthMarkerDao {
    public final RoomDatabase database;
    public final SignalStrengthMarkerInsertAdapter signalInsertAdapter;
    public final SignalStrengthMarkerDeleteAdapter signalDeleteAdapter;

    public SignalStrengthMarkerDaoImpl(final MarkersDb database) {
        super();
        this.database = database;
        // The adapters are created against the same database stored above, so every read, insert
        // and delete goes through one RoomDatabase.
        signalInsertAdapter = new SignalStrengthMarkerInsertAdapter(database);
        signalDeleteAdapter = new SignalStrengthMarkerDeleteAdapter(database);
    }

    @Override
    public final Single getAll() {
        // With no placeholders in the SQL, the argument count is 0; the callable takes over this
        // query object and releases it later.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM db_signal_strength_marker", 0);
        return Single.fromCallable(new SignalStrengthMarkerQueryCallable(this, statement));
    }

    @Override
    public final Single deleteAll() {
        return Single.fromCallable(new DeleteSignalStrengthMarkersCallable(this));
    }

    @Override
    public final Object insert(final SignalStrengthMarkerEntity entity, final Continuation<? super Unit> continuation) {
        final RoomDatabase database = this.database;
        // Inserts the marker inside a transaction
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // A throw from insert skips setTransactionSuccessful, and endTransaction in
                // finally closes the transaction without marking it successful.
                SignalStrengthMarkerDaoImpl.this.database.beginTransaction();
                try {
                    SignalStrengthMarkerDaoImpl.this.signalInsertAdapter.insert(entity);
                    // setTransactionSuccessful() is reached only if the insert returns normally.
                    // endTransaction() sits in finally, so a throw from insert() still passes
                    // through it before it propagates.
                    SignalStrengthMarkerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SignalStrengthMarkerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
