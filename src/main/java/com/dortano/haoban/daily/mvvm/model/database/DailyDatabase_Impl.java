/*
 * Sets up a single-table SQLite database of Competitor rows through Room and hands out one shared
 * CompetitorDao. createOpenHelper builds a delegate whose callbacks create, drop and check the
 * Competitor table, and it passes onCreate and onOpen on to any registered callbacks.
 * createInvalidationTracker watches that same table so observers learn of writes to it.
 * competitorDao builds its DAO lazily once and reuses it. clearAllTables empties the table and
 * then compacts the file.
 */
package com.dortano.haoban.daily.mvvm.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dortano.haoban.daily.mvvm.model.database.dao.CompetitorDao;
import com.dortano.haoban.daily.mvvm.model.database.dao.CompetitorDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("all")
public final class DailyDatabase_Impl extends DailyDatabase {
  /**
   * Volatile so that the unlocked first read in competitorDao sees a fully built instance when
   * another thread wrote it.
   */
  private volatile CompetitorDao _competitorDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 and the two hash strings passed at the end let the helper judge
    // whether the file on disk matches this schema. The first hash is the same one that
    // createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must match validateMigration below, or a
        // migrated database fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Competitor` (`competitorDictId` TEXT NOT NULL, `competitorName` TEXT NOT NULL, `competitorCode` TEXT NOT NULL, `searchDate` INTEGER NOT NULL, PRIMARY KEY(`competitorDictId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2c12d945a3b28940792b10623647df33\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Competitor`");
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
        // The connection is stored and the invalidation tracker started before the registered
        // callbacks run, so those callbacks already work against an initialised database.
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

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema. The last Column argument is the column's position in the primary key,
        // so competitorDictId gets 1 and the others get 0, meaning they are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCompetitor = new HashMap<String, TableInfo.Column>(4);
        _columnsCompetitor.put("competitorDictId", new TableInfo.Column("competitorDictId", "TEXT", true, 1));
        _columnsCompetitor.put("competitorName", new TableInfo.Column("competitorName", "TEXT", true, 0));
        _columnsCompetitor.put("competitorCode", new TableInfo.Column("competitorCode", "TEXT", true, 0));
        _columnsCompetitor.put("searchDate", new TableInfo.Column("searchDate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompetitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompetitor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompetitor = new TableInfo("Competitor", _columnsCompetitor, _foreignKeysCompetitor, _indicesCompetitor);
        final TableInfo _existingCompetitor = TableInfo.read(_db, "Competitor");
        // Any difference in columns, foreign keys or indices between the expected table and the
        // one read from disk throws. The message prints both descriptions so a broken migration
        // can be diagnosed.
        if (! _infoCompetitor.equals(_existingCompetitor)) {
          throw new IllegalStateException("Migration didn't properly handle Competitor(com.dortano.haoban.daily.entity.Competitor).\n"
                  + " Expected:\n" + _infoCompetitor + "\n"
                  + " Found:\n" + _existingCompetitor);
        }
      }
    }, "2c12d945a3b28940792b10623647df33", "f8124760d7708b5883a9b4df2bf8bd2f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only Competitor is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Competitor");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so this refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Competitor`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint pushes the deletions into the main file.
      // VACUUM runs only when no transaction is open, because SQLite rejects VACUUM inside one,
      // and the caller may still hold an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CompetitorDao competitorDao() {
    // Double-checked locking. The first check skips the lock once the DAO exists, and the second
    // check, made under the lock, stops two threads from each creating one.
    if (_competitorDao != null) {
      return _competitorDao;
    } else {
      synchronized(this) {
        if(_competitorDao == null) {
          _competitorDao = new CompetitorDao_Impl(this);
        }
        return _competitorDao;
      }
    }
  }
}
