/*
 * Maps rows of the conversation table to IMConversationEntity objects and back through a
 * RoomDatabase. Writes are exposed as RxJava Completables, reads as Maybe or Single sources, and
 * one read as a paging DataSource factory. Two statement adapters are built once in the
 * constructor. One turns an entity into 16 bound columns for INSERT OR REPLACE, the other into 17
 * for an UPDATE keyed by conversationId, and every read turns each cursor row back into an entity
 * using the same per-column rules. A shared Converters instance translates MessageType to and from
 * an integer in both directions, and each query binds its arguments when called but runs no SQL
 * until the returned source is subscribed.
 */
package com.dortano.haoban.im.database.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.im.entity.Converters;
import com.dortano.haoban.im.entity.IMConversationEntity;
import com.dortano.haoban.im.entity.MessageType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements IMConversationDao. The unchecked suppression covers the raw adapter field types,
 * which hold parameterized anonymous subclasses assigned in the constructor.
 */
@SuppressWarnings("unchecked")
public final class IMConversationDao_Impl implements IMConversationDao {
  /**
   * The database that every adapter, transaction and query in this class goes through. It is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Statement adapter for INSERT OR REPLACE. Because of the REPLACE conflict clause, an entity
   * that collides with an existing row on a uniqueness constraint replaces that row instead of
   * failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIMConversationEntity;

  /**
   * One Converters instance shared by both write adapters and every read path. messageType is
   * therefore always written with messageTypeToInt and read back with messageTypeFromInt from the
   * same object.
   */
  private final Converters __converters = new Converters();

  /**
   * Statement adapter for UPDATE OR ABORT, which rewrites every column of the row whose
   * conversationId equals the entity's. A constraint violation aborts the statement and raises an
   * exception rather than replacing or skipping the row.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIMConversationEntity;

  /**
   * Only stores the database and builds the two adapter objects. No statement is executed here, so
   * constructing the DAO touches no rows.
   */
  public IMConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery supplies the SQL, and bind fills the statement once for each
    // entity passed to insert.
    this.__insertionAdapterOfIMConversationEntity = new EntityInsertionAdapter<IMConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder indexes used by bind below:
        // createTime is 1, enterpriseId 2, and so on up to pushState at 16. A column added or
        // moved here must be moved in bind as well.
        return "INSERT OR REPLACE INTO `conversation`(`createTime`,`enterpriseId`,`conversationId`,`messageType`,`sendTime`,`stickStatus`,`title`,`unreadCount`,`updateTime`,`userId`,`userMessageId`,`singleFlag`,`messageCategoryFlag`,`messageName`,`deleted`,`pushState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity's fields to placeholders 1 through 16. Boxed Long, Integer and String
      // fields are checked for null and bound as SQL NULL, while primitive and converted fields
      // are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, IMConversationEntity value) {
        // The explicit null branch is needed for boxed numbers: passing a null Long straight to
        // bindLong would unbox it and throw a NullPointerException. The same pattern repeats for
        // every nullable field.
        if (value.getCreateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCreateTime());
        }
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnterpriseId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversationId());
        }
        // messageType has no null branch. The column always receives the integer returned by
        // messageTypeToInt for the entity's type.
        stmt.bindLong(4, __converters.messageTypeToInt(value.getMessageType()));
        if (value.getSendTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSendTime());
        }
        if (value.getStickStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStickStatus());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // unreadCount is bound directly as a long, so a row written by this adapter never stores
        // NULL for the count.
        stmt.bindLong(8, value.getUnreadCount());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdateTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getUserMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserMessageId());
        }
        // Booleans are stored as integers, true as 1 and false as 0. This matches the reads below,
        // which treat any nonzero value as true.
        final int _tmp_1 = value.getSingleFlag() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // messageCategoryFlag is bound as a plain integer with no null branch.
        stmt.bindLong(13, value.getMessageCategoryFlag());
        if (value.getMessageName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMessageName());
        }
        // deleted is stored as exactly 1 or 0. The read queries that filter with deleted!=1 depend
        // on a deleted row holding 1.
        final int _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        // pushState follows the same 1/0 encoding as the other booleans.
        final int _tmp_3 = value.getPushState() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    // Update adapter. handle and handleMultiple call bind for each entity and execute the UPDATE;
    // rows not matched by conversationId are left untouched.
    this.__updateAdapterOfIMConversationEntity = new EntityDeletionOrUpdateAdapter<IMConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen SET placeholders in the same order as the insert, plus a seventeenth for the
        // WHERE key. conversationId is both set and matched, so it is rewritten with the value it
        // already has and cannot be changed through this statement.
        return "UPDATE OR ABORT `conversation` SET `createTime` = ?,`enterpriseId` = ?,`conversationId` = ?,`messageType` = ?,`sendTime` = ?,`stickStatus` = ?,`title` = ?,`unreadCount` = ?,`updateTime` = ?,`userId` = ?,`userMessageId` = ?,`singleFlag` = ?,`messageCategoryFlag` = ?,`messageName` = ?,`deleted` = ?,`pushState` = ? WHERE `conversationId` = ?";
      }

      // Placeholders 1 to 16 are bound exactly as in the insert adapter. Only the trailing key
      // bind at 17 differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, IMConversationEntity value) {
        if (value.getCreateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCreateTime());
        }
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnterpriseId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversationId());
        }
        // Uses the same converter call as the insert path, so an update never changes how
        // messageType is encoded.
        stmt.bindLong(4, __converters.messageTypeToInt(value.getMessageType()));
        if (value.getSendTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSendTime());
        }
        if (value.getStickStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStickStatus());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getUnreadCount());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdateTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getUserMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserMessageId());
        }
        final int _tmp_1 = value.getSingleFlag() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getMessageCategoryFlag());
        if (value.getMessageName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMessageName());
        }
        final int _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.getPushState() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        // Placeholder 17 feeds WHERE conversationId = ?. With a null id, the SQL comparison with
        // NULL is never true, so the update changes no row and raises no error.
        if (value.getConversationId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConversationId());
        }
      }
    };
  }

  /**
   * Returns a deferred Completable. The list reference is captured now, but the inserts and their
   * transaction run only when someone subscribes, on the subscribing thread unless the caller
   * moves it with a scheduler. Each new subscription runs them again.
   */
  @Override
  public Completable insertAll(final List<IMConversationEntity> conversations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All inserts share one transaction, so the batch is atomic: either every entity is
        // written or none is.
        __db.beginTransaction();
        try {
          // Binds and executes the insert once per element, in list order. An empty list writes
          // nothing and the transaction still commits. Two entries with the same key leave the
          // later one stored, because REPLACE overwrites the earlier row.
          __insertionAdapterOfIMConversationEntity.insert(conversations);
          // Success is marked only after every insert has run. If any insert throws, this line is
          // skipped, endTransaction rolls everything back, and the exception reaches the
          // subscriber as onError.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure, so the transaction is always closed. It commits only
          // if success was marked above.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred batch update. Nothing runs until subscribe, and all entities are then updated inside
   * a single transaction.
   */
  @Override
  public Completable updateConversation(final List<IMConversationEntity> conversations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Executes one UPDATE per entity. The changed-row count it returns is discarded, so
          // entities with no matching conversationId are skipped without any signal to the caller.
          __updateAdapterOfIMConversationEntity.handleMultiple(conversations);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Single-entity form of the batch update above, with the same deferred execution and transaction
   * handling.
   */
  @Override
  public Completable updateConversation(final IMConversationEntity conversation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one UPDATE for this entity. If no row has its conversationId, the Completable
          // still completes normally.
          __updateAdapterOfIMConversationEntity.handle(conversation);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Lists the user's conversations for one enterprise, leaving out rows whose deleted column is 1.
   */
  @Override
  public Maybe<List<IMConversationEntity>> getConversationByEnterprise(String enterpriseId,
      String userId) {
    // Both arguments are compared with =. Passing null binds SQL NULL, which matches no row and
    // yields an empty list.
    final String _sql = "select * from conversation where enterpriseId=? and userId=? and deleted!=1";
    // The statement is taken from a shared pool sized for two arguments and bound now, at call
    // time. The values passed in are fixed here even though the query runs later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder indexes are one-based: 1 is enterpriseId and 2 is userId, matching their order
    // in the SQL.
    int _argIndex = 1;
    if (enterpriseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, enterpriseId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Maybe source whose callable runs the query on subscribe. The callable always returns a list,
    // so the Maybe emits a list, possibly empty, and never completes without a value.
    return Maybe.fromCallable(new Callable<List<IMConversationEntity>>() {
      @Override
      public List<IMConversationEntity> call() throws Exception {
        // Runs the already-bound statement against the database. The returned cursor is closed by
        // the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop. If a column is missing
          // from the result, the lookup throws and the subscriber receives the error.
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          // Pre-sizes the result with the cursor's row count. The loop then visits each row once,
          // in whatever order SQLite returns them, since this query has no ORDER BY.
          final List<IMConversationEntity> _result = new ArrayList<IMConversationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMConversationEntity _item;
            final Long _tmpCreateTime;
            // Nullable numeric columns are checked with isNull first because getLong and getInt
            // cannot represent NULL. Without the check, a NULL createTime would come back as a
            // number rather than as null.
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            // Text columns are read without a null check, because getString yields null for a NULL
            // value.
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            // The stored integer is turned back into a MessageType by the shared converter, the
            // inverse of messageTypeToInt on the write path.
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            // stickStatus is written as NULL when absent and read back as a null Integer, so a
            // missing value survives a round trip.
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            // unreadCount is read as a primitive long with no null check, so the entity always
            // receives a number.
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            // Any nonzero value reads as true: a stored 1, or even 2, gives true, and only 0 gives
            // false. deleted and pushState below follow the same rule.
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            // All sixteen values are passed to the entity constructor in table-column order. That
            // order must match the constructor's parameter order.
            _item = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor whether the mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when the garbage collector finalizes this
      // callable. Until then, the same bound statement serves every subscription to this Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the user's conversations whose enterpriseId is -1, excluding deleted rows. getAll and
   * getAllContainsDeleted also pull in these same -1 rows.
   */
  @Override
  public Maybe<List<IMConversationEntity>> getGlobalConversation(String userId) {
    // -1 is written into the SQL as a literal, so only userId is bound and the statement holds one
    // argument.
    final String _sql = "select * from conversation where enterpriseId=-1 and userId=? and deleted!=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Maybe.fromCallable(new Callable<List<IMConversationEntity>>() {
      @Override
      public List<IMConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          // Row mapping is identical to getConversationByEnterprise; only the WHERE clause and the
          // bound arguments differ.
          final List<IMConversationEntity> _result = new ArrayList<IMConversationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMConversationEntity _item;
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _item = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one non-deleted conversation by userId and userMessageId and returns it as a Single,
   * which must either emit a value or fail.
   */
  @Override
  public Single<IMConversationEntity> getConversationByUserId(String userId, String userMessageId) {
    // Nothing in the SQL limits the match to one row. If several rows match, only the first one
    // the cursor returns is mapped.
    final String _sql = "select * from conversation where userId=? and userMessageId=? and deleted!=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userMessageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userMessageId);
    }
    // Unlike the Maybe queries, a Single cannot report a missing row by completing empty. A
    // missing row is reported by throwing instead.
    return Single.fromCallable(new Callable<IMConversationEntity>() {
      @Override
      public IMConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          final IMConversationEntity _result;
          // moveToFirst returns false when the query matched nothing, and the else branch records
          // that as null.
          if(_cursor.moveToFirst()) {
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _result = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
          } else {
            _result = null;
          }
          // An empty result fails the Single with EmptyResultSetException, whose message includes
          // the SQL text. Subscribers that treat no match as normal must handle this error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns, in one list, the user's non-deleted conversations for the given enterprise together
   * with those whose enterpriseId is -1.
   */
  @Override
  public Maybe<List<IMConversationEntity>> getAll(String userId, String enterpriseId) {
    // Placeholder 1 is userId and 2 is enterpriseId. The parentheses keep the OR inside the AND,
    // so the user and deleted filters apply to both enterprise cases. With a null enterpriseId,
    // only the -1 rows can match.
    final String _sql = "SELECT * FROM conversation where userId=? and deleted != 1 and (enterpriseId =-1 or enterpriseId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (enterpriseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, enterpriseId);
    }
    return Maybe.fromCallable(new Callable<List<IMConversationEntity>>() {
      @Override
      public List<IMConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          final List<IMConversationEntity> _result = new ArrayList<IMConversationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMConversationEntity _item;
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _item = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same selection as getAll, except that deleted rows are also returned. Callers must read each
   * entity's deleted flag to tell them apart.
   */
  @Override
  public Maybe<List<IMConversationEntity>> getAllContainsDeleted(String userId,
      String enterpriseId) {
    // Arguments are bound in the same order as getAll, userId then enterpriseId. Swapping the two
    // sides of the OR does not change which rows match.
    final String _sql = "SELECT * FROM conversation where userId=? and (enterpriseId=? or enterpriseId=-1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (enterpriseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, enterpriseId);
    }
    return Maybe.fromCallable(new Callable<List<IMConversationEntity>>() {
      @Override
      public List<IMConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          final List<IMConversationEntity> _result = new ArrayList<IMConversationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMConversationEntity _item;
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _item = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single-row lookup by conversationId that excludes deleted rows and fails with
   * EmptyResultSetException when none is found.
   */
  @Override
  public Single<IMConversationEntity> getConversationByConversationId(String conversationId) {
    // A conversation whose deleted column is 1 is treated as absent here, whereas
    // getConversationsById still returns it.
    final String _sql = "SELECT * FROM conversation where conversationId=? and deleted!=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return Single.fromCallable(new Callable<IMConversationEntity>() {
      @Override
      public IMConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          final IMConversationEntity _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _result = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
          } else {
            _result = null;
          }
          // Reached both when no row has the id and when the only such row is marked deleted. Both
          // cases fail the Single the same way.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fetches every conversation whose id is in the list, deleted ones included, as one Maybe list.
   */
  @Override
  public Maybe<List<IMConversationEntity>> getConversationsByIds(List<String> conversationIds) {
    // The SQL is assembled at call time because the number of placeholders depends on the list
    // size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from conversation where conversationId in (");
    // The list is read here, when the method is called. A null list throws immediately rather than
    // through the subscriber, and later changes to the list have no effect on the query.
    final int _inputSize = conversationIds.size();
    // Appends one comma-separated ? per id; for three ids the clause becomes in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list supplies every argument and there are no others, so the count is just the list
    // size, for example 3 for three ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound to placeholders 1, 2, 3 and so on, in list order. A null element binds NULL,
    // which never equals any conversationId. Duplicate ids do not repeat rows, since IN matches
    // each row at most once.
    for (String _item : conversationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Emits a list in cursor order, which need not follow the order of the ids passed in. Ids with
    // no row are simply absent from the list.
    return Maybe.fromCallable(new Callable<List<IMConversationEntity>>() {
      @Override
      public List<IMConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          final List<IMConversationEntity> _result = new ArrayList<IMConversationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMConversationEntity _item;
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _item = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one conversation by id without the deleted filter and completes the Maybe empty when
   * no row matches.
   */
  @Override
  public Maybe<IMConversationEntity> getConversationsById(String conversationId) {
    // Unlike getConversationByConversationId, this query does not filter on deleted, so a deleted
    // conversation is still returned.
    final String _sql = "select * from conversation where conversationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // A null return from this callable makes the Maybe complete without emitting, which is how no
    // match is reported here.
    return Maybe.fromCallable(new Callable<IMConversationEntity>() {
      @Override
      public IMConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          final IMConversationEntity _result;
          // If several rows share the id, only the first one the cursor yields is mapped.
          if(_cursor.moveToFirst()) {
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _result = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
          } else {
            _result = null;
          }
          // Returns null on no match instead of throwing, leaving the empty case to the Maybe.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the user's conversations whose stored messageType is -1 or 7, across all enterprises and
   * including deleted rows.
   */
  @Override
  public Maybe<List<IMConversationEntity>> getAllChatConversation(String userId) {
    // The numbers in the IN list are compared with the integers written by messageTypeToInt.
    // Changing the converter's mapping therefore changes which rows this query returns.
    final String _sql = "select * from conversation where userId=? and  messageType in (-1,7)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Maybe.fromCallable(new Callable<List<IMConversationEntity>>() {
      @Override
      public List<IMConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stickStatus");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessageId");
          final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "singleFlag");
          final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCategoryFlag");
          final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(_cursor, "messageName");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushState");
          // Rows come back in no fixed order because this query has no ORDER BY.
          final List<IMConversationEntity> _result = new ArrayList<IMConversationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMConversationEntity _item;
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final Long _tmpSendTime;
            if (_cursor.isNull(_cursorIndexOfSendTime)) {
              _tmpSendTime = null;
            } else {
              _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            }
            final Integer _tmpStickStatus;
            if (_cursor.isNull(_cursorIndexOfStickStatus)) {
              _tmpStickStatus = null;
            } else {
              _tmpStickStatus = _cursor.getInt(_cursorIndexOfStickStatus);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final long _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserMessageId;
            _tmpUserMessageId = _cursor.getString(_cursorIndexOfUserMessageId);
            final boolean _tmpSingleFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSingleFlag);
            _tmpSingleFlag = _tmp_1 != 0;
            final int _tmpMessageCategoryFlag;
            _tmpMessageCategoryFlag = _cursor.getInt(_cursorIndexOfMessageCategoryFlag);
            final String _tmpMessageName;
            _tmpMessageName = _cursor.getString(_cursorIndexOfMessageName);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpPushState;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPushState);
            _tmpPushState = _tmp_3 != 0;
            _item = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a paging factory over the user's non-deleted conversations, sorted by sendTime
   * ascending. Each DataSource it creates loads pages on demand rather than the whole list at
   * once.
   */
  @Override
  public DataSource.Factory<Integer, IMConversationEntity> getAllFactory(String userId) {
    // In ascending order, SQLite places rows with a NULL sendTime before all others, so
    // conversations without a send time come first.
    final String _sql = "SELECT * FROM conversation where userId=? and deleted!=1 order by sendTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The single statement bound above is handed to every DataSource this factory creates, so each
    // one runs the same query with the same userId.
    return new DataSource.Factory<Integer, IMConversationEntity>() {
      @Override
      public LimitOffsetDataSource<IMConversationEntity> create() {
        // LimitOffsetDataSource runs the query with LIMIT and OFFSET for each page and observes
        // the conversation table. A write to that table invalidates the data source, and the
        // paging library then asks this factory for a new one.
        return new LimitOffsetDataSource<IMConversationEntity>(__db, _statement, false, "conversation") {
          @Override
          protected List<IMConversationEntity> convertRows(Cursor cursor) {
            // convertRows is called with the cursor for each loaded page and maps only those rows,
            // using the same per-column rules as the other reads.
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(cursor, "enterpriseId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
            final int _cursorIndexOfStickStatus = CursorUtil.getColumnIndexOrThrow(cursor, "stickStatus");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "userMessageId");
            final int _cursorIndexOfSingleFlag = CursorUtil.getColumnIndexOrThrow(cursor, "singleFlag");
            final int _cursorIndexOfMessageCategoryFlag = CursorUtil.getColumnIndexOrThrow(cursor, "messageCategoryFlag");
            final int _cursorIndexOfMessageName = CursorUtil.getColumnIndexOrThrow(cursor, "messageName");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            final int _cursorIndexOfPushState = CursorUtil.getColumnIndexOrThrow(cursor, "pushState");
            final List<IMConversationEntity> _result = new ArrayList<IMConversationEntity>(cursor.getCount());
            // The cursor here belongs to the data source; this method reads it but does not close
            // it.
            while(cursor.moveToNext()) {
              final IMConversationEntity _item;
              final Long _tmpCreateTime;
              if (cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
              }
              final String _tmpEnterpriseId;
              _tmpEnterpriseId = cursor.getString(_cursorIndexOfEnterpriseId);
              final String _tmpConversationId;
              _tmpConversationId = cursor.getString(_cursorIndexOfConversationId);
              final MessageType _tmpMessageType;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfMessageType);
              // The same shared converter used by the other reads turns the stored integer into a
              // MessageType for each paged row.
              _tmpMessageType = __converters.messageTypeFromInt(_tmp);
              final Long _tmpSendTime;
              if (cursor.isNull(_cursorIndexOfSendTime)) {
                _tmpSendTime = null;
              } else {
                _tmpSendTime = cursor.getLong(_cursorIndexOfSendTime);
              }
              final Integer _tmpStickStatus;
              if (cursor.isNull(_cursorIndexOfStickStatus)) {
                _tmpStickStatus = null;
              } else {
                _tmpStickStatus = cursor.getInt(_cursorIndexOfStickStatus);
              }
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final long _tmpUnreadCount;
              _tmpUnreadCount = cursor.getLong(_cursorIndexOfUnreadCount);
              final Long _tmpUpdateTime;
              if (cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              final String _tmpUserMessageId;
              _tmpUserMessageId = cursor.getString(_cursorIndexOfUserMessageId);
              final boolean _tmpSingleFlag;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfSingleFlag);
              _tmpSingleFlag = _tmp_1 != 0;
              final int _tmpMessageCategoryFlag;
              _tmpMessageCategoryFlag = cursor.getInt(_cursorIndexOfMessageCategoryFlag);
              final String _tmpMessageName;
              _tmpMessageName = cursor.getString(_cursorIndexOfMessageName);
              final boolean _tmpDeleted;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_2 != 0;
              final boolean _tmpPushState;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfPushState);
              _tmpPushState = _tmp_3 != 0;
              _item = new IMConversationEntity(_tmpCreateTime,_tmpEnterpriseId,_tmpConversationId,_tmpMessageType,_tmpSendTime,_tmpStickStatus,_tmpTitle,_tmpUnreadCount,_tmpUpdateTime,_tmpUserId,_tmpUserMessageId,_tmpSingleFlag,_tmpMessageCategoryFlag,_tmpMessageName,_tmpDeleted,_tmpPushState);
              _result.add(_item);
            }
            // The page list keeps cursor order, which the ORDER BY makes ascending by sendTime.
            // Rows with equal sendTime have no fixed order among themselves.
            return _result;
          }
        };
      }
    };
  }
}
