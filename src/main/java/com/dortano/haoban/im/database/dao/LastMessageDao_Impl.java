/*
 * Persists and reads last-message records in the lastMessage table, each operation returned as an
 * RxJava Completable or Maybe whose database work waits until subscription. Two insertion adapters
 * share the same 17-column insert and binding logic and differ only in conflict handling. One
 * replaces a conflicting row, and the other keeps the stored row and skips the new one. Message
 * types pass through one Converters instance both ways: they become an integer when bound and a
 * MessageType again when read. The lookup binds the conversation id at call time and maps at most
 * the first matching row into a LastMessageEntity.
 */
package com.dortano.haoban.im.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.im.entity.Converters;
import com.dortano.haoban.im.entity.LastMessageEntity;
import com.dortano.haoban.im.entity.MessageType;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

public final class LastMessageDao_Impl implements LastMessageDao {
  private final RoomDatabase db;

  /**
   * Backs insert and insertAll: with OR REPLACE, a new row that collides with a stored one under a
   * uniqueness or key constraint deletes that row and takes its place.
   */
  private final EntityInsertionAdapter insertionAdapterOfLastMessageEntity;

  /**
   * Backs insertAllIgnore, with the same binding, but a colliding row is skipped and the stored
   * row is left unchanged.
   */
  private final EntityInsertionAdapter insertionAdapterOfLastMessageEntityIgnore;

  /**
   * Shared by both adapters when binding and by getLastMessage when reading, so messageTypeToInt
   * and messageTypeFromInt must stay inverse for a stored type to read back unchanged.
   */
  private final Converters converters = new Converters();

  public LastMessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLastMessageEntity = new EntityInsertionAdapter<LastMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 17, and each bind index below must
        // match its column here; getLastMessage reads the columns back by name.
        return "INSERT OR REPLACE INTO `lastMessage`(`enterpriseId`,`fromAccountId`,`messageType`,`messageId`,`status`,`toAccountId`,`conversationId`,`msgType`,`msgContent`,`messageTitle`,`businessRelationId`,`businessType`,`businessStatus`,`businessAppPath`,`sendDate`,`extenstion`,`businessTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastMessageEntity value) {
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
        // messageType is always stored as the converter's integer, and there is no null branch for
        // it here.
        stmt.bindLong(3, converters.messageTypeToInt(value.getMessageType()));
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        // status and businessStatus are bound without a null check, while businessType and
        // sendDate are nullable and bind NULL when absent rather than 0.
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
    this.insertionAdapterOfLastMessageEntityIgnore = new EntityInsertionAdapter<LastMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and order as the replacing statement, with only the conflict clause
        // different, so a change to one column list must be made in both.
        return "INSERT OR IGNORE INTO `lastMessage`(`enterpriseId`,`fromAccountId`,`messageType`,`messageId`,`status`,`toAccountId`,`conversationId`,`msgType`,`msgContent`,`messageTitle`,`businessRelationId`,`businessType`,`businessStatus`,`businessAppPath`,`sendDate`,`extenstion`,`businessTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This binding mirrors the replacing adapter field for field, and both must stay aligned
      // with their column lists.
      @Override
      public void bind(SupportSQLiteStatement stmt, LastMessageEntity value) {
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
        stmt.bindLong(3, converters.messageTypeToInt(value.getMessageType()));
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
  }

  @Override
  public Completable insertAll(final List<LastMessageEntity> message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is written in one transaction: if any row throws, endTransaction runs
        // without setTransactionSuccessful and none of the rows are kept.
        db.beginTransaction();
        try {
          insertionAdapterOfLastMessageEntity.insert(message);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final LastMessageEntity message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A single row still runs in a transaction and goes through the replacing adapter, so it
        // overwrites a conflicting row just as insertAll does.
        db.beginTransaction();
        try {
          insertionAdapterOfLastMessageEntity.insert(message);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAllIgnore(final List<LastMessageEntity> message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // The ignoring adapter keeps stored rows, so inserting a list of three where one entry
          // conflicts writes only the other two and leaves the conflicting stored row as it was.
          insertionAdapterOfLastMessageEntityIgnore.insert(message);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<LastMessageEntity> getLastMessage(String conversationId) {
    final String _sql = "select * from lastMessage where conversationId=?";
    // Acquired and bound when getLastMessage is called, not when the Maybe is subscribed, so every
    // subscription re-runs the query with this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and conversationId=NULL matches no row, so the Maybe then completes
    // empty.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return Maybe.fromCallable(new Callable<LastMessageEntity>() {
      @Override
      public LastMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Every index is resolved once by column name, and a column missing from the result
          // throws here rather than producing a half-filled entity.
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
          final LastMessageEntity _result;
          // Only the first row is read; with no ORDER BY, SQLite decides which row comes first
          // when several share the conversation id.
          if(_cursor.moveToFirst()) {
            final String _tmpEnterpriseId;
            _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            final String _tmpFromAccountId;
            _tmpFromAccountId = _cursor.getString(_cursorIndexOfFromAccountId);
            final MessageType _tmpMessageType;
            final int _tmp;
            // The stored integer is turned back into a MessageType by the same converter instance
            // used when binding.
            _tmp = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = converters.messageTypeFromInt(_tmp);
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
            // businessType and sendDate are checked for NULL so they map to null boxed values,
            // while the primitive int columns are read directly with getInt.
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
            _result = new LastMessageEntity(_tmpEnterpriseId,_tmpFromAccountId,_tmpMessageType,_tmpMessageId,_tmpStatus,_tmpToAccountId,_tmpConversationId,_tmpMsgType,_tmpMsgContent,_tmpMessageTitle,_tmpBusinessRelationId,_tmpBusinessType,_tmpBusinessStatus,_tmpBusinessAppPath,_tmpSendDate,_tmpExtenstion,_tmpBusinessTitle);
          } else {
            // A null result makes Maybe.fromCallable complete without a value, so callers see an
            // empty Maybe when no row matches.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this callable is garbage collected,
        // because each subscription needs it still bound.
        _statement.release();
      }
    });
  }
}
