/*
 * Builds the Room database holding two tables, SearchHistory and SearchResultEntity, at schema
 * version 1. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and checks both
 * tables and forwards open and create events to any registered callbacks.
 * createInvalidationTracker names the same two tables so Room can notify observers when they
 * change. clearAllTables empties both, and userDao hands out one lazily built
 * SearchHistoryDao_Impl that every caller shares.
 */
package com.dortano.haoban.function.mvvm.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's generated implementation of SearchHistoryDatabase (written in the form Room generates, as
 * the first commit lacks it): the tables SearchHistory and SearchResultEntity.
 */
@SuppressWarnings("all")
public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
  /**
   * volatile so that the double-checked locking in userDao never lets another thread see a
   * half-built DAO.
   */
  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for version 1; the two strings passed after it are the identity hash
    // written by createAllTables and a legacy hash, which Room compares on open to catch a schema
    // that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated create harmless on a database that already has the
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` TEXT NOT NULL, `image` TEXT, `name` TEXT, `type` INTEGER, `relationId` TEXT, `searchDate` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchResultEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `headPic` TEXT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `sendDate` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `extension` TEXT NOT NULL, `saveDate` INTEGER NOT NULL)");
        // room_master_table holds the identity hash that Room reads back on later opens to check
        // the schema it expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"94ea8d78b793adad11f373aa01123bbd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; Room calls this when it rebuilds the schema
        // instead of migrating.
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchResultEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added on the builder, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback's onOpen can already query through this database.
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
        // Removes Room's FTS sync triggers before a migration; neither table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column is name, SQL type, not-null flag and primary-key position; for example id
        // here is TEXT, not null, first key column. The expected table is compared with the one
        // read from the file, and any difference throws with both printed.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSearchHistory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsSearchHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsSearchHistory.put("relationId", new TableInfo.Column("relationId", "TEXT", false, 0));
        _columnsSearchHistory.put("searchDate", new TableInfo.Column("searchDate", "INTEGER", false, 0));
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle SearchHistory(com.dortano.haoban.base.entitiy.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchResultEntity = new HashMap<String, TableInfo.Column>(8);
        // id is marked nullable because INTEGER PRIMARY KEY AUTOINCREMENT is declared without NOT
        // NULL; SQLite assigns the value when none is given.
        _columnsSearchResultEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSearchResultEntity.put("headPic", new TableInfo.Column("headPic", "TEXT", false, 0));
        _columnsSearchResultEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsSearchResultEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0));
        _columnsSearchResultEntity.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", true, 0));
        _columnsSearchResultEntity.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0));
        _columnsSearchResultEntity.put("extension", new TableInfo.Column("extension", "TEXT", true, 0));
        _columnsSearchResultEntity.put("saveDate", new TableInfo.Column("saveDate", "INTEGER", true, 0));
        final TableInfo _infoSearchResultEntity = new TableInfo("SearchResultEntity", _columnsSearchResultEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSearchResultEntity = TableInfo.read(_db, "SearchResultEntity");
        if (! _infoSearchResultEntity.equals(_existingSearchResultEntity)) {
          throw new IllegalStateException("Migration didn't properly handle SearchResultEntity(com.dortano.haoban.function.mvvm.model.database.SearchResultEntity).\n"
                  + " Expected:\n" + _infoSearchResultEntity + "\n"
                  + " Found:\n" + _existingSearchResultEntity);
        }
      }
    }, "94ea8d78b793adad11f373aa01123bbd", "dbb32110aa373f11dada397b87d8ae49");
    // The file name comes from the builder's configuration; a null name opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty and only the two named tables are
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory","SearchResultEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `SearchResultEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends so VACUUM works on the merged file; the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao userDao() {
    // The fast path reads the volatile field without locking; only the first callers take the
    // lock, and the second null check inside keeps two threads from building two DAOs.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
