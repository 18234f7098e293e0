/*
 * Builds and opens the SQLite database holding one table, store_of_app, which maps each app code
 * to a store id, plus the room_master_table row Room checks on open. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates the schema; Room calls
 * createAllTables on a fresh file, validateMigration after an upgrade, and onOpen on every open,
 * which must store the database and start the InvalidationTracker before observers work.
 * storeForAppDao lazily creates one DAO per database instance, and clearAllTables empties the
 * table.
 */
package com.dortano.haoban.base.biz.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database holding the single table `store_of_app`: the store chosen for each app.
 */
@SuppressWarnings("unchecked")
public final class StoreDatabase_Impl extends StoreDatabase {
  /**
   * Volatile so a thread reading it outside the lock in storeForAppDao sees a fully built DAO.
   */
  private volatile StoreForAppDao _storeForAppDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the two hashes passed after the delegate are compared against the stored
    // identity hash when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_of_app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appCode` TEXT NOT NULL, `storeId` TEXT NOT NULL)");
        // The unique index on appCode is what allows at most one store per app and makes the DAO's
        // INSERT OR REPLACE overwrite an existing entry.
        _db.execSQL("CREATE UNIQUE INDEX `index_store_of_app_appCode` ON `store_of_app` (`appCode`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the first hash handed to RoomOpenHelper, or Room refuses to open a file
        // created with this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"119873e598192380dc3171e30be736a0\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `store_of_app`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and invalidation tracker are set before user callbacks run, so those
        // callbacks can already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration, rebuilds the expected shape of store_of_app and throws
      // IllegalStateException, showing both shapes, if the table in the file differs in columns,
      // foreign keys or indexes.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStoreOfApp = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, affinity, not-null flag and primary-key position; only id is a key
        // column, so it has 1 and the others 0.
        _columnsStoreOfApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStoreOfApp.put("appCode", new TableInfo.Column("appCode", "TEXT", true, 0));
        _columnsStoreOfApp.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreOfApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreOfApp = new HashSet<TableInfo.Index>(1);
        _indicesStoreOfApp.add(new TableInfo.Index("index_store_of_app_appCode", true, Arrays.asList("appCode")));
        final TableInfo _infoStoreOfApp = new TableInfo("store_of_app", _columnsStoreOfApp, _foreignKeysStoreOfApp, _indicesStoreOfApp);
        final TableInfo _existingStoreOfApp = TableInfo.read(_db, "store_of_app");
        if (! _infoStoreOfApp.equals(_existingStoreOfApp)) {
          throw new IllegalStateException("Migration didn't properly handle store_of_app(com.dortano.haoban.base.entitiy.StoreForApp).\n"
                  + " Expected:\n" + _infoStoreOfApp + "\n"
                  + " Found:\n" + _existingStoreOfApp);
        }
      }
    }, "119873e598192380dc3171e30be736a0", "82005e69d88ec1a49f1184315664da5f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only store_of_app is observed; the empty maps mean no FTS shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "store_of_app");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `store_of_app`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the deletion commits, the WAL is fully checkpointed into the main file; VACUUM
      // follows only when no outer transaction is open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StoreForAppDao storeForAppDao() {
    // Double-checked locking: the unlocked read serves the common case, and the null check under
    // the lock keeps two threads from each building a DAO.
    if (_storeForAppDao != null) {
      return _storeForAppDao;
    } else {
      synchronized(this) {
        if(_storeForAppDao == null) {
          _storeForAppDao = new StoreForAppDao_Impl(this);
        }
        return _storeForAppDao;
      }
    }
  }
}
