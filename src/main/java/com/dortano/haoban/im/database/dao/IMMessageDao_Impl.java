/*
 * Stores and reads chat messages in the SQLite table `message` through Room, and hands results
 * back as RxJava sources or as a paging data source. Writes use four adapters built once in the
 * constructor and one shared delete statement: a replacing insert, an ignoring insert, a delete by
 * messageId, a full-row update by messageId, and a delete by conversation. Each write runs inside
 * a transaction, and only when its Completable is subscribed. Reads bind their arguments when
 * called, run the query on each subscription, and map every row to an IMMessageEntity the same
 * way, using the shared Converters for messageType. The Rx reads return their pooled query object
 * only from the callable's finalize, so one returned source can be subscribed again with the same
 * arguments.
 */
package com.dortano.haoban.im.database.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.im.entity.Converters;
import com.dortano.haoban.im.entity.IMMessageEntity;
import com.dortano.haoban.im.entity.MessageType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements IMMessageDao against one RoomDatabase. The adapter fields are declared with raw
 * types, and entities reach their insert and handle calls through those raw references, which is
 * what the unchecked-warning suppression covers.
 */
@SuppressWarnings("unchecked")
public final class IMMessageDao_Impl implements IMMessageDao {
  /**
   * Database shared by all adapters, reads and the paging source. The write methods open their
   * transactions on it and the reads open their cursors through it.
   */
  private final RoomDatabase db;

  /**
   * Backs insertAll and insertSingle. Its SQL uses INSERT OR REPLACE, so a new row that collides
   * with a stored row on a unique or primary key first removes the stored row, and the incoming
   * values win.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIMMessageEntity;

  /**
   * Backs insertAllIgnoreExists only. Its SQL uses INSERT OR IGNORE, so a colliding row is skipped
   * and the stored copy keeps its old values, while the rest of the batch is still written.
   */
  private final EntityInsertionAdapter __insertIgnoreAdapterOfIMMessageEntity;

  /**
   * Backs delete. Its statement reads nothing from the entity except messageId.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIMMessageEntity;

  /**
   * Backs both update and updateIMMessageEntity, which therefore behave the same. It rewrites all
   * seventeen columns of the row chosen by messageId.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIMMessageEntity;

  /**
   * Compiled once and lent out per call through acquire and release. deleteByConversaion gives it
   * back in a finally block so it can be lent out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConversation;

  /**
   * One converter instance serves both directions: messageTypeToInt when binding the messageType
   * column and messageTypeFromInt when reading it back. The stored integer and the MessageType
   * value therefore have to map back and forth consistently.
   */
  private final Converters __converters = new Converters();

  /**
   * Wires each adapter and the shared statement to the given database. No SQL runs here: each
   * anonymous class only supplies its statement text and, for the adapters, how an entity's fields
   * fill the placeholders.
   */
  public IMMessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfIMMessageEntity = new EntityInsertionAdapter<IMMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // A column's place in this list is the index its value is bound to in bind below:
        // enterpriseId is 1, messageType 3, sendDate 15 and businessTitle 17. Adding, removing or
        // reordering a column means changing the list, the placeholder count and every bind index
        // together.
        return "INSERT OR REPLACE INTO `message`(`enterpriseId`,`fromAccountId`,`messageType`,`messageId`,`status`,`toAccountId`,`conversationId`,`msgType`,`msgContent`,`messageTitle`,`businessRelationId`,`businessType`,`businessStatus`,`businessAppPath`,`sendDate`,`extenstion`,`businessTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the seventeen placeholders from one entity. It is called once per entity, so for
      // insertAll the same compiled statement is rebound for each list element in turn.
      @Override
      public void bind(SupportSQLiteStatement stmt, IMMessageEntity value) {
        // Nullable string fields are checked first so that bindString is never handed null. The
        // null branch writes SQL NULL at the same position, so a missing enterpriseId is stored as
        // NULL.
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEnterpriseId());
        }
        if (value.getFromAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromAccountId());
        }
        // messageType goes through the converter to an Integer, which bindLong then unboxes. If
        // the converter returned null, the unboxing would throw NullPointerException, failing this
        // insert and, inside insertAll, rolling back the whole batch.
        final Integer _tmp;
        _tmp = __converters.messageTypeToInt(value.getMessageType());
        stmt.bindLong(3, _tmp);
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        // status is a primitive int, so there is no null branch and it is stored as a number in
        // every row.
        stmt.bindLong(5, value.getStatus());
        if (value.getToAccountId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToAccountId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConversationId());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgType());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgContent());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageTitle());
        }
        if (value.getBusinessRelationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBusinessRelationId());
        }
        // businessType is a nullable Integer and keeps its NULL when absent.
        // getAssembleMessageDataSource later filters on businessType != -1, and a NULL does not
        // pass that test, so such rows never reach the paged list.
        if (value.getBusinessType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getBusinessType());
        }
        // businessStatus, like status, is primitive and is bound as an integer without a null
        // check.
        stmt.bindLong(13, value.getBusinessStatus());
        if (value.getBusinessAppPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessAppPath());
        }
        // sendDate may be stored as NULL. Such a row fails every sendDate comparison in the reads
        // below, because a comparison with NULL is not true. It is still counted by getCount and
        // returned by the reads that do not filter on sendDate.
        if (value.getSendDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSendDate());
        }
        if (value.getExtenstion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtenstion());
        }
        if (value.getBusinessTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBusinessTitle());
        }
      }
    };
    // Binds exactly as the replacing adapter above, position for position; only the conflict
    // clause in its SQL differs. A change to one bind method has to be copied into the other and
    // into the update adapter.
    this.__insertIgnoreAdapterOfIMMessageEntity = new EntityInsertionAdapter<IMMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns a collision into a silent no-op instead of a constraint error, so one
        // duplicate does not abort the transaction in insertAllIgnoreExists.
        return "INSERT OR IGNORE INTO `message`(`enterpriseId`,`fromAccountId`,`messageType`,`messageId`,`status`,`toAccountId`,`conversationId`,`msgType`,`msgContent`,`messageTitle`,`businessRelationId`,`businessType`,`businessStatus`,`businessAppPath`,`sendDate`,`extenstion`,`businessTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same seventeen positions as the replacing insert: the strings go through null checks,
      // messageType goes through the converter, and the primitives are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, IMMessageEntity value) {
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEnterpriseId());
        }
        if (value.getFromAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromAccountId());
        }
        // The converter result is unboxed here too, so a null MessageType mapping would throw in
        // the ignoring insert just as in the replacing one.
        final Integer _tmp;
        _tmp = __converters.messageTypeToInt(value.getMessageType());
        stmt.bindLong(3, _tmp);
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        stmt.bindLong(5, value.getStatus());
        if (value.getToAccountId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToAccountId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConversationId());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgType());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgContent());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageTitle());
        }
        if (value.getBusinessRelationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBusinessRelationId());
        }
        if (value.getBusinessType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getBusinessType());
        }
        stmt.bindLong(13, value.getBusinessStatus());
        if (value.getBusinessAppPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessAppPath());
        }
        if (value.getSendDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSendDate());
        }
        if (value.getExtenstion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtenstion());
        }
        if (value.getBusinessTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBusinessTitle());
        }
      }
    };
    // Deletes by messageId alone. conversationId and the other fields of the passed entity play no
    // part, so an entity with only messageId set removes the same row as a fully filled one.
    this.__deletionAdapterOfIMMessageEntity = new EntityDeletionOrUpdateAdapter<IMMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // A single placeholder, filled from the entity's messageId in bind below.
        return "DELETE FROM `message` WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IMMessageEntity value) {
        // A null messageId binds NULL, and messageId = NULL matches no row, so deleting such an
        // entity removes nothing and still succeeds.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    // Rewrites the row whose messageId equals the entity's. It uses the same seventeen bindings as
    // the inserts, plus the key again at position 18.
    this.__updateAdapterOfIMMessageEntity = new EntityDeletionOrUpdateAdapter<IMMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE handles constraint conflicts raised by the new values: if they collide with a
        // different row's unique key, that other row is deleted so this update can proceed. If no
        // row has the messageId, nothing is written and no row is inserted.
        return "UPDATE OR REPLACE `message` SET `enterpriseId` = ?,`fromAccountId` = ?,`messageType` = ?,`messageId` = ?,`status` = ?,`toAccountId` = ?,`conversationId` = ?,`msgType` = ?,`msgContent` = ?,`messageTitle` = ?,`businessRelationId` = ?,`businessType` = ?,`businessStatus` = ?,`businessAppPath` = ?,`sendDate` = ?,`extenstion` = ?,`businessTitle` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IMMessageEntity value) {
        // Positions 1 to 17 follow the SET list, which uses the same column order as the insert
        // statements, so the binding code matches theirs line for line.
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEnterpriseId());
        }
        if (value.getFromAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromAccountId());
        }
        final Integer _tmp;
        _tmp = __converters.messageTypeToInt(value.getMessageType());
        stmt.bindLong(3, _tmp);
        // Position 4 sets messageId itself. It comes from the same getter as the WHERE key at
        // position 18, so the row keeps its id: for a messageId of "m1" the statement sets
        // messageId = 'm1' where messageId = 'm1'.
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        stmt.bindLong(5, value.getStatus());
        if (value.getToAccountId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToAccountId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConversationId());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgType());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsgContent());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageTitle());
        }
        if (value.getBusinessRelationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBusinessRelationId());
        }
        if (value.getBusinessType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getBusinessType());
        }
        stmt.bindLong(13, value.getBusinessStatus());
        if (value.getBusinessAppPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessAppPath());
        }
        if (value.getSendDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSendDate());
        }
        if (value.getExtenstion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtenstion());
        }
        if (value.getBusinessTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBusinessTitle());
        }
        // Position 18 is the key in the WHERE clause and the last placeholder; the insert
        // statements have only seventeen.
        if (value.getMessageId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMessageId());
        }
      }
    };
    // Backs deleteByConversaion with one placeholder for the conversation id. It uses no entity
    // adapter because it deletes by a column other than messageId.
    this.__preparedStmtOfDeleteByConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from message where conversationId = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing is written when this method returns; the callable runs once per subscription.
   * Subscribing twice inserts the list twice, which with OR REPLACE leaves the same rows in place.
   */
  @Override
  public Completable insertAll(final List<IMMessageEntity> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the batch all or nothing. If one insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every earlier row of
        // the list. It also lets SQLite commit the whole list once rather than once per row.
        db.beginTransaction();
        try {
          // Rebinds one statement for each element in list order; if two elements collide, the
          // later one replaces the earlier. An empty list opens and commits an empty transaction.
          __insertionAdapterOfIMMessageEntity.insert(messages);
          db.setTransactionSuccessful();
          // The Void callable returns null, which Completable.fromCallable treats as plain
          // completion.
          return null;
        } finally {
          // endTransaction runs whether the insert succeeded or threw, so each beginTransaction is
          // paired. If setTransactionSuccessful was not reached, ending the transaction rolls it
          // back.
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Adds only the messages that do not collide with stored rows. Given a stored message and a list
   * holding a changed copy of it plus a new message, the stored copy keeps its old contents and
   * only the new message is added, provided the two copies collide on the table's key.
   */
  @Override
  public Completable insertAllIgnoreExists(final List<IMMessageEntity> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Rows skipped by OR IGNORE do not throw, so setTransactionSuccessful is still reached
          // and the rest of the batch commits.
          __insertIgnoreAdapterOfIMMessageEntity.insert(messages);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Single-entity form of insertAll, using the same replacing adapter, so a colliding stored row
   * is replaced by this one.
   */
  @Override
  public Completable insertSingle(final IMMessageEntity message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Even one row is written inside a transaction, so a failing insert rolls back the same
          // way as in the batch methods.
          __insertionAdapterOfIMMessageEntity.insert(message);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes the row whose messageId matches the entity. The affected-row count from handle is
   * dropped, so deleting a message that is not stored completes normally rather than as an error.
   */
  @Override
  public Completable delete(final IMMessageEntity message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the messageId into the delete adapter and runs the statement inside the
          // transaction opened just above.
          __deletionAdapterOfIMMessageEntity.handle(message);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Overwrites every column of the stored row that has this entity's messageId. For a messageId
   * that is not stored, nothing changes and the Completable still completes; no row is inserted.
   */
  @Override
  public Completable update(final IMMessageEntity message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds through the update adapter and runs the statement. The number of rows it
          // changed is discarded.
          __updateAdapterOfIMMessageEntity.handle(message);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Same adapter and same transaction steps as update, so the two methods can be used
   * interchangeably.
   */
  @Override
  public Completable updateIMMessageEntity(final IMMessageEntity message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfIMMessageEntity.handle(message);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes all messages of one conversation with a single statement, run when the Completable is
   * subscribed.
   */
  @Override
  public Completable deleteByConversaion(final String conversationId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Borrows the shared compiled statement. From here on, every path must reach the release
        // in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversation.acquire();
        // A null conversationId binds NULL, and conversationId = NULL is never true in SQL, so the
        // delete then removes no rows and still completes.
        if (conversationId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, conversationId);
        }
        // The binding happens before the transaction opens; only the execution runs inside it.
        db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows it removed. The number is dropped, so
          // removing none and removing many complete alike.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction and inside finally, so the statement is returned
          // for reuse even when the delete throws.
          __preparedStmtOfDeleteByConversation.release(_stmt);
        }
      }
    });
  }

  /**
   * Counts the messages of one conversation sent strictly after sendDate. With stored sendDates
   * 100, 200 and 300 and an argument of 200, only 300 qualifies and the Single emits 1.
   */
  @Override
  public Single<Integer> getCountAfterBySendDate(final String conversationId, final long sendDate) {
    final String _sql = "select count(*) from message where conversationId=? and sendDate > ?";
    // acquire takes the placeholder count, 2 here, and hands out a pooled query object. That
    // object stays reserved until the finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound now, at call time, not at subscription. Each later subscription to the
    // returned Single reruns the query with these same values.
    int _argIndex = 1;
    // A null conversationId binds NULL, which matches no row, so the count for it is 0.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    // sendDate is a primitive long, so it is bound without a null branch and a caller cannot ask
    // for a NULL bound.
    _statement.bindLong(_argIndex, sendDate);
    // The callable runs on whichever thread subscribes, once per subscription.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the bound query against the database. The false argument means the cursor is used
        // directly instead of being copied first.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          // count(*) produces a single row. moveToFirst reports whether that row is there, and the
          // else branch covers a cursor with no rows.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 holds the count. isNull guards the read so that a NULL value becomes a null
            // Integer rather than a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing or null count becomes an EmptyResultSetException on the Single, because a
          // Single cannot emit null. The message carries the query text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that an exception does not leave it open.
          _cursor.close();
        }
      }

      // The pooled query is given back only when this callable is garbage-collected. The returned
      // Single may be subscribed again and needs the bound arguments until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts messages sent at or after sendDate. With stored sendDates 100, 200 and 300 and an
   * argument of 200, both 200 and 300 match, so it emits 2 where getCountAfterBySendDate emits 1.
   */
  @Override
  public Single<Integer> getCountAfterBySendDateEqual(final String conversationId,
      final long sendDate) {
    // Uses >= rather than >, so messages that share the boundary timestamp are included.
    final String _sql = "select count(*) from message where conversationId=? and sendDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null conversationId binds NULL and yields a count of 0.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendDate);
    // Same read path as the strict version: one row, column 0, and an error if the value is
    // missing.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object stays bound until this callable is collected; after that Room may reuse
      // it for another query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts messages sent strictly before sendDate. With stored sendDates 100, 200 and 300 and an
   * argument of 200, only 100 qualifies and the Single emits 1.
   */
  @Override
  public Single<Integer> getCountBeforeBySendDate(final String conversationId, final long sendDate) {
    // A row with a NULL sendDate fails the < comparison, so it is left out here and in the other
    // three bounded counts.
    final String _sql = "select count(*) from message where conversationId=? and sendDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendDate);
    // Runs on subscription with the arguments bound above, not with values current at subscription
    // time.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Same empty-result handling as the other counts: the Single fails with
          // EmptyResultSetException rather than emitting null.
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
   * Counts messages sent at or before sendDate. With stored sendDates 100, 200 and 300 and an
   * argument of 200, 100 and 200 match and it emits 2.
   */
  @Override
  public Single<Integer> getCountBeforeBySendDateEqual(final String conversationId,
      final long sendDate) {
    // With <= here and > in getCountAfterBySendDate, the two counts for the same sendDate split
    // the dated messages of a conversation without overlap. In the example, 2 plus 1 equals the 3
    // dated rows.
    final String _sql = "select count(*) from message where conversationId=? and sendDate <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendDate);
    // Single.fromCallable again, so a result is emitted per subscription and an error ends the
    // Single.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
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
   * Counts all messages of the conversation, including rows whose sendDate is NULL. With sendDates
   * 100, 200 and NULL it returns 3, while getCountBeforeBySendDateEqual with 200 returns 2, so the
   * bounded counts need not add up to this total.
   */
  @Override
  public Single<Integer> getCount(final String conversationId) {
    // There is no sendDate condition; the conversation id is the only filter.
    final String _sql = "select count(*) from message where conversationId=?";
    // One placeholder, so the pooled query is acquired with an argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // EmptyResultSetException again turns a missing count into an error on the Single.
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
   * Looks up one message by both conversation id and message id; a matching messageId stored under
   * another conversation is not found. The Maybe emits the entity when found and completes without
   * a value when not.
   */
  @Override
  public Maybe<IMMessageEntity> getMessageById(final String conversationId, final String messageId) {
    // Both conditions must hold. If either id is null, its comparison is with NULL and no row is
    // returned.
    final String _sql = "select * from message where conversationId=? and messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Maybe.fromCallable turns a null return into an empty completion, which is how a missing
    // message is reported here.
    return Maybe.fromCallable(new Callable<IMMessageEntity>() {
      @Override
      public IMMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Column positions are looked up by name once, before any row is read, because select *
          // leaves the column order to the table definition. A missing column throws before any
          // entity is built.
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final IMMessageEntity _result;
          // Only the first row is mapped; if more than one row matched, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            // messageType is read as a primitive int and handed to the converter with no isNull
            // check, unlike businessType and sendDate below.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            // The isNull check keeps an absent businessType as null. Reading it straight with
            // getInt would not tell NULL apart from a stored number.
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            // sendDate gets the same treatment, so a message stored without a send time comes back
            // with a null sendDate.
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            // Values are passed in the constructor's parameter order, which matches the insert
            // column order. A change to the entity's constructor has to be reflected in this call
            // in each read method.
            _result = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
          } else {
            // With no matching row, null is returned and the Maybe completes empty.
            _result = null;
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
   * Pages through one conversation from the newest message backwards. For a conversation of 50
   * messages, offset 20 and count 20 give the 21st to 40th newest, newest first.
   */
  @Override
  public Maybe<List<IMMessageEntity>> getMessages(final String conversationId, final int offset,
      final int count) {
    // In SQLite, limit a,b skips a rows and returns at most b, so offset is bound before count. A
    // negative count means no upper limit.
    final String _sql = "select * from message where conversationId=? order by sendDate desc limit ?,?";
    // Three placeholders: conversation id, offset and count, bound in that order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    // offset and count are ints, widened to long for binding.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          // Presized to the cursor's row count so the list does not need to grow while rows are
          // added.
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so rows are visited in the order set by the
          // query's order by clause and the list keeps that order.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item);
          }
          // The list is never null. A conversation with no messages yields an empty list, which
          // the Maybe emits as a value rather than completing empty.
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
   * Pages through messages older than sendDate, newest first. With sendDates 100 to 500 in steps
   * of 100, sendDate 400, offset 1 and count 2, the candidates are 300, 200 and 100; skipping one
   * leaves 200 and 100.
   */
  @Override
  public Maybe<List<IMMessageEntity>> getMessagesBefore(final String conversationId,
      final long sendDate, final int offset, final int count) {
    // Strictly less than sendDate, so the message at sendDate itself is excluded;
    // getMessagesBeforeEqual includes it.
    final String _sql = "select * from message where conversationId=? and sendDate<? order by sendDate desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // Four placeholders in order: conversation, sendDate, offset, count. Positions 3 and 4 feed
    // the limit a,b clause.
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // Each row becomes a new entity appended in query order, so the list runs from the
          // newest eligible message to the oldest.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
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
   * Like getMessagesBefore, but the boundary message is included. With the same data, sendDate
   * 400, offset 1 and count 2, the candidates are 400, 300, 200 and 100, and the result is 300 and
   * 200.
   */
  @Override
  public Maybe<List<IMMessageEntity>> getMessagesBeforeEqual(final String conversationId,
      final long sendDate, final int offset, final int count) {
    // <= keeps messages sent exactly at sendDate; rows with a NULL sendDate still fail the test.
    final String _sql = "select * from message where conversationId = ? and sendDate <= ? order by sendDate desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sendDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    // count is the last placeholder; 0 returns an empty list.
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item);
          }
          // An empty list, not an empty completion, is emitted when no message qualifies.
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

  @Override
  public Maybe<List<IMMessageEntity>> getInitMessages(final String conversationId, final int n) {
    // offset is (total count - n), so the last n messages come back in ascending order
    final String _sql = "select * from message where conversationId=? order by sendDate asc limit (select count(*) from message where conversationId=?) - ?,?";
    // Four placeholders although the method takes two arguments, because conversationId and n are
    // each used twice in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Position 1 is the outer WHERE and position 2 the subquery. Both get the same id, so the
    // count taken is of the same conversation whose rows are paged.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 3;
    // Position 3 is subtracted from the count to give the offset, and position 4 is the row limit.
    // With 10 messages and n of 3, the offset is 7 and the 8th to 10th oldest come back. If n
    // exceeds the number of messages the offset goes negative, which SQLite treats as zero, so
    // with 3 stored messages and n of 5 all 3 are returned.
    _statement.bindLong(_argIndex, n);
    _argIndex = 4;
    _statement.bindLong(_argIndex, n);
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // Rows arrive oldest first from the ascending order by clause, so the last element is
          // the newest message.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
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
   * Returns up to count messages of a conversation, oldest first, starting at the send time of the
   * given message. That message and any sharing its timestamp are included. With messages at 100,
   * 200 (the given one), 300 and 400 and count 2, the result is 200 and 300.
   */
  @Override
  public Maybe<List<IMMessageEntity>> getMessageById(final String conversationId,
      final String messageId, final int count) {
    // The subquery looks up sendDate by messageId across all conversations, not only the one bound
    // at position 1. If no message has that id, the subquery yields NULL, the >= test is never
    // true and the list is empty. If several rows share the id, the subquery uses one of them.
    final String _sql = "select * from message where conversationId=? and sendDate >= (select sendDate from message where messageId=?)  order by sendDate asc limit ? ";
    // Three placeholders: conversation id, message id and count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 3;
    // count is the row limit. The two-argument getMessageById of the same name instead returns a
    // Maybe of one entity.
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item);
          }
          // The list comes back oldest first, starting at the located message's send time.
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

  @Override
  public Maybe<List<IMMessageEntity>> getMessagesAfter(final String conversationId,
      final long sendDate, final int count) {
    // The count messages just after sendDate, newest first. With later messages at 200, 300, 400
    // and count 2 the result is 300, 200.
    final String _sql = "select * from (select * from message where conversationId=? and sendDate>? order by sendDate asc limit ?) order by sendDate desc";
    // Three placeholders: conversation, sendDate and the inner limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    // Strictly greater, so the message at sendDate itself is not returned.
    _statement.bindLong(_argIndex, sendDate);
    _argIndex = 3;
    // count bounds the inner query. The outer query only reorders the rows it selected, so at most
    // count rows come back.
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // Rows arrive in the outer query's descending order, so the list is newest first even
          // though the inner query picked its rows oldest first.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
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
   * Returns the message with the greatest sendDate in the conversation, or completes empty when
   * the conversation has none. SQLite sorts NULL below every number, so in descending order a
   * message with a NULL sendDate comes last and is returned only if no message there has a
   * sendDate.
   */
  @Override
  public Maybe<IMMessageEntity> lastMessage(final String conversationId) {
    // limit 1 keeps one row. Among messages sharing the greatest sendDate, the query does not say
    // which one is picked.
    final String _sql = "select * from message where conversationId=? order by sendDate desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return Maybe.fromCallable(new Callable<IMMessageEntity>() {
      @Override
      public IMMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final IMMessageEntity _result;
          // With no row, null is returned below and the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _result = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
          } else {
            _result = null;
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
   * Collects messages from several conversations sent before sendDate, oldest first, at most limit
   * of them. With earlier messages at 100, 200 and 300 across the listed conversations, sendDate
   * 400 and limit 2, the result is 100 and 200: the oldest, not the two closest to sendDate.
   * getAssembleMessagesBefore orders the other way.
   */
  @Override
  public Maybe<List<IMMessageEntity>> getMessageBefore(final List<String> conversationids,
      final long sendDate, final int limit) {
    // The SQL is built per call because the IN list needs one placeholder per id, and that count
    // is known only from the list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where conversationId in (");
    final int _inputSize = conversationids.size();
    // Writes _inputSize comma-separated placeholders inside the parentheses; with three ids the
    // clause reads conversationId in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and sendDate<");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sendDate asc limit ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The placeholders total the ids plus sendDate plus limit. For three ids that is 5: the ids at
    // positions 1 to 3, sendDate at 4 and limit at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from position 1. A null id binds NULL and matches nothing, while
    // the other ids still apply.
    for (String _item : conversationids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is recomputed from the list size rather than taken from the loop; both give
    // _inputSize + 1.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, sendDate);
    _argIndex = 1 + _inputSize + 1;
    // limit fills the last placeholder, _inputSize + 2.
    _statement.bindLong(_argIndex, limit);
    // The SQL and its bound values are fixed at this point, so changing conversationids afterwards
    // does not affect the returned Maybe.
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // Rows are appended in ascending sendDate order, whichever listed conversation they come
          // from.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item_1;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item_1 = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item_1);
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
   * Returns all messages of the given conversations, newest first, with no limit.
   */
  @Override
  public Maybe<List<IMMessageEntity>> getMessageByConversations(final String[] conversationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where conversationId in (");
    // The array length sets the placeholder count. There are no other parameters, so _argCount
    // equals it.
    final int _inputSize = conversationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by sendDate desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order from position 1, and a null entry binds NULL.
    for (String _item : conversationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return Maybe.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // Messages from different conversations are interleaved by sendDate in one list, not
          // grouped by conversation.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item_1;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item_1 = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item_1);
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
   * Builds a paging source over the given conversations, newest first. The SQL is built and bound
   * once here. The paging library calls the factory's create for each new data source, and each
   * source runs this same bound query in pages by limit and offset.
   */
  @Override
  public DataSource.Factory<Integer, IMMessageEntity> getAssembleMessageDataSource(
      final String[] conversationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where (conversationId in (");
    final int _inputSize = conversationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only rows with a send time and a businessType other than -1 are paged. A NULL businessType
    // makes != -1 NULL rather than true, so those rows drop out too: businessType 3 is kept, while
    // -1 and NULL are not.
    _stringBuilder.append(") and sendDate is not null and businessType != -1) order by sendDate desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conversationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The factory captures the bound query, and the sources it creates later all share it. Paging
    // different conversations means calling this method again.
    return new DataSource.Factory<Integer, IMMessageEntity>() {
      @Override
      public LimitOffsetDataSource<IMMessageEntity> create() {
        // Passing the table name "message" makes the source watch that table. An insert, update or
        // delete there invalidates the current source, and the paging library asks the factory for
        // a new one. The false argument means pages are not read inside a transaction.
        return new LimitOffsetDataSource<IMMessageEntity>(db, _statement, false, "message") {
          @Override
          protected List<IMMessageEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(cursor, "enterpriseId");
            final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "fromAccountId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "toAccountId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
            final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(cursor, "msgContent");
            final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(cursor, "messageTitle");
            final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(cursor, "businessRelationId");
            final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(cursor, "businessType");
            final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(cursor, "businessStatus");
            final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(cursor, "businessAppPath");
            final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(cursor, "sendDate");
            final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(cursor, "extenstion");
            final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(cursor, "businessTitle");
            final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final IMMessageEntity _item_1;
              final String _tmpEnterpriseId;
              _tmpEnterpriseId = cursor.getString(_cursorIndexOfEnterpriseId);
              final String _tmpFromAccountId;
              _tmpFromAccountId = cursor.getString(_cursorIndexOfFromAccountId);
              final MessageType _tmpMessageType;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfMessageType);
              _tmpMessageType = __converters.messageTypeFromInt(_tmp);
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final String _tmpToAccountId;
              _tmpToAccountId = cursor.getString(_cursorIndexOfToAccountId);
              final String _tmpConversationId;
              _tmpConversationId = cursor.getString(_cursorIndexOfConversationId);
              final String _tmpMsgType;
              _tmpMsgType = cursor.getString(_cursorIndexOfMsgType);
              final String _tmpMsgContent;
              _tmpMsgContent = cursor.getString(_cursorIndexOfMsgContent);
              final String _tmpMessageTitle;
              _tmpMessageTitle = cursor.getString(_cursorIndexOfMessageTitle);
              final String _tmpBusinessRelationId;
              _tmpBusinessRelationId = cursor.getString(_cursorIndexOfBusinessRelationId);
              final Integer _tmpBusinessType;
              if (cursor.isNull(_cursorIndexOfBusinessType)) {
                _tmpBusinessType = null;
              } else {
                _tmpBusinessType = cursor.getInt(_cursorIndexOfBusinessType);
              }
              final int _tmpBusinessStatus;
              _tmpBusinessStatus = cursor.getInt(_cursorIndexOfBusinessStatus);
              final String _tmpBusinessAppPath;
              _tmpBusinessAppPath = cursor.getString(_cursorIndexOfBusinessAppPath);
              final Long _tmpSendDate;
              if (cursor.isNull(_cursorIndexOfSendDate)) {
                _tmpSendDate = null;
              } else {
                _tmpSendDate = cursor.getLong(_cursorIndexOfSendDate);
              }
              final String _tmpExtenstion;
              _tmpExtenstion = cursor.getString(_cursorIndexOfExtenstion);
              final String _tmpBusinessTitle;
              _tmpBusinessTitle = cursor.getString(_cursorIndexOfBusinessTitle);
              _item_1 = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
              _result.add(_item_1);
            }
            // The page keeps the query's newest-first order, so consecutive pages continue towards
            // older messages.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns the newest limit messages across the given conversations, merged into one newest-first
   * list. With one conversation holding messages at 100 and 300 and another at 200 and 400, limit
   * 3 gives 400, 300 and 200.
   */
  @Override
  public Single<List<IMMessageEntity>> getAssembleMessages(final List<String> conversationIds,
      final int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where conversationId in (");
    // The list size drives the placeholder count, and one more placeholder follows for limit.
    final int _inputSize = conversationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by sendDate desc limit ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For two ids this is 3, with limit bound at position 3.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conversationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 0 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    // A Single here, so the list, possibly empty, is emitted; an error arrives only when the query
    // itself fails.
    return Single.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item_1;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item_1 = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item_1);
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
   * Returns all messages of the given conversations sent strictly after sendDate, newest first,
   * with no limit. With later messages at 500, 600 and 700 and sendDate 500, the result is 700 and
   * 600.
   */
  @Override
  public Single<List<IMMessageEntity>> getAssembleMessagesAfter(final List<String> conversationids,
      final long sendDate) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where conversationId in (");
    final int _inputSize = conversationids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and sendDate>");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sendDate desc");
    final String _sql = _stringBuilder.toString();
    // The ids plus one for sendDate. For four ids, sendDate is bound at position 5.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conversationids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 0 + _inputSize + 1;
    _statement.bindLong(_argIndex, sendDate);
    return Single.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // Rows arrive newest first, so the list ends with the message closest to sendDate.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item_1;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item_1 = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item_1);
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
   * Returns the limit messages closest before sendDate across the given conversations, newest
   * first. With earlier messages at 100, 200 and 300, sendDate 400 and limit 2, the result is 300
   * and 200, whereas getMessageBefore with the same input gives 100 and 200.
   */
  @Override
  public Single<List<IMMessageEntity>> getAssembleMessagesBefore(
      final List<String> conversationids, final long sendDate, final int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where conversationId in (");
    final int _inputSize = conversationids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and sendDate<");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sendDate desc limit ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The ids plus sendDate plus limit. For three ids, sendDate is at 4 and limit at 5.
    final int _argCount = 0 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conversationids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 0 + _inputSize + 1;
    _statement.bindLong(_argIndex, sendDate);
    _argIndex = 0 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    return Single.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // The list follows the descending order, starting with the message just before sendDate.
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item_1;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item_1 = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item_1);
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
   * Searches message content in all conversations. keyword is used as the LIKE pattern exactly as
   * passed, so a plain word matches only content equal to it, and callers add % themselves, as in
   * "%report%". SQLite's LIKE ignores case for ASCII letters. There is no order by clause, so the
   * query does not define the order of results.
   */
  @Override
  public Single<List<IMMessageEntity>> searchMessage(final String keyword) {
    final String _sql = "select * from message where msgContent like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL. LIKE NULL is never true, so the list is empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return Single.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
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
   * Same pattern search, limited to one conversation. The placeholder order is conversation first
   * and keyword second, the reverse of the method's parameters.
   */
  @Override
  public Single<List<IMMessageEntity>> searchMessageByConversation(final String keyword,
      final String conversationId) {
    final String _sql = "select * from message where conversationId = ? and msgContent like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is the conversation id and position 2 the pattern, following the SQL rather than
    // the parameter list.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return Single.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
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
   * Returns all messages of the given conversations as full rows. There is no order by clause, so
   * their order is whatever SQLite yields.
   */
  @Override
  public Single<List<IMMessageEntity>> getAssembleMessageTypes(final String[] conversationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where conversationId in (");
    final int _inputSize = conversationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the ids are parameters, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conversationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return Single.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item_1;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item_1 = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
            _result.add(_item_1);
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
   * Returns the image messages of one conversation, oldest first. msgType is compared with = to
   * the literal 'image', which under SQLite's default comparison is exact and case-sensitive. A
   * NULL sendDate sorts first in ascending order.
   */
  @Override
  public Single<List<IMMessageEntity>> getImages(final String conversationId) {
    // order by sendDate with no direction sorts ascending, so the list grows towards newer images.
    final String _sql = "select * from message where conversationId=? and msgType='image' order by sendDate ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return Single.fromCallable(new Callable<List<IMMessageEntity>>() {
      @Override
      public List<IMMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccountId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTitle");
          final int _cursorIndexOfBusinessRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRelationId");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfBusinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStatus");
          final int _cursorIndexOfBusinessAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "businessAppPath");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfExtenstion = CursorUtil.getColumnIndexOrThrow(_cursor, "extenstion");
          final int _cursorIndexOfBusinessTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "businessTitle");
          final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
          // Only rows that passed the msgType test reach this loop, so each entity's msgType reads
          // "image".
          while(_cursor.moveToNext()) {
            final IMMessageEntity _item;
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = __converters.messageTypeFromInt(_tmp);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpToAccountId;
            _tmpToAccountId = _cursor.getString(_cursorIndexOfToAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            final String _tmpMessageTitle;
            _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
            final String _tmpBusinessRelationId;
            _tmpBusinessRelationId = _cursor.getString(_cursorIndexOfBusinessRelationId);
            final Integer _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getInt(_cursorIndexOfBusinessType);
            }
            final int _tmpBusinessStatus;
            _tmpBusinessStatus = _cursor.getInt(_cursorIndexOfBusinessStatus);
            final String _tmpBusinessAppPath;
            _tmpBusinessAppPath = _cursor.getString(_cursorIndexOfBusinessAppPath);
            final Long _tmpSendDate;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmpSendDate = null;
            } else {
              _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
            }
            final String _tmpExtenstion;
            _tmpExtenstion = _cursor.getString(_cursorIndexOfExtenstion);
            final String _tmpBusinessTitle;
            _tmpBusinessTitle = _cursor.getString(_cursorIndexOfBusinessTitle);
            _item = new IMMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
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
}
