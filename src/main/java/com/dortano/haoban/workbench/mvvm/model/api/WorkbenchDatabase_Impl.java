/*
 * Builds the Room database for shortcuts. createOpenHelper supplies a delegate that creates,
 * validates and opens the version 1 schema, and createInvalidationTracker watches the single
 * app_shortcuts table. shortcutDao lazily hands out one ShortcutDao_Impl per database instance.
 * The open callback stores the opened database and starts the invalidation tracker before any
 * registered callbacks run.
 */
package com.dortano.haoban.workbench.mvvm.model.api;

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

@SuppressWarnings("unchecked")
public final class WorkbenchDatabase_Impl extends WorkbenchDatabase {
  /**
   * Volatile, so the unlocked read in shortcutDao sees a fully built DAO that another thread
   * published.
   */
  private volatile ShortcutDao _shortcutDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_shortcuts` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logo` TEXT NOT NULL, `name` TEXT NOT NULL, `id` TEXT NOT NULL, `appCode` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
        // This unique index on id is what lets the DAO's INSERT OR REPLACE overwrite a row
        // carrying the same id.
        _db.execSQL("CREATE UNIQUE INDEX `index_app_shortcuts_id` ON `app_shortcuts` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash, which is compared on open with the identity hash given
        // to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"58dd053a7b15455e311691766d1c7deb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_shortcuts`");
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
        // mDatabase is set and the invalidation tracker initialised before any registered callback
        // sees the database.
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
        // Full-text-search sync triggers are dropped before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected table shape: column types, NOT NULL flags, _id at primary key
        // position 1, the unique id index and no foreign keys. It compares that shape with what
        // the migrated file holds, and any difference throws with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsApp_shortcuts = new HashMap<String, TableInfo.Column>(7);
        _columnsApp_shortcuts.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsApp_shortcuts.put("logo", new TableInfo.Column("logo", "TEXT", true, 0));
        _columnsApp_shortcuts.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsApp_shortcuts.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsApp_shortcuts.put("appCode", new TableInfo.Column("appCode", "TEXT", true, 0));
        _columnsApp_shortcuts.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
        _columnsApp_shortcuts.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp_shortcuts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp_shortcuts = new HashSet<TableInfo.Index>(1);
        _indicesApp_shortcuts.add(new TableInfo.Index("index_app_shortcuts_id", true, Arrays.asList("id")));
        final TableInfo _infoApp_shortcuts = new TableInfo("app_shortcuts", _columnsApp_shortcuts, _foreignKeysApp_shortcuts, _indicesApp_shortcuts);
        final TableInfo _existingApp_shortcuts = TableInfo.read(_db, "app_shortcuts");
        if (! _infoApp_shortcuts.equals(_existingApp_shortcuts)) {
          throw new IllegalStateException("Migration didn't properly handle app_shortcuts(com.dortano.haoban.workbench.mvvm.model.Shortcut).\n"
                  + " Expected:\n" + _infoApp_shortcuts + "\n"
                  + " Found:\n" + _existingApp_shortcuts);
        }
      }
    }, "58dd053a7b15455e311691766d1c7deb", "3cb01980b86b9fced9b933886b1465c2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only writes to app_shortcuts trigger
    // invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_shortcuts");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check guards this blocking delete, which runs inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_shortcuts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends so that freed pages are
      // reclaimed. VACUUM is skipped while an outer transaction is still open, because SQLite
      // refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShortcutDao shortcutDao() {
    // Double-checked locking: the fast path skips synchronization once the DAO exists, and the
    // second null check inside the lock stops two threads from each creating one.
    if (_shortcutDao != null) {
      return _shortcutDao;
    } else {
      synchronized(this) {
        if(_shortcutDao == null) {
          _shortcutDao = new ShortcutDao_Impl(this);
        }
        return _shortcutDao;
      }
    }
  }
}
