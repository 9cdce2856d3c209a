/*
 * Room database implementation for three marker tables (path, signal strength and cell), each
 * holding lon/lat coordinates with a non-unique lon-lat index. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates these tables for schema
 * version 2, and stores an identity hash in room_master_table. The invalidation tracker watches
 * the same three table names. Each of the three DAO accessors lazily builds one DAO bound to this
 * database, using double-checked locking on a volatile field. clearAllTables empties every table
 * in one transaction, then checkpoints the log and vacuums.
 */
package tool.android.module.data.data.markers;

import android.content.Context;

import app.marker.CellMarkerDao;
import app.marker.CellMarkerDaoImpl;
import app.marker.PathMarkerDao;
import app.marker.PathMarkerDaoImpl;
import app.marker.SignalStrengthMarkerDao;
import app.marker.SignalStrengthMarkerDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * mCallbacks, mDatabase and the transaction helpers used below are inherited, not declared here.
 */
public final class MarkersDb_Impl extends MarkersDb {
  /**
   * Filled on the first call to markerCategoryDao. It is volatile so that a thread reading it
   * non-null outside the lock sees a fully built instance.
   */
  public volatile PathMarkerDaoImpl pathMarkerDao;

  /**
   * Filled on the first call to markerLinkDao and guarded the same way.
   */
  public volatile SignalStrengthMarkerDaoImpl signalMarkerDao;

  /**
   * Filled on the first call to markerDao and guarded the same way.
   */
  public volatile CellMarkerDaoImpl cellMarkerDao;

  /**
   * Queries observing any of the three listed tables are notified when writes change them.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE TABLE statements in createAllTables() and the names checked in
    // onValidateSchema(). Both maps are empty, so there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_path_marker","db_signal_strength_marker","db_cell_marker");
  }

  /**
   * Wires the schema delegate and two hash strings into a RoomOpenHelper. RoomOpenHelper checks
   * the first hash against the one stored in room_master_table. The configured factory then builds
   * the SQLite helper around that callback.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Creates, drops and validates the marker tables of schema version 2
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // IF NOT EXISTS makes each statement a no-op for objects already present. Every table gets
      // an AUTOINCREMENT id and a (lon, lat) index that must match the index checked in
      // onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_path_marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lon` REAL NOT NULL, `lat` REAL NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_path_marker_lon_lat` ON `db_path_marker` (`lon`, `lat`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_signal_strength_marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `network_type` INTEGER NOT NULL, `cell_network_type` INTEGER NOT NULL, `asu` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_signal_strength_marker_lon_lat` ON `db_signal_strength_marker` (`lon`, `lat`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_cell_marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `mnc` INTEGER NOT NULL, `cell_network_type` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_cell_marker_lon_lat` ON `db_cell_marker` (`lon`, `lat`)");
        // The hash is always written to row 42. INSERT OR REPLACE overwrites any earlier row
        // there, and the value must equal the first hash passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3f316b7e4135759136b53af0318bd46')");
      }

      // Indices go with their tables, and room_master_table is left in place. Registered callbacks
      // are then told that data was destroyed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `db_path_marker`");
        _db.execSQL("DROP TABLE IF EXISTS `db_signal_strength_marker`");
        _db.execSQL("DROP TABLE IF EXISTS `db_cell_marker`");
        // mCallbacks may be null, so each notification loop here and below is guarded.
        if (MarkersDb_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so callbacks added to mCallbacks during the loop are not
          // visited.
          for (int _i = 0, _size = MarkersDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MarkersDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies callbacks of creation. The tables themselves are made in createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (MarkersDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MarkersDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MarkersDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker starts and before any callback gets onOpen, so both run after the field
        // holds this connection.
        MarkersDb_Impl.this.mDatabase = _db;
        MarkersDb_Impl.this.internalInitInvalidationTracker(_db);
        if (MarkersDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MarkersDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MarkersDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any full-text-search sync triggers present before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time by building the expected TableInfo and comparing it with
      // what TableInfo.read finds. The first mismatch returns a failed result naming the table,
      // its entity class and both descriptions, and later tables are not checked. Only when all
      // three match is a valid result returned.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDbPathMarker = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, not-null flag, primary key position (1 for id, 0 for the
        // rest), default and origin. id is not marked not-null because its CREATE statement gives
        // it no NOT NULL.
        _columnsDbPathMarker.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPathMarker.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPathMarker.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so a table that has any fails the check.
        final HashSet _foreignKeysDbPathMarker = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDbPathMarker = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE INDEX in createAllTables: non-unique, lon then lat, both
        // ascending. A renamed or reordered index fails validation.
        _indicesDbPathMarker.add(new TableInfo.Index("index_db_path_marker_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDbPathMarker = new TableInfo("db_path_marker", _columnsDbPathMarker, _foreignKeysDbPathMarker, _indicesDbPathMarker);
        // Reads the live columns, foreign keys and indices of the table for the comparison.
        final TableInfo _existingDbPathMarker = TableInfo.read(_db, "db_path_marker");
        if (!_infoDbPathMarker.equals(_existingDbPathMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "db_path_marker(tool.android.module.data.data.markers.entity.PathMarkerEntity).\n"
                  + " Expected:\n" + _infoDbPathMarker + "\n"
                  + " Found:\n" + _existingDbPathMarker);
        }
        // Same check for the signal-strength table with its six columns. network_type,
        // cell_network_type and asu are required integers.
        final HashMap<String, TableInfo.Column> _columnsDbSignalStrengthMarker = new HashMap<String, TableInfo.Column>(6);
        _columnsDbSignalStrengthMarker.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSignalStrengthMarker.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSignalStrengthMarker.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSignalStrengthMarker.put("network_type", new TableInfo.Column("network_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSignalStrengthMarker.put("cell_network_type", new TableInfo.Column("cell_network_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSignalStrengthMarker.put("asu", new TableInfo.Column("asu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbSignalStrengthMarker = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDbSignalStrengthMarker = new HashSet<TableInfo.Index>(1);
        _indicesDbSignalStrengthMarker.add(new TableInfo.Index("index_db_signal_strength_marker_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDbSignalStrengthMarker = new TableInfo("db_signal_strength_marker", _columnsDbSignalStrengthMarker, _foreignKeysDbSignalStrengthMarker, _indicesDbSignalStrengthMarker);
        final TableInfo _existingDbSignalStrengthMarker = TableInfo.read(_db, "db_signal_strength_marker");
        if (!_infoDbSignalStrengthMarker.equals(_existingDbSignalStrengthMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "db_signal_strength_marker(tool.android.module.data.data.markers.entity.SignalStrengthMarkerEntity).\n"
                  + " Expected:\n" + _infoDbSignalStrengthMarker + "\n"
                  + " Found:\n" + _existingDbSignalStrengthMarker);
        }
        // Cell table: eight columns, with cid, lac, mcc, mnc and cell_network_type all required
        // integers.
        final HashMap<String, TableInfo.Column> _columnsDbCellMarker = new HashMap<String, TableInfo.Column>(8);
        _columnsDbCellMarker.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCellMarker.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCellMarker.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCellMarker.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCellMarker.put("lac", new TableInfo.Column("lac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCellMarker.put("mcc", new TableInfo.Column("mcc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCellMarker.put("mnc", new TableInfo.Column("mnc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCellMarker.put("cell_network_type", new TableInfo.Column("cell_network_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbCellMarker = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDbCellMarker = new HashSet<TableInfo.Index>(1);
        _indicesDbCellMarker.add(new TableInfo.Index("index_db_cell_marker_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDbCellMarker = new TableInfo("db_cell_marker", _columnsDbCellMarker, _foreignKeysDbCellMarker, _indicesDbCellMarker);
        final TableInfo _existingDbCellMarker = TableInfo.read(_db, "db_cell_marker");
        if (!_infoDbCellMarker.equals(_existingDbCellMarker)) {
          return new RoomOpenHelper.ValidationResult(false, "db_cell_marker(tool.android.module.data.data.markers.entity.CellMarkerEntity).\n"
                  + " Expected:\n" + _infoDbCellMarker + "\n"
                  + " Found:\n" + _existingDbCellMarker);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c3f316b7e4135759136b53af0318bd46", "1fa7bf37ba644bdd37788306711ab0dc");
    // A null context is rejected before any helper is built. The name may be null, which SQLite
    // helpers treat as an in-memory database.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Packs the context, name and open callback for the factory. The callback then drives
    // creation, migration, validation and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto migrations are declared, so the spec map goes unused and an empty list is returned.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * No auto-migration spec classes are required, so a new empty set is returned.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Each of the three DAO interfaces maps to an empty list, meaning none needs a type converter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoMap.put(PathMarkerDao.class, Collections.<Class<?>>emptyList());
    _daoMap.put(SignalStrengthMarkerDao.class, Collections.<Class<?>>emptyList());
    _daoMap.put(CellMarkerDao.class, Collections.<Class<?>>emptyList());
    return _daoMap;
  }

  /**
   * Deletes rows instead of dropping tables, so the schema and the stored identity hash stay
   * intact.
   */
  @Override
  public void clearAllTables() {
    // Rejects a main-thread call unless the configuration allows main-thread queries, since the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `db_path_marker`");
      _db.execSQL("DELETE FROM `db_signal_strength_marker`");
      _db.execSQL("DELETE FROM `db_cell_marker`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. A full WAL checkpoint writes the log back into the main
      // file, and the cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction, such
      // as one wrapping this call, is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the cell DAO. The unlocked read serves the common case, and the re-check inside the
   * lock stops two threads that both saw null from building two instances.
   */
  @Override
  public CellMarkerDao markerDao() {
    if (cellMarkerDao != null) {
      return cellMarkerDao;
    } else {
      synchronized(this) {
        if(cellMarkerDao == null) {
          cellMarkerDao = new CellMarkerDaoImpl(this);
        }
        return cellMarkerDao;
      }
    }
  }

  /**
   * Same lazy pattern, here returning the path DAO.
   */
  @Override
  public PathMarkerDao markerCategoryDao() {
    if (pathMarkerDao != null) {
      return pathMarkerDao;
    } else {
      synchronized(this) {
        if(pathMarkerDao == null) {
          pathMarkerDao = new PathMarkerDaoImpl(this);
        }
        return pathMarkerDao;
      }
    }
  }

  /**
   * Same lazy pattern, here returning the signal-strength DAO.
   */
  @Override
  public SignalStrengthMarkerDao markerLinkDao() {
    if (signalMarkerDao != null) {
      return signalMarkerDao;
    } else {
      synchronized(this) {
        if(signalMarkerDao == null) {
          signalMarkerDao = new SignalStrengthMarkerDaoImpl(this);
        }
        return signalMarkerDao;
      }
    }
  }
}
