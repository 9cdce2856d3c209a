/*
 * Implements the Room database over eight tables: db_status, db_zone, db_operator,
 * db_operator_per_zone, db_techno_support, db_techno_data, db_support and db_support_infos.
 * createOpenHelper wraps a delegate that creates, drops and checks these tables, and that forwards
 * open, create and destructive-migration events to the callbacks registered on the base class. The
 * configuration's factory turns that delegate into the SupportSQLiteOpenHelper used for every
 * later query. createInvalidationTracker watches the same eight tables, so observers hear of
 * writes to them. clearAllTables empties all of them, and six accessor methods each build one DAO
 * implementation on first use and then share it.
 */
package tool.android.module.data.data.reseauxmobiles.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.source.EntryListProvider;
import app.source.IndexedSource;
import app.source.ItemListProvider;
import app.source.ItemSource;
import app.source.Lookup;
import app.source.StatusHolder;

import storage.EntryListProviderImpl;
import storage.IndexedSourceImpl;
import storage.ItemListProviderImpl;
import storage.ItemSourceImpl;
import storage.LookupImpl;
import storage.StatusHolderImpl;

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
 * Implements the abstract accessors of ReseauxMobilesDb near the end of the class. It also uses
 * base-class state such as mCallbacks and mDatabase, which the delegate below reads and writes.
 */
public final class ReseauxMobilesDb_Impl extends ReseauxMobilesDb {
  /**
   * Each of these six fields is empty until its accessor first runs and then holds one DAO for the
   * life of this instance. They are volatile so that the unlocked null check in the accessors sees
   * only a fully built object. Field names do not all match their accessors: for example,
   * operatorPerZoneDao backs simDao().
   */
  public volatile StatusHolderImpl statusDao;

  public volatile IndexedSourceImpl technoSupportDao;

  public volatile LookupImpl operatorDao;

  public volatile ItemSourceImpl operatorPerZoneDao;

  public volatile EntryListProviderImpl technoDataDao;

  public volatile ItemListProviderImpl supportDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has an FTS shadow table and no view is declared.
    // The tracker therefore watches only the tables named directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables that createAllTables makes, because the tracker watches
    // them by name. A table added to the schema but left out here would change without notifying
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_status", "db_zone",
        "db_operator", "db_operator_per_zone", "db_techno_support", "db_techno_data", "db_support",
        "db_support_infos");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the Delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file and runs migrations from the configuration when they differ. The
    // first string after the delegate is the same identity hash that createAllTables writes into
    // room_master_table. On open, the helper checks the stored hash against that value, so a
    // schema change needs both to be updated together.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // Each table is created with IF NOT EXISTS and is followed by an index on its key column.
        // This gives db_status, for example, both a primary key and a separate index_db_status_id
        // on id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_status` (`id` INTEGER NOT NULL, `min_client_version` INTEGER NOT NULL, `anfr_update` TEXT NOT NULL, `lfi_update` TEXT NOT NULL, `obs_update` TEXT NOT NULL, `offline_db_update` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_status_id` ON `db_status` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_zone` (`id` INTEGER NOT NULL, `desc` TEXT NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `zoom` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_zone_id` ON `db_zone` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_operator` (`id` INTEGER NOT NULL, `desc` TEXT NOT NULL, `color` TEXT NOT NULL, `logo` BLOB NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_operator_id` ON `db_operator` (`id`)");
        // The key columns are listed in this order: zone_id, operator_id, sim_id, network_id.
        // onValidateSchema expects primary-key positions 1 to 4 in exactly this order, so
        // reordering them here would make validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_operator_per_zone` (`zone_id` INTEGER NOT NULL, `operator_id` INTEGER NOT NULL, `sim_id` INTEGER NOT NULL, `network_id` INTEGER NOT NULL, `network_name` TEXT NOT NULL, PRIMARY KEY(`zone_id`, `operator_id`, `sim_id`, `network_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_operator_per_zone_zone_id` ON `db_operator_per_zone` (`zone_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_techno_support` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_techno_support_id` ON `db_techno_support` (`id`)");
        // weight is the only column in the schema without NOT NULL, which matches the notNull
        // false given for it in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_techno_data` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `weight` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_techno_data_id` ON `db_techno_data` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_support` (`id` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_support_id` ON `db_support` (`id`)");
        // This compound index orders lon before lat. A change to the column order must also be
        // made in the index list that onValidateSchema expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_support_lon_lat` ON `db_support` (`lon`, `lat`)");
        // active is part of the composite key, so the same sup_id, adm_id and techno_id can appear
        // in two rows if their active values differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_support_infos` (`sup_id` INTEGER NOT NULL, `adm_id` INTEGER NOT NULL, `techno_id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `azimuts` TEXT NOT NULL, PRIMARY KEY(`sup_id`, `adm_id`, `techno_id`, `active`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_support_infos_sup_id` ON `db_support_infos` (`sup_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_db_support_infos_adm_id_techno_id` ON `db_support_infos` (`adm_id`, `techno_id`)");
        // room_master_table holds one row with the fixed id 42. INSERT OR REPLACE overwrites that
        // row instead of adding a second one if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db9c7e2e452167f5265830d0a1508d7d')");
      }

      // Drops all eight tables, then passes db to each callback in mCallbacks when it is non-null. The size is
      // read once before the loop, so entries appended during the loop are not visited.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        // Every foreign-key set in onValidateSchema is empty, so no table references another. That
        // means the drops cannot fail on a dependency, whatever their order.
        db.execSQL("DROP TABLE IF EXISTS `db_status`");
        db.execSQL("DROP TABLE IF EXISTS `db_zone`");
        db.execSQL("DROP TABLE IF EXISTS `db_operator`");
        db.execSQL("DROP TABLE IF EXISTS `db_operator_per_zone`");
        db.execSQL("DROP TABLE IF EXISTS `db_techno_support`");
        db.execSQL("DROP TABLE IF EXISTS `db_techno_data`");
        db.execSQL("DROP TABLE IF EXISTS `db_support`");
        db.execSQL("DROP TABLE IF EXISTS `db_support_infos`");
        if (ReseauxMobilesDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ReseauxMobilesDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ReseauxMobilesDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls createAllTables before this method, so callbacks that receive db
      // already find every table in place. This method only forwards the event.
      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (ReseauxMobilesDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ReseauxMobilesDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ReseauxMobilesDb_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored in mDatabase before the invalidation tracker and the callbacks run, so anything they
        // reach through a already sees this database.
        ReseauxMobilesDb_Impl.this.mDatabase = db;
        // Tracking is set up on the opened connection before user callbacks run. Writes made
        // inside onOpen callbacks are then already tracked.
        ReseauxMobilesDb_Impl.this.internalInitInvalidationTracker(db);
        if (ReseauxMobilesDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ReseauxMobilesDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ReseauxMobilesDb_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step. It removes the synchronisation triggers that DBUtil
        // keeps for FTS tables, so a migration does not trip over them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked with the same pattern. First the expected columns, foreign keys
        // and indices are built, then the live table is read with TableInfo.read and the two are
        // compared. The map capacity equals the column count, six here. Each Column gives its
        // name, affinity, notNull flag, primary-key position (0 means not in the key) and default
        // value (none here).
        final HashMap<String, TableInfo.Column> _columnsDbStatus = new HashMap<String, TableInfo.Column>(6);
        _columnsDbStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStatus.put("min_client_version", new TableInfo.Column("min_client_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStatus.put("anfr_update", new TableInfo.Column("anfr_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStatus.put("lfi_update", new TableInfo.Column("lfi_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStatus.put("obs_update", new TableInfo.Column("obs_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStatus.put("offline_db_update", new TableInfo.Column("offline_db_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This set stays empty because the table has no foreign keys. The expected description
        // must match the file, which also has none.
        final HashSet _foreignKeysDbStatus = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbStatus = new HashSet<TableInfo.Index>(1);
        _indicesDbStatus.add(new TableInfo.Index("index_db_status_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDbStatus = new TableInfo("db_status", _columnsDbStatus, _foreignKeysDbStatus, _indicesDbStatus);
        final TableInfo _existingDbStatus = TableInfo.read(db, "db_status");
        // A mismatch in columns, foreign keys or indices returns false at once, so the tables
        // after the first mismatch are not checked. The message names the entity class and prints
        // both the expected and the found description to help locate the difference.
        if (!_infoDbStatus.equals(_existingDbStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "db_status(tool.android.module.data.data.reseauxmobiles.db.entity.StatusEntity).\n"
                  + " Expected:\n" + _infoDbStatus + "\n"
                  + " Found:\n" + _existingDbStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsDbZone = new HashMap<String, TableInfo.Column>(5);
        _columnsDbZone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbZone.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbZone.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbZone.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbZone.put("zoom", new TableInfo.Column("zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbZone = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbZone = new HashSet<TableInfo.Index>(1);
        _indicesDbZone.add(new TableInfo.Index("index_db_zone_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDbZone = new TableInfo("db_zone", _columnsDbZone, _foreignKeysDbZone, _indicesDbZone);
        final TableInfo _existingDbZone = TableInfo.read(db, "db_zone");
        if (!_infoDbZone.equals(_existingDbZone)) {
          return new RoomOpenHelper.ValidationResult(false, "db_zone(tool.android.module.data.data.reseauxmobiles.db.entity.ZoneEntity).\n"
                  + " Expected:\n" + _infoDbZone + "\n"
                  + " Found:\n" + _existingDbZone);
        }
        final HashMap<String, TableInfo.Column> _columnsDbOperator = new HashMap<String, TableInfo.Column>(4);
        _columnsDbOperator.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbOperator.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbOperator.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbOperator.put("logo", new TableInfo.Column("logo", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbOperator = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbOperator = new HashSet<TableInfo.Index>(1);
        _indicesDbOperator.add(new TableInfo.Index("index_db_operator_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDbOperator = new TableInfo("db_operator", _columnsDbOperator, _foreignKeysDbOperator, _indicesDbOperator);
        final TableInfo _existingDbOperator = TableInfo.read(db, "db_operator");
        if (!_infoDbOperator.equals(_existingDbOperator)) {
          return new RoomOpenHelper.ValidationResult(false, "db_operator(tool.android.module.data.data.reseauxmobiles.db.entity.OperatorEntity).\n"
                  + " Expected:\n" + _infoDbOperator + "\n"
                  + " Found:\n" + _existingDbOperator);
        }
        final HashMap<String, TableInfo.Column> _columnsDbOperatorPerZone = new HashMap<String, TableInfo.Column>(5);
        // The positions 1, 2, 3 and 4 follow the PRIMARY KEY order in createAllTables. For
        // example, swapping zone_id and operator_id in either place alone makes equals return
        // false.
        _columnsDbOperatorPerZone.put("zone_id", new TableInfo.Column("zone_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbOperatorPerZone.put("operator_id", new TableInfo.Column("operator_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbOperatorPerZone.put("sim_id", new TableInfo.Column("sim_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbOperatorPerZone.put("network_id", new TableInfo.Column("network_id", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbOperatorPerZone.put("network_name", new TableInfo.Column("network_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbOperatorPerZone = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbOperatorPerZone = new HashSet<TableInfo.Index>(1);
        _indicesDbOperatorPerZone.add(new TableInfo.Index("index_db_operator_per_zone_zone_id", false, Arrays.asList("zone_id"), Arrays.asList("ASC")));
        final TableInfo _infoDbOperatorPerZone = new TableInfo("db_operator_per_zone", _columnsDbOperatorPerZone, _foreignKeysDbOperatorPerZone, _indicesDbOperatorPerZone);
        final TableInfo _existingDbOperatorPerZone = TableInfo.read(db, "db_operator_per_zone");
        if (!_infoDbOperatorPerZone.equals(_existingDbOperatorPerZone)) {
          return new RoomOpenHelper.ValidationResult(false, "db_operator_per_zone(tool.android.module.data.data.reseauxmobiles.db.entity.OperatorPerZoneEntity).\n"
                  + " Expected:\n" + _infoDbOperatorPerZone + "\n"
                  + " Found:\n" + _existingDbOperatorPerZone);
        }
        final HashMap<String, TableInfo.Column> _columnsDbTechnoSupport = new HashMap<String, TableInfo.Column>(3);
        _columnsDbTechnoSupport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbTechnoSupport.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbTechnoSupport.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbTechnoSupport = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbTechnoSupport = new HashSet<TableInfo.Index>(1);
        _indicesDbTechnoSupport.add(new TableInfo.Index("index_db_techno_support_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDbTechnoSupport = new TableInfo("db_techno_support", _columnsDbTechnoSupport, _foreignKeysDbTechnoSupport, _indicesDbTechnoSupport);
        final TableInfo _existingDbTechnoSupport = TableInfo.read(db, "db_techno_support");
        if (!_infoDbTechnoSupport.equals(_existingDbTechnoSupport)) {
          return new RoomOpenHelper.ValidationResult(false, "db_techno_support(tool.android.module.data.data.reseauxmobiles.db.entity.TechnoSupportEntity).\n"
                  + " Expected:\n" + _infoDbTechnoSupport + "\n"
                  + " Found:\n" + _existingDbTechnoSupport);
        }
        final HashMap<String, TableInfo.Column> _columnsDbTechnoData = new HashMap<String, TableInfo.Column>(4);
        _columnsDbTechnoData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbTechnoData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbTechnoData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag allows null, which matches the REAL column declared without NOT NULL.
        // Marking it not-null here alone would fail validation on every existing file.
        _columnsDbTechnoData.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbTechnoData = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbTechnoData = new HashSet<TableInfo.Index>(1);
        _indicesDbTechnoData.add(new TableInfo.Index("index_db_techno_data_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDbTechnoData = new TableInfo("db_techno_data", _columnsDbTechnoData, _foreignKeysDbTechnoData, _indicesDbTechnoData);
        final TableInfo _existingDbTechnoData = TableInfo.read(db, "db_techno_data");
        if (!_infoDbTechnoData.equals(_existingDbTechnoData)) {
          return new RoomOpenHelper.ValidationResult(false, "db_techno_data(tool.android.module.data.data.reseauxmobiles.db.entity.TechnoDataEntity).\n"
                  + " Expected:\n" + _infoDbTechnoData + "\n"
                  + " Found:\n" + _existingDbTechnoData);
        }
        final HashMap<String, TableInfo.Column> _columnsDbSupport = new HashMap<String, TableInfo.Column>(3);
        _columnsDbSupport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSupport.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSupport.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbSupport = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbSupport = new HashSet<TableInfo.Index>(2);
        _indicesDbSupport.add(new TableInfo.Index("index_db_support_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        // The index lists lon and then lat, each ASC. Both the column order and the sort orders
        // take part in the comparison with the live index.
        _indicesDbSupport.add(new TableInfo.Index("index_db_support_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDbSupport = new TableInfo("db_support", _columnsDbSupport, _foreignKeysDbSupport, _indicesDbSupport);
        final TableInfo _existingDbSupport = TableInfo.read(db, "db_support");
        if (!_infoDbSupport.equals(_existingDbSupport)) {
          return new RoomOpenHelper.ValidationResult(false, "db_support(tool.android.module.data.data.reseauxmobiles.db.entity.SupportEntity).\n"
                  + " Expected:\n" + _infoDbSupport + "\n"
                  + " Found:\n" + _existingDbSupport);
        }
        final HashMap<String, TableInfo.Column> _columnsDbSupportInfos = new HashMap<String, TableInfo.Column>(5);
        _columnsDbSupportInfos.put("sup_id", new TableInfo.Column("sup_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSupportInfos.put("adm_id", new TableInfo.Column("adm_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSupportInfos.put("techno_id", new TableInfo.Column("techno_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // active is the fourth and last key column, so all four key columns of db_support_infos
        // must match in order as well.
        _columnsDbSupportInfos.put("active", new TableInfo.Column("active", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbSupportInfos.put("azimuts", new TableInfo.Column("azimuts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDbSupportInfos = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbSupportInfos = new HashSet<TableInfo.Index>(2);
        _indicesDbSupportInfos.add(new TableInfo.Index("index_db_support_infos_sup_id", false, Arrays.asList("sup_id"), Arrays.asList("ASC")));
        _indicesDbSupportInfos.add(new TableInfo.Index("index_db_support_infos_adm_id_techno_id", false, Arrays.asList("adm_id", "techno_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDbSupportInfos = new TableInfo("db_support_infos", _columnsDbSupportInfos, _foreignKeysDbSupportInfos, _indicesDbSupportInfos);
        final TableInfo _existingDbSupportInfos = TableInfo.read(db, "db_support_infos");
        if (!_infoDbSupportInfos.equals(_existingDbSupportInfos)) {
          return new RoomOpenHelper.ValidationResult(false, "db_support_infos(tool.android.module.data.data.reseauxmobiles.db.entity.SupportInfosEntity).\n"
                  + " Expected:\n" + _infoDbSupportInfos + "\n"
                  + " Found:\n" + _existingDbSupportInfos);
        }
        // Reaching this line means all eight tables matched their expected descriptions, so the
        // open continues with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "db9c7e2e452167f5265830d0a1508d7d", "b5d10d5a97de61eca34aa8a7f28ffb54");
    // configuration.context must be set, or this method throws before any helper is built. A null
    // name is passed on unchanged, which SQLite open helpers treat as an in-memory database.
    final Context context = configuration.context;
    final String name = configuration.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
    // The database file is opened later through the helper that the configured factory returns,
    // not at this point.
    return configuration.sqliteOpenHelperFactory.create(config);
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no automatic migrations, a version change can only be handled by migrations supplied
    // through the configuration.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no AutoMigrationSpec instances must be provided when building the
    // database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the six DAO interfaces maps to an empty list, which tells the base class that none
    // of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StatusHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IndexedSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Lookup.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EntryListProvider.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemListProvider.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // The check keeps this blocking work off the main thread. It runs before the writable database
    // is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETE statements run in one transaction, so observers and readers see the
      // tables emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `db_status`");
      _db.execSQL("DELETE FROM `db_zone`");
      _db.execSQL("DELETE FROM `db_operator`");
      _db.execSQL("DELETE FROM `db_operator_per_zone`");
      _db.execSQL("DELETE FROM `db_techno_support`");
      _db.execSQL("DELETE FROM `db_techno_data`");
      _db.execSQL("DELETE FROM `db_support`");
      _db.execSQL("DELETE FROM `db_support_infos`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, even when a DELETE throws. Ending without
      // setTransactionSuccessful rolls back every delete made so far.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file, so the VACUUM that
      // follows can shrink it. The cursor the query returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to run
      // it inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Lookup operatorDao() {
    // This check reads the volatile field without a lock, so calls after the first one return at
    // once.
    if (operatorDao != null) {
      return operatorDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // building a LookupImpl. Only the first one to get the lock creates it.
      synchronized(this) {
        if(operatorDao == null) {
          operatorDao = new LookupImpl(this);
        }
        return operatorDao;
      }
    }
  }

  @Override
  public final ItemSource simDao() {
    // Returns the object stored in operatorPerZoneDao. It uses the same locked double check to
    // build one ItemSourceImpl for this instance.
    if (operatorPerZoneDao != null) {
      return operatorPerZoneDao;
    } else {
      synchronized(this) {
        if(operatorPerZoneDao == null) {
          operatorPerZoneDao = new ItemSourceImpl(this);
        }
        return operatorPerZoneDao;
      }
    }
  }

  @Override
  public final StatusHolder statusDao() {
    // Builds at most one StatusHolderImpl for this instance, using the same lock on this and a
    // second null check.
    if (statusDao != null) {
      return statusDao;
    } else {
      synchronized(this) {
        if(statusDao == null) {
          statusDao = new StatusHolderImpl(this);
        }
        return statusDao;
      }
    }
  }

  @Override
  public final ItemListProvider technoDao() {
    // technoDao() keeps its ItemListProviderImpl in the supportDao field. It is built once, using
    // the same double-checked lock.
    if (supportDao != null) {
      return supportDao;
    } else {
      synchronized(this) {
        if(supportDao == null) {
          supportDao = new ItemListProviderImpl(this);
        }
        return supportDao;
      }
    }
  }

  @Override
  public final EntryListProvider technoDaoFallback() {
    // The EntryListProviderImpl in technoDataDao is built on the first call and returned unchanged
    // to every later caller.
    if (technoDataDao != null) {
      return technoDataDao;
    } else {
      synchronized(this) {
        if(technoDataDao == null) {
          technoDataDao = new EntryListProviderImpl(this);
        }
        return technoDataDao;
      }
    }
  }

  @Override
  public final IndexedSource zoneDao() {
    // zoneDao() is backed by the technoSupportDao field and creates an IndexedSourceImpl once,
    // guarded like the other accessors.
    if (technoSupportDao != null) {
      return technoSupportDao;
    } else {
      synchronized(this) {
        if(technoSupportDao == null) {
          technoSupportDao = new IndexedSourceImpl(this);
        }
        return technoSupportDao;
      }
    }
  }
}
