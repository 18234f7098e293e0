/*
 * Builds and checks the SQLite schema for five tables (conversation, message, userInfo,
 * conversationUser, lastMessage) through Room's open helper, and hands out one lazily created DAO
 * per area. createOpenHelper wraps a RoomOpenHelper.Delegate whose callbacks create or drop the
 * tables and forward create and open events to registered callbacks. After migrations, the
 * delegate compares each table's real layout with the expected one. The InvalidationTracker
 * watches the same five table names, so changes to them can be reported to observers.
 * clearAllTables empties every table in one transaction and then compacts the file, and each DAO
 * getter caches its instance in a volatile field shared by all callers.
 */
package com.dortano.haoban.im.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dortano.haoban.im.database.dao.IMConversationDao;
import com.dortano.haoban.im.database.dao.IMConversationDao_Impl;
import com.dortano.haoban.im.database.dao.IMConversationUserInfoDao;
import com.dortano.haoban.im.database.dao.IMConversationUserInfoDao_Impl;
import com.dortano.haoban.im.database.dao.IMMessageDao;
import com.dortano.haoban.im.database.dao.IMMessageDao_Impl;
import com.dortano.haoban.im.database.dao.LastMessageDao;
import com.dortano.haoban.im.database.dao.LastMessageDao_Impl;
import com.dortano.haoban.im.database.dao.UserInfoDao;
import com.dortano.haoban.im.database.dao.UserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Supplies the overridden open-helper, tracker, clearing and DAO methods of IMDatabase. Each DAO
 * is built with this instance, so it reaches the database through the helper returned below.
 */
public final class IMDatabase_Impl extends IMDatabase {
  /**
   * Each DAO field stays null until its getter first runs. volatile makes the instance written
   * inside the synchronized block visible to threads that read it on the unlocked fast path.
   */
  private volatile IMConversationDao _iMConversationDao;

  private volatile IMMessageDao _iMMessageDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile IMConversationUserInfoDao _iMConversationUserInfoDao;

  private volatile LastMessageDao _lastMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given version number 2. The first hash string is the same value
    // createAllTables stores in room_master_table, and RoomOpenHelper compares the stored value on
    // open to detect a file whose schema does not match this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Each CREATE statement must describe the same columns, types, NOT NULL flags and keys that
      // validateMigration expects; changing one without the other makes validation throw after the
      // next migration. IF NOT EXISTS keeps a repeated call from failing on tables already
      // present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // conversationId is the primary key, so the table holds at most one row per conversation.
        // unreadCount, singleFlag, messageCategoryFlag, deleted and pushState must never be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`createTime` INTEGER, `enterpriseId` TEXT, `conversationId` TEXT NOT NULL, `messageType` INTEGER, `sendTime` INTEGER, `stickStatus` INTEGER, `title` TEXT, `unreadCount` INTEGER NOT NULL, `updateTime` INTEGER, `userId` TEXT, `userMessageId` TEXT, `singleFlag` INTEGER NOT NULL, `messageCategoryFlag` INTEGER NOT NULL, `messageName` TEXT, `deleted` INTEGER NOT NULL, `pushState` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`enterpriseId` TEXT, `fromAccountId` TEXT, `messageType` INTEGER, `messageId` TEXT NOT NULL, `status` INTEGER NOT NULL, `toAccountId` TEXT, `conversationId` TEXT, `msgType` TEXT, `msgContent` TEXT, `messageTitle` TEXT, `businessRelationId` TEXT, `businessType` INTEGER, `businessStatus` INTEGER NOT NULL, `businessAppPath` TEXT, `sendDate` INTEGER, `extenstion` TEXT, `businessTitle` TEXT, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`accountId` TEXT NOT NULL, `accountType` TEXT NOT NULL, `accountName` TEXT, `accountHeadpic` TEXT, PRIMARY KEY(`accountId`))");
        // Only this table has a surrogate key. Because id autoincrements and nothing makes the
        // conversationId/userInfoId pair unique, the same pair can be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversationUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `conversationId` TEXT NOT NULL, `userInfoId` TEXT NOT NULL)");
        // Same columns as message, but keyed by conversationId instead of messageId, so it keeps
        // at most one message row per conversation. messageId is still NOT NULL here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastMessage` (`enterpriseId` TEXT, `fromAccountId` TEXT, `messageType` INTEGER, `messageId` TEXT NOT NULL, `status` INTEGER NOT NULL, `toAccountId` TEXT, `conversationId` TEXT NOT NULL, `msgType` TEXT, `msgContent` TEXT, `messageTitle` TEXT, `businessRelationId` TEXT, `businessType` INTEGER, `businessStatus` INTEGER NOT NULL, `businessAppPath` TEXT, `sendDate` INTEGER, `extenstion` TEXT, `businessTitle` TEXT, PRIMARY KEY(`conversationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash at the fixed row id 42. INSERT OR REPLACE overwrites that
        // single row rather than adding a second one if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9fd27cdc2ab517bbb57bf79f2e116a69\")");
      }

      // Removes the five data tables but leaves room_master_table in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `userInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `conversationUser`");
        _db.execSQL("DROP TABLE IF EXISTS `lastMessage`");
      }

      // Forwards creation to every registered callback in list order. A null list means no
      // callbacks were registered, and nothing runs.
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
        // The database handle is stored and change tracking is set up before the callbacks run, so
        // callbacks already see a usable database that is being tracked.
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
        // Before any migration step runs, DBUtil drops the FTS sync triggers in the file.
        // onPostMigrate below is empty, so nothing is recreated afterwards here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations. For each table it builds the expected TableInfo and compares it
      // with what TableInfo.read finds in the file. It throws IllegalStateException, showing both
      // layouts, on the first mismatch, so tables after a failing one are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(16);
        // The Column arguments are name, SQL type, NOT NULL flag, and position in the primary key
        // (0 when not part of the key). For example, conversationId at the next line is TEXT,
        // required, and key column 1.
        _columnsConversation.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0));
        _columnsConversation.put("enterpriseId", new TableInfo.Column("enterpriseId", "TEXT", false, 0));
        _columnsConversation.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1));
        _columnsConversation.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0));
        _columnsConversation.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", false, 0));
        _columnsConversation.put("stickStatus", new TableInfo.Column("stickStatus", "INTEGER", false, 0));
        _columnsConversation.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsConversation.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0));
        _columnsConversation.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0));
        _columnsConversation.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsConversation.put("userMessageId", new TableInfo.Column("userMessageId", "TEXT", false, 0));
        _columnsConversation.put("singleFlag", new TableInfo.Column("singleFlag", "INTEGER", true, 0));
        _columnsConversation.put("messageCategoryFlag", new TableInfo.Column("messageCategoryFlag", "INTEGER", true, 0));
        _columnsConversation.put("messageName", new TableInfo.Column("messageName", "TEXT", false, 0));
        _columnsConversation.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
        _columnsConversation.put("pushState", new TableInfo.Column("pushState", "INTEGER", true, 0));
        // The expected layout for this table has no foreign keys and no indices, so both sets are
        // created empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          throw new IllegalStateException("Migration didn't properly handle conversation(com.dortano.haoban.im.entity.IMConversationEntity).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(17);
        _columnsMessage.put("enterpriseId", new TableInfo.Column("enterpriseId", "TEXT", false, 0));
        _columnsMessage.put("fromAccountId", new TableInfo.Column("fromAccountId", "TEXT", false, 0));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0));
        _columnsMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsMessage.put("toAccountId", new TableInfo.Column("toAccountId", "TEXT", false, 0));
        _columnsMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0));
        _columnsMessage.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0));
        _columnsMessage.put("msgContent", new TableInfo.Column("msgContent", "TEXT", false, 0));
        _columnsMessage.put("messageTitle", new TableInfo.Column("messageTitle", "TEXT", false, 0));
        _columnsMessage.put("businessRelationId", new TableInfo.Column("businessRelationId", "TEXT", false, 0));
        _columnsMessage.put("businessType", new TableInfo.Column("businessType", "INTEGER", false, 0));
        _columnsMessage.put("businessStatus", new TableInfo.Column("businessStatus", "INTEGER", true, 0));
        _columnsMessage.put("businessAppPath", new TableInfo.Column("businessAppPath", "TEXT", false, 0));
        _columnsMessage.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", false, 0));
        _columnsMessage.put("extenstion", new TableInfo.Column("extenstion", "TEXT", false, 0));
        _columnsMessage.put("businessTitle", new TableInfo.Column("businessTitle", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle message(com.dortano.haoban.im.entity.IMMessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsUserInfo.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1));
        _columnsUserInfo.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 0));
        _columnsUserInfo.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0));
        _columnsUserInfo.put("accountHeadpic", new TableInfo.Column("accountHeadpic", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("userInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "userInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          throw new IllegalStateException("Migration didn't properly handle userInfo(com.dortano.haoban.im.entity.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsConversationUser = new HashMap<String, TableInfo.Column>(3);
        // id is marked as nullable (false) even though it is the key, because the CREATE statement
        // declares it INTEGER PRIMARY KEY without NOT NULL. The expected layout must say the same
        // for the comparison to match.
        _columnsConversationUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsConversationUser.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0));
        _columnsConversationUser.put("userInfoId", new TableInfo.Column("userInfoId", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationUser = new TableInfo("conversationUser", _columnsConversationUser, _foreignKeysConversationUser, _indicesConversationUser);
        final TableInfo _existingConversationUser = TableInfo.read(_db, "conversationUser");
        if (! _infoConversationUser.equals(_existingConversationUser)) {
          throw new IllegalStateException("Migration didn't properly handle conversationUser(com.dortano.haoban.im.entity.entity.ConversationUserInfoEntity).\n"
                  + " Expected:\n" + _infoConversationUser + "\n"
                  + " Found:\n" + _existingConversationUser);
        }
        final HashMap<String, TableInfo.Column> _columnsLastMessage = new HashMap<String, TableInfo.Column>(17);
        _columnsLastMessage.put("enterpriseId", new TableInfo.Column("enterpriseId", "TEXT", false, 0));
        _columnsLastMessage.put("fromAccountId", new TableInfo.Column("fromAccountId", "TEXT", false, 0));
        _columnsLastMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0));
        // In lastMessage, messageId is required but not part of the key (position 0), while
        // conversationId at the key position 1 is the reverse of the message table.
        _columnsLastMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0));
        _columnsLastMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsLastMessage.put("toAccountId", new TableInfo.Column("toAccountId", "TEXT", false, 0));
        _columnsLastMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1));
        _columnsLastMessage.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0));
        _columnsLastMessage.put("msgContent", new TableInfo.Column("msgContent", "TEXT", false, 0));
        _columnsLastMessage.put("messageTitle", new TableInfo.Column("messageTitle", "TEXT", false, 0));
        _columnsLastMessage.put("businessRelationId", new TableInfo.Column("businessRelationId", "TEXT", false, 0));
        _columnsLastMessage.put("businessType", new TableInfo.Column("businessType", "INTEGER", false, 0));
        _columnsLastMessage.put("businessStatus", new TableInfo.Column("businessStatus", "INTEGER", true, 0));
        _columnsLastMessage.put("businessAppPath", new TableInfo.Column("businessAppPath", "TEXT", false, 0));
        _columnsLastMessage.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", false, 0));
        _columnsLastMessage.put("extenstion", new TableInfo.Column("extenstion", "TEXT", false, 0));
        _columnsLastMessage.put("businessTitle", new TableInfo.Column("businessTitle", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastMessage = new TableInfo("lastMessage", _columnsLastMessage, _foreignKeysLastMessage, _indicesLastMessage);
        final TableInfo _existingLastMessage = TableInfo.read(_db, "lastMessage");
        if (! _infoLastMessage.equals(_existingLastMessage)) {
          throw new IllegalStateException("Migration didn't properly handle lastMessage(com.dortano.haoban.im.entity.LastMessageEntity).\n"
                  + " Expected:\n" + _infoLastMessage + "\n"
                  + " Found:\n" + _existingLastMessage);
        }
      }
    }, "9fd27cdc2ab517bbb57bf79f2e116a69", "383473447c106b8b573ed8b8a2ddde17");
    // The helper configuration carries only the context, the database name from the Room
    // configuration, and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite helper comes from the factory held in the configuration. The callback
    // built above is what drives table creation, opening and migration checks on it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so both maps are empty and the tracker follows
    // only the five table names passed in.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation","message","userInfo","conversationUser","lastMessage");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below all do
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction. Either every table is emptied, or, if a statement
      // fails, the exception propagates and the finally block ends the transaction without it
      // being marked successful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `userInfo`");
      _db.execSQL("DELETE FROM `conversationUser`");
      _db.execSQL("DELETE FROM `lastMessage`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even after a failure. The deletes are kept only if setTransactionSuccessful was
      // reached.
      super.endTransaction();
      // A FULL WAL checkpoint moves logged changes into the main file before VACUUM. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. In that case the space freed by the deletes is not reclaimed
      // now.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IMConversationDao conversationDao() {
    // This uses double-checked lazy creation. After the first call, the unlocked read returns the
    // cached DAO. The second null check inside the lock stops two threads that race past the first
    // check from building two instances.
    if (_iMConversationDao != null) {
      return _iMConversationDao;
    } else {
      synchronized(this) {
        if(_iMConversationDao == null) {
          _iMConversationDao = new IMConversationDao_Impl(this);
        }
        return _iMConversationDao;
      }
    }
  }

  @Override
  public IMMessageDao messageDao() {
    // Same double-checked creation as conversationDao, so every caller shares one
    // IMMessageDao_Impl.
    if (_iMMessageDao != null) {
      return _iMMessageDao;
    } else {
      synchronized(this) {
        if(_iMMessageDao == null) {
          _iMMessageDao = new IMMessageDao_Impl(this);
        }
        return _iMMessageDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Same double-checked creation, caching one UserInfoDao_Impl in a volatile field.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public IMConversationUserInfoDao conversationUserInfoDao() {
    // Same double-checked creation, caching one IMConversationUserInfoDao_Impl.
    if (_iMConversationUserInfoDao != null) {
      return _iMConversationUserInfoDao;
    } else {
      synchronized(this) {
        if(_iMConversationUserInfoDao == null) {
          _iMConversationUserInfoDao = new IMConversationUserInfoDao_Impl(this);
        }
        return _iMConversationUserInfoDao;
      }
    }
  }

  @Override
  public LastMessageDao lastMessageDao() {
    // Same double-checked creation, caching one LastMessageDao_Impl. As with the other getters,
    // synchronized(this) shares its lock with every DAO getter here.
    if (_lastMessageDao != null) {
      return _lastMessageDao;
    } else {
      synchronized(this) {
        if(_lastMessageDao == null) {
          _lastMessageDao = new LastMessageDao_Impl(this);
        }
        return _lastMessageDao;
      }
    }
  }
}
