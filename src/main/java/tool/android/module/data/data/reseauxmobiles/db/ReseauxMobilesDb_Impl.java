package tool.android.module.data.data.reseauxmobiles.db;

import android.content.Context;

import androidx.lifecycle.u_2;

import com.google.android.gms.internal.ads.cd_2;
import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.firebase_auth_api.m7_2;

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
import source.OperatorSource;
import app.source.StatusHolder;
import source.TypeSource;

import storage.IndexedSourceImpl;

import v1.f_2;
import v1.k_2;
import v1.s_2;

public final class ReseauxMobilesDb_Impl extends ReseauxMobilesDb {
  /**
   * Each accessor reads its field once without locking, so the field is volatile. The field names
   * do not match the accessors that use them: technoSupportDao backs zoneDao, supportDao backs
   * technoDao, technoDataDao backs technoDaoFallback, and operatorPerZoneDao backs simDao.
   */
  public volatile cd_2 statusDao;

  public volatile IndexedSourceImpl technoSupportDao;

  public volatile u_2 operatorDao;

  public volatile m7_2 operatorPerZoneDao;

  public volatile ra_2 technoDataDao;

  public volatile s6_2 supportDao;

  @Override
  public final k_2 d() {
    // There are no shadow tables and no views, so both maps stay empty. The names that follow are
    // exactly the eight tables created by the callback below, and a new table has to be listed
    // here as well.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k_2(this, _shadowTablesMap, _viewTables, "db_status", "db_zone",
        "db_operator", "db_operator_per_zone", "db_techno_support", "db_techno_data", "db_support",
        "db_support_infos");
  }

  @Override
  public final z1.c_2 e(f_2 configuration) {
    final s_2 openHelper = new s_2(configuration, new s_2.a_2(2) {
      // Creates the eight tables and their indexes, then writes the identity row. Every statement
      // uses IF NOT EXISTS or OR REPLACE, so tables that already exist are left as they are, and
      // the row with id 42 is overwritten rather than duplicated.
      @Override
      public final void a(a2.a_2 db) {
        db.s("CREATE TABLE IF NOT EXISTS `db_status` (`id` INTEGER NOT NULL, `min_client_version` INTEGER NOT NULL, `anfr_update` TEXT NOT NULL, `lfi_update` TEXT NOT NULL, `obs_update` TEXT NOT NULL, `offline_db_update` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_status_id` ON `db_status` (`id`)");
        db.s("CREATE TABLE IF NOT EXISTS `db_zone` (`id` INTEGER NOT NULL, `desc` TEXT NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `zoom` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_zone_id` ON `db_zone` (`id`)");
        db.s("CREATE TABLE IF NOT EXISTS `db_operator` (`id` INTEGER NOT NULL, `desc` TEXT NOT NULL, `color` TEXT NOT NULL, `logo` BLOB NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_operator_id` ON `db_operator` (`id`)");
        // The key spans all four id columns, so one zone and operator pair can have several rows
        // that differ only by sim_id or network_id.
        db.s("CREATE TABLE IF NOT EXISTS `db_operator_per_zone` (`zone_id` INTEGER NOT NULL, `operator_id` INTEGER NOT NULL, `sim_id` INTEGER NOT NULL, `network_id` INTEGER NOT NULL, `network_name` TEXT NOT NULL, PRIMARY KEY(`zone_id`, `operator_id`, `sim_id`, `network_id`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_operator_per_zone_zone_id` ON `db_operator_per_zone` (`zone_id`)");
        db.s("CREATE TABLE IF NOT EXISTS `db_techno_support` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_techno_support_id` ON `db_techno_support` (`id`)");
        db.s("CREATE TABLE IF NOT EXISTS `db_techno_data` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `weight` REAL, PRIMARY KEY(`id`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_techno_data_id` ON `db_techno_data` (`id`)");
        db.s("CREATE TABLE IF NOT EXISTS `db_support` (`id` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_support_id` ON `db_support` (`id`)");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_support_lon_lat` ON `db_support` (`lon`, `lat`)");
        // active is part of the primary key, so the same sup_id, adm_id and techno_id can appear
        // in more than one row, once per distinct active value.
        db.s("CREATE TABLE IF NOT EXISTS `db_support_infos` (`sup_id` INTEGER NOT NULL, `adm_id` INTEGER NOT NULL, `techno_id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `azimuts` TEXT NOT NULL, PRIMARY KEY(`sup_id`, `adm_id`, `techno_id`, `active`))");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_support_infos_sup_id` ON `db_support_infos` (`sup_id`)");
        db.s("CREATE INDEX IF NOT EXISTS `index_db_support_infos_adm_id_techno_id` ON `db_support_infos` (`adm_id`, `techno_id`)");
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The literal stored as identity_hash is the same string passed as the first hash after
        // this callback object. Keep the two identical, and change them together whenever a CREATE
        // statement in this method changes.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db9c7e2e452167f5265830d0a1508d7d')");
      }

      // Drops all eight tables, then passes db to each entry of g when g is non-null. The size is
      // read once before the loop, so entries appended during the loop are not visited.
      @Override
      public final void b(a2.a_2 db) {
        db.s("DROP TABLE IF EXISTS `db_status`");
        db.s("DROP TABLE IF EXISTS `db_zone`");
        db.s("DROP TABLE IF EXISTS `db_operator`");
        db.s("DROP TABLE IF EXISTS `db_operator_per_zone`");
        db.s("DROP TABLE IF EXISTS `db_techno_support`");
        db.s("DROP TABLE IF EXISTS `db_techno_data`");
        db.s("DROP TABLE IF EXISTS `db_support`");
        db.s("DROP TABLE IF EXISTS `db_support_infos`");
        if (ReseauxMobilesDb_Impl.this.g != null) {
          for (int _i = 0, _size = ReseauxMobilesDb_Impl.this.g.size(); _i < _size; _i++) {
            ReseauxMobilesDb_Impl.this.g.get(_i).b(db);
          }
        }
      }

      @Override
      public final void c(a2.a_2 db) {
        if (ReseauxMobilesDb_Impl.this.g != null) {
          for (int _i = 0, _size = ReseauxMobilesDb_Impl.this.g.size(); _i < _size; _i++) {
            ReseauxMobilesDb_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public final void d(a2.a_2 db) {
        // The handle is stored in field a before k and the entries of g run, so anything they
        // reach through a already sees this database.
        ReseauxMobilesDb_Impl.this.a = db;
        ReseauxMobilesDb_Impl.this.k(db);
        if (ReseauxMobilesDb_Impl.this.g != null) {
          for (int _i = 0, _size = ReseauxMobilesDb_Impl.this.g.size(); _i < _size; _i++) {
            ReseauxMobilesDb_Impl.this.g.get(_i).c(db);
          }
        }
      }

      @Override
      public final void f(a2.a_2 db) {
        x1.c_2.a(db);
      }

      @Override
      public final void e() {
      }

      // Checks the eight tables in a fixed order and stops at the first one whose columns or
      // indexes differ from the expected shape. The failure message names the table, its entity
      // class, and both the expected and found descriptions. Only when all eight match does it
      // return true with a null message. Any edit to the CREATE statements above has to be
      // mirrored here, column by column and index by index.
      @Override
      public final s_2.b_2 g(a2.a_2 db) {
        final HashMap<String, x1.d_2.a_2> _columnsDbStatus = new HashMap<String, x1.d_2.a_2>(6);
        // The first number is the column's position in the primary key. It is 1 for the single-key
        // tables, 1 to 4 in key order for composite keys, and 0 for every other column. The
        // boolean mirrors NOT NULL in the CREATE statement.
        _columnsDbStatus.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDbStatus.put("min_client_version", new x1.d_2.a_2(0, "min_client_version", "INTEGER", null, true, 1));
        _columnsDbStatus.put("anfr_update", new x1.d_2.a_2(0, "anfr_update", "TEXT", null, true, 1));
        _columnsDbStatus.put("lfi_update", new x1.d_2.a_2(0, "lfi_update", "TEXT", null, true, 1));
        _columnsDbStatus.put("obs_update", new x1.d_2.a_2(0, "obs_update", "TEXT", null, true, 1));
        _columnsDbStatus.put("offline_db_update", new x1.d_2.a_2(0, "offline_db_update", "INTEGER", null, true, 1));
        final HashSet _foreignKeysDbStatus = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbStatus = new HashSet<x1.d_2.d_3>(1);
        // false marks the index as non-unique, matching the plain CREATE INDEX above. There is one
        // "ASC" per listed column.
        _indicesDbStatus.add(new x1.d_2.d_3("index_db_status_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final x1.d_2 _infoDbStatus = new x1.d_2("db_status", _columnsDbStatus, _foreignKeysDbStatus, _indicesDbStatus);
        final x1.d_2 _existingDbStatus = x1.d_2.a(db, "db_status");
        if (!_infoDbStatus.equals(_existingDbStatus)) {
          return new s_2.b_2(false, "db_status(tool.android.module.data.data.reseauxmobiles.db.entity.StatusEntity).\n"
                  + " Expected:\n" + _infoDbStatus + "\n"
                  + " Found:\n" + _existingDbStatus);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbZone = new HashMap<String, x1.d_2.a_2>(5);
        _columnsDbZone.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDbZone.put("desc", new x1.d_2.a_2(0, "desc", "TEXT", null, true, 1));
        _columnsDbZone.put("lon", new x1.d_2.a_2(0, "lon", "REAL", null, true, 1));
        _columnsDbZone.put("lat", new x1.d_2.a_2(0, "lat", "REAL", null, true, 1));
        _columnsDbZone.put("zoom", new x1.d_2.a_2(0, "zoom", "INTEGER", null, true, 1));
        final HashSet _foreignKeysDbZone = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbZone = new HashSet<x1.d_2.d_3>(1);
        _indicesDbZone.add(new x1.d_2.d_3("index_db_zone_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final x1.d_2 _infoDbZone = new x1.d_2("db_zone", _columnsDbZone, _foreignKeysDbZone, _indicesDbZone);
        final x1.d_2 _existingDbZone = x1.d_2.a(db, "db_zone");
        if (!_infoDbZone.equals(_existingDbZone)) {
          return new s_2.b_2(false, "db_zone(tool.android.module.data.data.reseauxmobiles.db.entity.ZoneEntity).\n"
                  + " Expected:\n" + _infoDbZone + "\n"
                  + " Found:\n" + _existingDbZone);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbOperator = new HashMap<String, x1.d_2.a_2>(4);
        _columnsDbOperator.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDbOperator.put("desc", new x1.d_2.a_2(0, "desc", "TEXT", null, true, 1));
        _columnsDbOperator.put("color", new x1.d_2.a_2(0, "color", "TEXT", null, true, 1));
        _columnsDbOperator.put("logo", new x1.d_2.a_2(0, "logo", "BLOB", null, true, 1));
        final HashSet _foreignKeysDbOperator = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbOperator = new HashSet<x1.d_2.d_3>(1);
        _indicesDbOperator.add(new x1.d_2.d_3("index_db_operator_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final x1.d_2 _infoDbOperator = new x1.d_2("db_operator", _columnsDbOperator, _foreignKeysDbOperator, _indicesDbOperator);
        final x1.d_2 _existingDbOperator = x1.d_2.a(db, "db_operator");
        if (!_infoDbOperator.equals(_existingDbOperator)) {
          return new s_2.b_2(false, "db_operator(tool.android.module.data.data.reseauxmobiles.db.entity.OperatorEntity).\n"
                  + " Expected:\n" + _infoDbOperator + "\n"
                  + " Found:\n" + _existingDbOperator);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbOperatorPerZone = new HashMap<String, x1.d_2.a_2>(5);
        // Positions 1 to 4 follow the order of PRIMARY KEY(zone_id, operator_id, sim_id,
        // network_id). If the key order in the CREATE statement changes, these numbers must change
        // with it, or this table no longer compares equal.
        _columnsDbOperatorPerZone.put("zone_id", new x1.d_2.a_2(1, "zone_id", "INTEGER", null, true, 1));
        _columnsDbOperatorPerZone.put("operator_id", new x1.d_2.a_2(2, "operator_id", "INTEGER", null, true, 1));
        _columnsDbOperatorPerZone.put("sim_id", new x1.d_2.a_2(3, "sim_id", "INTEGER", null, true, 1));
        _columnsDbOperatorPerZone.put("network_id", new x1.d_2.a_2(4, "network_id", "INTEGER", null, true, 1));
        _columnsDbOperatorPerZone.put("network_name", new x1.d_2.a_2(0, "network_name", "TEXT", null, true, 1));
        final HashSet _foreignKeysDbOperatorPerZone = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbOperatorPerZone = new HashSet<x1.d_2.d_3>(1);
        _indicesDbOperatorPerZone.add(new x1.d_2.d_3("index_db_operator_per_zone_zone_id", false, Arrays.asList("zone_id"), Arrays.asList("ASC")));
        final x1.d_2 _infoDbOperatorPerZone = new x1.d_2("db_operator_per_zone", _columnsDbOperatorPerZone, _foreignKeysDbOperatorPerZone, _indicesDbOperatorPerZone);
        final x1.d_2 _existingDbOperatorPerZone = x1.d_2.a(db, "db_operator_per_zone");
        if (!_infoDbOperatorPerZone.equals(_existingDbOperatorPerZone)) {
          return new s_2.b_2(false, "db_operator_per_zone(tool.android.module.data.data.reseauxmobiles.db.entity.OperatorPerZoneEntity).\n"
                  + " Expected:\n" + _infoDbOperatorPerZone + "\n"
                  + " Found:\n" + _existingDbOperatorPerZone);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbTechnoSupport = new HashMap<String, x1.d_2.a_2>(3);
        _columnsDbTechnoSupport.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDbTechnoSupport.put("name", new x1.d_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsDbTechnoSupport.put("type", new x1.d_2.a_2(0, "type", "TEXT", null, true, 1));
        final HashSet _foreignKeysDbTechnoSupport = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbTechnoSupport = new HashSet<x1.d_2.d_3>(1);
        _indicesDbTechnoSupport.add(new x1.d_2.d_3("index_db_techno_support_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final x1.d_2 _infoDbTechnoSupport = new x1.d_2("db_techno_support", _columnsDbTechnoSupport, _foreignKeysDbTechnoSupport, _indicesDbTechnoSupport);
        final x1.d_2 _existingDbTechnoSupport = x1.d_2.a(db, "db_techno_support");
        if (!_infoDbTechnoSupport.equals(_existingDbTechnoSupport)) {
          return new s_2.b_2(false, "db_techno_support(tool.android.module.data.data.reseauxmobiles.db.entity.TechnoSupportEntity).\n"
                  + " Expected:\n" + _infoDbTechnoSupport + "\n"
                  + " Found:\n" + _existingDbTechnoSupport);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbTechnoData = new HashMap<String, x1.d_2.a_2>(4);
        _columnsDbTechnoData.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDbTechnoData.put("name", new x1.d_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsDbTechnoData.put("type", new x1.d_2.a_2(0, "type", "TEXT", null, true, 1));
        // weight is the only nullable column in the whole schema, so its flag is false where every
        // other column has true.
        _columnsDbTechnoData.put("weight", new x1.d_2.a_2(0, "weight", "REAL", null, false, 1));
        final HashSet _foreignKeysDbTechnoData = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbTechnoData = new HashSet<x1.d_2.d_3>(1);
        _indicesDbTechnoData.add(new x1.d_2.d_3("index_db_techno_data_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final x1.d_2 _infoDbTechnoData = new x1.d_2("db_techno_data", _columnsDbTechnoData, _foreignKeysDbTechnoData, _indicesDbTechnoData);
        final x1.d_2 _existingDbTechnoData = x1.d_2.a(db, "db_techno_data");
        if (!_infoDbTechnoData.equals(_existingDbTechnoData)) {
          return new s_2.b_2(false, "db_techno_data(tool.android.module.data.data.reseauxmobiles.db.entity.TechnoDataEntity).\n"
                  + " Expected:\n" + _infoDbTechnoData + "\n"
                  + " Found:\n" + _existingDbTechnoData);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbSupport = new HashMap<String, x1.d_2.a_2>(3);
        _columnsDbSupport.put("id", new x1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDbSupport.put("lon", new x1.d_2.a_2(0, "lon", "REAL", null, true, 1));
        _columnsDbSupport.put("lat", new x1.d_2.a_2(0, "lat", "REAL", null, true, 1));
        final HashSet _foreignKeysDbSupport = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbSupport = new HashSet<x1.d_2.d_3>(2);
        _indicesDbSupport.add(new x1.d_2.d_3("index_db_support_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesDbSupport.add(new x1.d_2.d_3("index_db_support_lon_lat", false, Arrays.asList("lon", "lat"), Arrays.asList("ASC", "ASC")));
        final x1.d_2 _infoDbSupport = new x1.d_2("db_support", _columnsDbSupport, _foreignKeysDbSupport, _indicesDbSupport);
        final x1.d_2 _existingDbSupport = x1.d_2.a(db, "db_support");
        if (!_infoDbSupport.equals(_existingDbSupport)) {
          return new s_2.b_2(false, "db_support(tool.android.module.data.data.reseauxmobiles.db.entity.SupportEntity).\n"
                  + " Expected:\n" + _infoDbSupport + "\n"
                  + " Found:\n" + _existingDbSupport);
        }
        final HashMap<String, x1.d_2.a_2> _columnsDbSupportInfos = new HashMap<String, x1.d_2.a_2>(5);
        _columnsDbSupportInfos.put("sup_id", new x1.d_2.a_2(1, "sup_id", "INTEGER", null, true, 1));
        _columnsDbSupportInfos.put("adm_id", new x1.d_2.a_2(2, "adm_id", "INTEGER", null, true, 1));
        _columnsDbSupportInfos.put("techno_id", new x1.d_2.a_2(3, "techno_id", "INTEGER", null, true, 1));
        _columnsDbSupportInfos.put("active", new x1.d_2.a_2(4, "active", "INTEGER", null, true, 1));
        _columnsDbSupportInfos.put("azimuts", new x1.d_2.a_2(0, "azimuts", "TEXT", null, true, 1));
        final HashSet _foreignKeysDbSupportInfos = new HashSet(0);
        final HashSet<x1.d_2.d_3> _indicesDbSupportInfos = new HashSet<x1.d_2.d_3>(2);
        _indicesDbSupportInfos.add(new x1.d_2.d_3("index_db_support_infos_sup_id", false, Arrays.asList("sup_id"), Arrays.asList("ASC")));
        _indicesDbSupportInfos.add(new x1.d_2.d_3("index_db_support_infos_adm_id_techno_id", false, Arrays.asList("adm_id", "techno_id"), Arrays.asList("ASC", "ASC")));
        final x1.d_2 _infoDbSupportInfos = new x1.d_2("db_support_infos", _columnsDbSupportInfos, _foreignKeysDbSupportInfos, _indicesDbSupportInfos);
        final x1.d_2 _existingDbSupportInfos = x1.d_2.a(db, "db_support_infos");
        if (!_infoDbSupportInfos.equals(_existingDbSupportInfos)) {
          return new s_2.b_2(false, "db_support_infos(tool.android.module.data.data.reseauxmobiles.db.entity.SupportInfosEntity).\n"
                  + " Expected:\n" + _infoDbSupportInfos + "\n"
                  + " Found:\n" + _existingDbSupportInfos);
        }
        return new s_2.b_2(true, null);
      }
    }, "db9c7e2e452167f5265830d0a1508d7d", "b5d10d5a97de61eca34aa8a7f28ffb54");
    final Context context = configuration.b;
    final String name = configuration.c;
    // Only context is checked. name is passed on as is, including when it is null.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final z1.c_2.b_2 config = new z1.c_2.b_2(context, name, openHelper, false);
    return configuration.a.a(config);
  }

  @Override
  public final List<w1.b_2> f() {
    // Arrays.asList over a zero-length array gives an empty, fixed-size list, so adding to the
    // result throws UnsupportedOperationException.
    return Arrays.asList(new w1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends w1.a_2>> g() {
    // A new, empty, mutable set is built on every call.
    final HashSet<Class<? extends w1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends w1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    // Every interface returned by the accessors below is listed, each with an empty list. A fresh
    // map is built on each call.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StatusHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IndexedSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Lookup.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EntryListProvider.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemListProvider.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OperatorSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TypeSource.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Lookup operatorDao() {
    // Double-checked creation: once the field is set, callers skip the lock. The second null test
    // inside synchronized(this) keeps two threads from each building an instance. Every accessor
    // below follows the same pattern.
    if (operatorDao != null) {
      return operatorDao;
    } else {
      synchronized(this) {
        if(operatorDao == null) {
          operatorDao = new u_2(this);
        }
        return operatorDao;
      }
    }
  }

  @Override
  public final ItemSource simDao() {
    if (operatorPerZoneDao != null) {
      return operatorPerZoneDao;
    } else {
      synchronized(this) {
        if(operatorPerZoneDao == null) {
          operatorPerZoneDao = new m7_2(this);
        }
        return operatorPerZoneDao;
      }
    }
  }

  @Override
  public final StatusHolder statusDao() {
    if (statusDao != null) {
      return statusDao;
    } else {
      synchronized(this) {
        if(statusDao == null) {
          statusDao = new cd_2(this, 2);
        }
        return statusDao;
      }
    }
  }

  @Override
  public final ItemListProvider technoDao() {
    if (supportDao != null) {
      return supportDao;
    } else {
      synchronized(this) {
        if(supportDao == null) {
          supportDao = new s6_2(this);
        }
        return supportDao;
      }
    }
  }

  @Override
  public final EntryListProvider technoDaoFallback() {
    if (technoDataDao != null) {
      return technoDataDao;
    } else {
      synchronized(this) {
        if(technoDataDao == null) {
          technoDataDao = new ra_2(this, 2);
        }
        return technoDataDao;
      }
    }
  }

  @Override
  public final IndexedSource zoneDao() {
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
