package tool.android.module.data.data.markers;

import android.content.Context;

import marker.CellMarkerDao;
import app.marker.CellMarkerDaoImpl;
import marker.PathMarkerDao;
import app.marker.PathMarkerDaoImpl;
import marker.SignalStrengthMarkerDao;
import app.marker.SignalStrengthMarkerDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v1.f_2;
import v1.k_2;
import v1.s_2;

/**
 * Holds one lazily created instance of each marker DAO and builds the open helper for the three
 * marker tables.
 */
public final class MarkersDb_Impl extends MarkersDb {
  /**
   * volatile lets the unlocked first read in the DAO accessors see a fully constructed instance or
   * null.
   */
  public volatile PathMarkerDaoImpl pathMarkerDao;

  public volatile SignalStrengthMarkerDaoImpl signalMarkerDao;

  public volatile CellMarkerDaoImpl cellMarkerDao;

  @Override
  public k_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE TABLE statements in a() and the names checked in
    // g(). Both maps are empty, so there are no shadow tables or views.
    return new k_2(this, _shadowTablesMap, _viewTables, "db_path_marker","db_signal_strength_marker","db_cell_marker");
  }

  @Override
  public z1.c_2 e(f_2 configuration) {
    // Creates, drops and validates the marker tables of schema version 2
    final s_2 _openCallback = new s_2(configuration, new s_2.a_2(2) {
      @Override
      public void a(a2.a_2 _db) {
        // IF NOT EXISTS lets these statements run on a database that already has the tables
        // without failing. Each table gets an index on (lon, lat).
        _db.s("CREATE TABLE IF NOT EXISTS `db_path_marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lon` REAL NOT NULL, `lat` REAL NOT NULL)");
        _db.s("CREATE INDEX IF NOT EXISTS `index_db_path_marker_lon_lat` ON `db_path_marker` (`lon`, `lat`)");
        _db.s("CREATE TABLE IF NOT EXISTS `db_signal_strength_marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `network_type` INTEGER NOT NULL, `cell_network_type` INTEGER NOT NULL, `asu` INTEGER NOT NULL)");
        _db.s("CREATE INDEX IF NOT EXISTS `index_db_signal_strength_marker_lon_lat` ON `db_signal_strength_marker` (`lon`, `lat`)");
        _db.s("CREATE TABLE IF NOT EXISTS `db_cell_marker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `mnc` INTEGER NOT NULL, `cell_network_type` INTEGER NOT NULL)");
        _db.s("CREATE INDEX IF NOT EXISTS `index_db_cell_marker_lon_lat` ON `db_cell_marker` (`lon`, `lat`)");
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed after the callback below. A schema change
        // needs both updated together.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3f316b7e4135759136b53af0318bd46')");
      }

      @Override
      public void b(a2.a_2 _db) {
        // No table declares foreign keys, so the drop order does not matter.
        _db.s("DROP TABLE IF EXISTS `db_path_marker`");
        _db.s("DROP TABLE IF EXISTS `db_signal_strength_marker`");
        _db.s("DROP TABLE IF EXISTS `db_cell_marker`");
        if (MarkersDb_Impl.this.g != null) {
          // The size is read once before the loop, so entries added to g during the loop are not
          // visited.
          for (int _i = 0, _size = MarkersDb_Impl.this.g.size(); _i < _size; _i++) {
            MarkersDb_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(a2.a_2 _db) {
        if (MarkersDb_Impl.this.g != null) {
          for (int _i = 0, _size = MarkersDb_Impl.this.g.size(); _i < _size; _i++) {
            MarkersDb_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(a2.a_2 _db) {
        // a is stored before k runs and before any entry of g gets c, so both run after the field
        // holds this connection.
        MarkersDb_Impl.this.a = _db;
        MarkersDb_Impl.this.k(_db);
        if (MarkersDb_Impl.this.g != null) {
          for (int _i = 0, _size = MarkersDb_Impl.this.g.size(); _i < _size; _i++) {
            MarkersDb_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(a2.a_2 _db) {
        x1.c_2.a(_db);
      }

      @Override
      public void e() {
      }

      @Override
      public s_2.b_2 g(a2.a_2 _db) {
        final HashMap<String, x1.d_2.a_2> _columnsDbPathMarker = new HashMap<String, x1.d_2.a_2>(3);
        // Only id gets 1 and false here. It is the one PRIMARY KEY column and the one without NOT
        // NULL, so these flags must track the CREATE statements.
        _columnsDbPathMarker.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, false, 1));
        _columnsDbPathMarker.put("lon", new x1.d_2.a_2(0, "lon", "REAL", null, true, 1));
        _columnsDbPathMarker.put("lat", new x1.d_2.a_2(0, "lat", "REAL", null, true, 1));
        // Empty because no marker table declares foreign keys.
        final HashSet _foreignKeysDbPathMarker = new HashSet<>(0);
        final HashSet<x1.d_2.d_3> _indicesDbPathMarker = new HashSet<x1.d_2.d_3>(1);
        // The index name and the column order (lon, lat) must match the CREATE INDEX statement
        // exactly, or the comparison fails.
        _indicesDbPathMarker.add(new x1.d_2.d_3("index_db_path_marker_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final x1.d_2 _infoDbPathMarker = new x1.d_2("db_path_marker", _columnsDbPathMarker, _foreignKeysDbPathMarker, _indicesDbPathMarker);
        final x1.d_2 _existingDbPathMarker = x1.d_2.a(_db, "db_path_marker");
        if (!_infoDbPathMarker.equals(_existingDbPathMarker)) {
          return new s_2.b_2(false, "db_path_marker(tool.android.module.data.data.markers.entity.PathMarkerEntity).\n"
                  + " Expected:\n" + _infoDbPathMarker + "\n"
                  + " Found:\n" + _existingDbPathMarker);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbSignalStrengthMarker = new HashMap<String, x1.d_2.a_2>(6);
        _columnsDbSignalStrengthMarker.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, false, 1));
        _columnsDbSignalStrengthMarker.put("lon", new x1.d_2.a_2(0, "lon", "REAL", null, true, 1));
        _columnsDbSignalStrengthMarker.put("lat", new x1.d_2.a_2(0, "lat", "REAL", null, true, 1));
        _columnsDbSignalStrengthMarker.put("network_type", new x1.d_2.a_2(0, "network_type", "INTEGER", null, true, 1));
        _columnsDbSignalStrengthMarker.put("cell_network_type", new x1.d_2.a_2(0, "cell_network_type", "INTEGER", null, true, 1));
        _columnsDbSignalStrengthMarker.put("asu", new x1.d_2.a_2(0, "asu", "INTEGER", null, true, 1));
        final HashSet _foreignKeysDbSignalStrengthMarker = new HashSet<>(0);
        final HashSet<x1.d_2.d_3> _indicesDbSignalStrengthMarker = new HashSet<x1.d_2.d_3>(1);
        _indicesDbSignalStrengthMarker.add(new x1.d_2.d_3("index_db_signal_strength_marker_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final x1.d_2 _infoDbSignalStrengthMarker = new x1.d_2("db_signal_strength_marker", _columnsDbSignalStrengthMarker, _foreignKeysDbSignalStrengthMarker, _indicesDbSignalStrengthMarker);
        final x1.d_2 _existingDbSignalStrengthMarker = x1.d_2.a(_db, "db_signal_strength_marker");
        if (!_infoDbSignalStrengthMarker.equals(_existingDbSignalStrengthMarker)) {
          return new s_2.b_2(false, "db_signal_strength_marker(tool.android.module.data.data.markers.entity.SignalStrengthMarkerEntity).\n"
                  + " Expected:\n" + _infoDbSignalStrengthMarker + "\n"
                  + " Found:\n" + _existingDbSignalStrengthMarker);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbCellMarker = new HashMap<String, x1.d_2.a_2>(8);
        _columnsDbCellMarker.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, false, 1));
        _columnsDbCellMarker.put("lon", new x1.d_2.a_2(0, "lon", "REAL", null, true, 1));
        _columnsDbCellMarker.put("lat", new x1.d_2.a_2(0, "lat", "REAL", null, true, 1));
        _columnsDbCellMarker.put("cid", new x1.d_2.a_2(0, "cid", "INTEGER", null, true, 1));
        _columnsDbCellMarker.put("lac", new x1.d_2.a_2(0, "lac", "INTEGER", null, true, 1));
        _columnsDbCellMarker.put("mcc", new x1.d_2.a_2(0, "mcc", "INTEGER", null, true, 1));
        _columnsDbCellMarker.put("mnc", new x1.d_2.a_2(0, "mnc", "INTEGER", null, true, 1));
        _columnsDbCellMarker.put("cell_network_type", new x1.d_2.a_2(0, "cell_network_type", "INTEGER", null, true, 1));
        final HashSet _foreignKeysDbCellMarker = new HashSet<>(0);
        final HashSet<x1.d_2.d_3> _indicesDbCellMarker = new HashSet<x1.d_2.d_3>(1);
        _indicesDbCellMarker.add(new x1.d_2.d_3("index_db_cell_marker_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final x1.d_2 _infoDbCellMarker = new x1.d_2("db_cell_marker", _columnsDbCellMarker, _foreignKeysDbCellMarker, _indicesDbCellMarker);
        final x1.d_2 _existingDbCellMarker = x1.d_2.a(_db, "db_cell_marker");
        if (!_infoDbCellMarker.equals(_existingDbCellMarker)) {
          return new s_2.b_2(false, "db_cell_marker(tool.android.module.data.data.markers.entity.CellMarkerEntity).\n"
                  + " Expected:\n" + _infoDbCellMarker + "\n"
                  + " Found:\n" + _existingDbCellMarker);
        }
        // Reached only when all three tables match. The message is then null.
        return new s_2.b_2(true, null);
      }
    }, "c3f316b7e4135759136b53af0318bd46", "1fa7bf37ba644bdd37788306711ab0dc");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The open callback is already built by this point. A null context still stops creation of the
    // helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final z1.c_2.b_2 _sqliteConfig = new z1.c_2.b_2(_context, _name, _openCallback, false);
    final z1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<w1.b_2> f() {
    // No migrations are supplied, and the returned list is fixed-size.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends w1.a_2>> g() {
    // A new empty set is returned on each call.
    final HashSet<Class<? extends w1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends w1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    // Each DAO interface maps to an empty list, and a new map is built on each call.
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoMap.put(PathMarkerDao.class, Collections.<Class<?>>emptyList());
    _daoMap.put(SignalStrengthMarkerDao.class, Collections.<Class<?>>emptyList());
    _daoMap.put(CellMarkerDao.class, Collections.<Class<?>>emptyList());
    return _daoMap;
  }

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
