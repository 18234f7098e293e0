/*
 * Stores and reads rows of the conversationUser table, each linking a conversation id to a user
 * info id, using RxJava types that put off the database work until subscription. Writes go through
 * one insertion adapter inside a transaction, and its statement skips any row that breaks a table
 * constraint. Reads build a parameterized select and bind it when the method is called, then map
 * each cursor row to a ConversationUserInfoEntity when the Single runs. The RoomDatabase given to
 * the constructor is the shared state that every query and insert uses.
 */
package com.dortano.haoban.im.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.im.entity.entity.ConversationUserInfoEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IMConversationUserInfoDao_Impl implements IMConversationUserInfoDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by insertRelation; it holds the insert SQL and how
   * each entity's three fields fill its placeholders.
   */
  private final EntityInsertionAdapter insertionAdapterOfConversationUserInfoEntity;

  public IMConversationUserInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfConversationUserInfoEntity = new EntityInsertionAdapter<ConversationUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that conflicts with a uniqueness or key constraint is skipped
        // quietly, and the rest of the batch is still written.
        return "INSERT OR IGNORE INTO `conversationUser`(`id`,`conversationId`,`userInfoId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationUserInfoEntity value) {
        // The id is a nullable Long, so a null binds SQL NULL instead of being unboxed; bind
        // indexes 1 to 3 must follow the column order in the insert.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConversationId());
        }
        if (value.getUserInfoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserInfoId());
        }
      }
    };
  }

  @Override
  public Completable insertRelation(final ConversationUserInfoEntity... relations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All relations go in one transaction: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and the whole batch is rolled back.
        db.beginTransaction();
        try {
          insertionAdapterOfConversationUserInfoEntity.insert(relations);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ConversationUserInfoEntity>> selectRelationWithUserInfo(String conversationId) {
    final String _sql = "select * from conversationUser where conversationId=?";
    // The statement is acquired and bound when this method is called, not on subscription, so each
    // subscription re-runs the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and conversationId=NULL is never true in SQL, so the Single then
    // yields an empty list.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    return Single.fromCallable(new Callable<List<ConversationUserInfoEntity>>() {
      @Override
      public List<ConversationUserInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Column indexes are looked up once before the loop, and a column missing from the
          // result throws instead of being read as the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoId");
          final List<ConversationUserInfoEntity> _result = new ArrayList<ConversationUserInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationUserInfoEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpUserInfoId;
            _tmpUserInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
            _item = new ConversationUserInfoEntity(_tmpId,_tmpConversationId,_tmpUserInfoId);
            _result.add(_item);
          }
          // When no rows match, the result is an empty list rather than null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage collected, because
        // the same bound statement must stay usable for every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ConversationUserInfoEntity>> selectRelationWithUserInfos(String... conversationId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is added per id: for three ids the SQL ends in (?,?,?), _argCount is 3, and
    // the ids bind at indexes 1 to 3 in array order.
    _stringBuilder.append("select * from conversationUser where conversationId in (");
    final int _inputSize = conversationId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conversationId) {
      // A null element binds NULL, which matches no row because IN compares by equality.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return Single.fromCallable(new Callable<List<ConversationUserInfoEntity>>() {
      @Override
      public List<ConversationUserInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoId");
          final List<ConversationUserInfoEntity> _result = new ArrayList<ConversationUserInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationUserInfoEntity _item_1;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpUserInfoId;
            _tmpUserInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
            _item_1 = new ConversationUserInfoEntity(_tmpId,_tmpConversationId,_tmpUserInfoId);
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
}
