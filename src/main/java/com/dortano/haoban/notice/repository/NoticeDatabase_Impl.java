/*
 * Sets up the SQLite layer for one table, notice_appendix. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and validates that table, then hands it to the configuration's
 * open-helper factory. createInvalidationTracker watches the same table, and clearAllTables
 * empties it inside a transaction. appendixDao lazily builds one DAO bound to this database. The
 * DDL in createAllTables and the columns expected in validateMigration describe the same schema,
 * so a change to one must be matched in the other.
 */
package com.dortano.haoban.notice.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeDatabase_Impl extends NoticeDatabase {
  // Volatile so the unlocked first read in appendixDao sees a DAO that another thread has fully
  // published.
  private volatile AppendixDao _appendixDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper compares the row stored in room_master_table with the two
    // strings passed after the delegate, and on a mismatch the database does not open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notice_appendix` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `fileId` TEXT NOT NULL, `userId` TEXT NOT NULL, `localPath` TEXT, `insertTime` INTEGER NOT NULL)");
        // Unique on fileId, so inserting a second row with an existing fileId violates this
        // constraint.
        _db.execSQL("CREATE UNIQUE INDEX `index_notice_appendix_fileId` ON `notice_appendix` (`fileId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at that id, so running creation again overwrites
        // the stored value rather than adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"060e631cf4eda8ee404c72e8d71572ce\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the app table is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `notice_appendix`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker and callbacks run, so they see the opened database.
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
        // Expected shape: the third Column argument is NOT NULL, so only localPath may hold null;
        // the fourth is the primary-key position, 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsNoticeAppendix = new HashMap<String, TableInfo.Column>(9);
        _columnsNoticeAppendix.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoticeAppendix.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsNoticeAppendix.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsNoticeAppendix.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsNoticeAppendix.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsNoticeAppendix.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 0));
        _columnsNoticeAppendix.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        _columnsNoticeAppendix.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0));
        _columnsNoticeAppendix.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeAppendix = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeAppendix = new HashSet<TableInfo.Index>(1);
        _indicesNoticeAppendix.add(new TableInfo.Index("index_notice_appendix_fileId", true, Arrays.asList("fileId")));
        final TableInfo _infoNoticeAppendix = new TableInfo("notice_appendix", _columnsNoticeAppendix, _foreignKeysNoticeAppendix, _indicesNoticeAppendix);
        final TableInfo _existingNoticeAppendix = TableInfo.read(_db, "notice_appendix");
        // Equality covers columns, foreign keys (none here) and indices; for example, a migration
        // that drops the fileId index fails here, and the message includes both descriptions.
        if (! _infoNoticeAppendix.equals(_existingNoticeAppendix)) {
          throw new IllegalStateException("Migration didn't properly handle notice_appendix(com.dortano.haoban.notice.model.Appendix).\n"
                  + " Expected:\n" + _infoNoticeAppendix + "\n"
                  + " Found:\n" + _existingNoticeAppendix);
        }
      }
    }, "060e631cf4eda8ee404c72e8d71572ce", "ac7d8acbd2377918d357cc7e4ba7e8c2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the configuration's factory; this class supplies only the
    // name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so notice_appendix is the only table whose writes notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notice_appendix");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notice_appendix`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failed DELETE is rolled back; the checkpoint and
      // VACUUM then run whether or not the delete succeeded.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppendixDao appendixDao() {
    // Double-checked locking: a lock-free fast path, then a recheck under the lock so that two
    // threads never each create a DAO.
    if (_appendixDao != null) {
      return _appendixDao;
    } else {
      synchronized(this) {
        if(_appendixDao == null) {
          _appendixDao = new AppendixDao_Impl(this);
        }
        return _appendixDao;
      }
    }
  }
}
