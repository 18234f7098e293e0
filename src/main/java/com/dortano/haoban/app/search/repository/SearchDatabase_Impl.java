/*
 * Builds and opens the SQLite database behind the search feature: the tables search_record and
 * contact_record, their unique indexes and the row in room_master_table that Room checks on open.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and checks the schema;
 * Room calls createAllTables on a fresh file, the migrate hooks and validateMigration after an
 * upgrade, and onOpen on every open. onOpen must store the database and start the
 * InvalidationTracker from createInvalidationTracker before query observers can work. The two DAO
 * getters lazily create one DAO per database instance, and clearAllTables empties both tables in
 * one transaction.
 */
package com.dortano.haoban.app.search.repository;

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
 * Room's generated implementation of SearchDatabase (written in the form Room generates, as the
 * first commit lacks it): the tables search_record (unique name, type and userId) and contact_record (unique
 * staffId and userId).
 */
@SuppressWarnings("all")
public final class SearchDatabase_Impl extends SearchDatabase {
  /**
   * Written once under the lock in searchRecordDao; volatile so a thread that skips the lock still
   * sees a fully built DAO.
   */
  private volatile SearchRecordDao _searchRecordDao;

  private volatile ContactRecordDao _contactRecordDao;

  /**
   * Room calls this once while building the database; the returned helper opens the file named in
   * the configuration and routes create, upgrade and open events into the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2: a file stored with a lower version goes through migrations and then
    // validateMigration, and the two hashes passed after the delegate are what Room compares
    // against the stored identity hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column but businessExt is NOT NULL, so inserting a record whose keywords, name or
        // userId is null fails in SQLite instead of storing a null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `insertTime` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `name` TEXT NOT NULL, `userId` TEXT NOT NULL, `businessExt` TEXT)");
        // Unique on the triple (name, type, userId), which is what makes the DAO's INSERT OR
        // REPLACE overwrite an earlier search of the same name and type for the same user rather
        // than add a duplicate.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_record_name_type_userId` ON `search_record` (`name`, `type`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertTime` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `userId` TEXT NOT NULL, `staffId` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT)");
        // One contact row per (staffId, userId) pair, so the same staff member can be stored once
        // for each user.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_record_staffId_userId` ON `contact_record` (`staffId`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must equal the first hash passed to RoomOpenHelper; if the
        // schema here changes without both changing, Room refuses to open existing files.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0b870799b4c014f4bdc5121dabb92379\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by destructive fallback migrations; room_master_table is left in place and
        // rewritten by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `search_record`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_record`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs the callbacks registered on the database builder, in registration order, only when
        // the file is first created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set up before the user callbacks run,
        // so a callback that queries or observes tables already has a working database.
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
        // Clears full-text-search sync triggers before migrations run; with no FTS tables here it
        // has nothing to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations: builds the expected shape of each table and compares it with what
      // TableInfo.read finds in the file, throwing IllegalStateException with both shapes on any
      // mismatch.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchRecord = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, affinity, not-null flag and primary-key position; id is the only key
        // column, at position 1, and every other column has 0.
        _columnsSearchRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsSearchRecord.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0));
        _columnsSearchRecord.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0));
        _columnsSearchRecord.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSearchRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        // The only nullable column, so a migration must create businessExt without NOT NULL or the
        // comparison below fails.
        _columnsSearchRecord.put("businessExt", new TableInfo.Column("businessExt", "TEXT", false, 0));
        final HashSet<TableInfo.Index> _indicesSearchRecord = new HashSet<TableInfo.Index>(1);
        _indicesSearchRecord.add(new TableInfo.Index("index_search_record_name_type_userId", true, Arrays.asList("name","type","userId")));
        final TableInfo _infoSearchRecord = new TableInfo("search_record", _columnsSearchRecord, new HashSet<TableInfo.ForeignKey>(0), _indicesSearchRecord);
        final TableInfo _existingSearchRecord = TableInfo.read(_db, "search_record");
        // TableInfo equality covers columns, foreign keys and indexes, so a missing unique index
        // fails here just as a wrong column type would.
        if (! _infoSearchRecord.equals(_existingSearchRecord)) {
          throw new IllegalStateException("Migration didn't properly handle search_record(com.dortano.haoban.app.search.entity.SearchRecord).\n"
                  + " Expected:\n" + _infoSearchRecord + "\n"
                  + " Found:\n" + _existingSearchRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsContactRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsContactRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContactRecord.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0));
        _columnsContactRecord.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0));
        _columnsContactRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        _columnsContactRecord.put("staffId", new TableInfo.Column("staffId", "TEXT", true, 0));
        _columnsContactRecord.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsContactRecord.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.Index> _indicesContactRecord = new HashSet<TableInfo.Index>(1);
        _indicesContactRecord.add(new TableInfo.Index("index_contact_record_staffId_userId", true, Arrays.asList("staffId","userId")));
        final TableInfo _infoContactRecord = new TableInfo("contact_record", _columnsContactRecord, new HashSet<TableInfo.ForeignKey>(0), _indicesContactRecord);
        final TableInfo _existingContactRecord = TableInfo.read(_db, "contact_record");
        if (! _infoContactRecord.equals(_existingContactRecord)) {
          throw new IllegalStateException("Migration didn't properly handle contact_record(com.dortano.haoban.app.search.entity.ContactRecord).\n"
                  + " Expected:\n" + _infoContactRecord + "\n"
                  + " Found:\n" + _existingContactRecord);
        }
      }
    }, "0b870799b4c014f4bdc5121dabb92379", "90d57ffdcef16aeb02228d64ac30b318");
    // Only the context, file name and callback are taken from the configuration; the factory
    // supplied by the builder decides the actual SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; only the two listed
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_record","contact_record");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_record`");
      _db.execSQL("DELETE FROM `contact_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends so the deletions are written back
      // to the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in a
      // caller's open transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchRecordDao searchRecordDao() {
    // Double-checked locking: the fast path reads the volatile field without the lock, and the
    // second null check under the lock keeps two threads from each building a DAO.
    if (_searchRecordDao != null) {
      return _searchRecordDao;
    } else {
      synchronized(this) {
        if(_searchRecordDao == null) {
          _searchRecordDao = new SearchRecordDao_Impl(this);
        }
        return _searchRecordDao;
      }
    }
  }

  @Override
  public ContactRecordDao contactRecordDao() {
    if (_contactRecordDao != null) {
      return _contactRecordDao;
    } else {
      synchronized(this) {
        if(_contactRecordDao == null) {
          _contactRecordDao = new ContactRecordDao_Impl(this);
        }
        return _contactRecordDao;
      }
    }
  }
}
