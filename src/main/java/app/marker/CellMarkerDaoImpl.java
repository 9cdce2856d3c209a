/*
 * Reads, clears and inserts rows of the db_cell_marker table through one Room database. getAll and
 * deleteAll return RxJava Singles that do no work until subscribed, and hand it to
 * CellMarkerQueryCallable and DeleteCellMarkersCallable. Those callables read this object's
 * database and delete adapter fields. insert is a suspending call that runs the insert adapter
 * between beginTransaction and endTransaction.
 */
package app.marker;

import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import entity.CellMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import io.reactivex.Single;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class CellMarkerDaoImpl implements CellMarkerDao {
    public final RoomDatabase database;
    public final CellMarkerInsertAdapter cellInsertAdapter;
    public final CellMarkerDeleteAdapter cellDeleteAdapter;

    public CellMarkerDaoImpl(final MarkersDb database) {
        super();
        this.database = database;
        // Both adapters are built on the same database object stored above, which is the one the
        // query and delete callables reach through this DAO.
        cellInsertAdapter = new CellMarkerInsertAdapter(database);
        cellDeleteAdapter = new CellMarkerDeleteAdapter(database);
    }

    @Override
    public final Single getAll() {
        // The SQL has no placeholders, hence 0 bind arguments; the query object is not released
        // here but passed on to the callable.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM db_cell_marker", 0);
        return Single.fromCallable(new CellMarkerQueryCallable(this, statement));
    }

    @Override
    public final Single deleteAll() {
        return Single.fromCallable(new DeleteCellMarkersCallable(this));
    }

    @Override
    public final Object insert(final CellMarkerEntity entity, final Continuation<? super Unit> continuation) {
        final RoomDatabase database = this.database;
        // Inserts the marker inside a transaction
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                CellMarkerDaoImpl.this.database.beginTransaction();
                try {
                    CellMarkerDaoImpl.this.cellInsertAdapter.insert(entity);
                    // setTransactionSuccessful() is reached only if the insert returns normally.
                    // endTransaction() sits in finally, so a throw from insert() still passes
                    // through it before it propagates.
                    CellMarkerDaoImpl.this.database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value handed back through the continuation, matching
                    // its Unit result type.
                    return Unit.INSTANCE;
                } finally {
                    CellMarkerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
