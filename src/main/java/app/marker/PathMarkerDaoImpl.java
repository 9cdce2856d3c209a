/*
 * Reads, clears and inserts rows of the db_path_marker table, which holds only an id and a
 * coordinate pair. getAll and deleteAll wrap PathMarkerQueryCallable and DeletePathMarkersCallable
 * in RxJava Singles that do no work until subscribed. Those callables use this DAO's database and
 * pathDeleteAdapter. insert runs the insert adapter in a transaction from a suspending call.
 */
package app.marker;

import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import entity.PathMarkerEntity;

import tool.android.module.data.data.markers.MarkersDb;

import io.reactivex.Single;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PathMarkerDaoImpl implements PathMarkerDao {
    public final RoomDatabase database;
    public final PathMarkerInsertAdapter pathInsertAdapter;
    public final PathMarkerDeleteAdapter pathDeleteAdapter;

    public PathMarkerDaoImpl(final MarkersDb database) {
        super();
        this.database = database;
        // Both adapters share the database stored above, so inserts, deletes and queries all go
        // through one RoomDatabase.
        pathInsertAdapter = new PathMarkerInsertAdapter(database);
        pathDeleteAdapter = new PathMarkerDeleteAdapter(database);
    }

    @Override
    public final Single deleteAll() {
        return Single.fromCallable(new DeletePathMarkersCallable(this));
    }

    @Override
    public final Single getAll() {
        // No bind arguments are needed, so the count is 0; releasing the query is left to the
        // callable that takes it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM db_path_marker", 0);
        return Single.fromCallable(new PathMarkerQueryCallable(this, statement));
    }

    @Override
    public final Object insert(final PathMarkerEntity entity, final Continuation<? super Unit> continuation) {
        final RoomDatabase database = this.database;
        // Inserts the marker inside a transaction
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally ends the transaction without marking it successful.
                PathMarkerDaoImpl.this.database.beginTransaction();
                try {
                    PathMarkerDaoImpl.this.pathInsertAdapter.insert(entity);
                    // setTransactionSuccessful() is reached only if the insert returns normally.
                    // endTransaction() sits in finally, so a throw from insert() still passes
                    // through it before it propagates.
                    PathMarkerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PathMarkerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
