/*
 * Implements UserInfoDao for the userInfo table on a Room database. insertAll writes entities
 * through one insertion adapter inside a single transaction, and getUserInfoByAccountId reads on
 * the calling thread. getUserInfoList builds an IN query with one placeholder per id and defers
 * the read to an RxJava Single. Each read maps the columns accountId, accountType, accountName and
 * accountHeadpic by name into a new UserInfoEntity. The Completable and the Single do no database
 * work until they are subscribed.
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

import com.dortano.haoban.im.entity.UserInfoEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Every query and transaction in this class runs against this database, and the insertion
   * adapter is bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserInfoEntity;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT text is compiled once per adapter. With OR REPLACE, a row that conflicts with a
    // stored one replaces it, so newer type, name and headpic are written.
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userInfo`(`accountId`,`accountType`,`accountName`,`accountHeadpic`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountType());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountName());
        }
        if (value.getAccountHeadpic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountHeadpic());
        }
      }
    };
  }

  @Override
  public Completable insertAll(final UserInfoEntity... conversations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserInfoEntity.insert(conversations);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // The Callable is typed Void, so it returns null, and the Completable then completes.
        return null;
      }
    });
  }

  @Override
  public List<UserInfoEntity> getUserInfoByAccountId(String accountId) {
    // SQLite table names are case-insensitive, so the lowercase "userinfo" here names the same
    // table as "userInfo".
    final String _sql = "select * from userinfo where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because "accountId = NULL" is never true in SQL, that call
    // returns an empty list.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up once, before the loop. A missing column throws here instead of
      // filling the wrong fields.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAccountHeadpic = CursorUtil.getColumnIndexOrThrow(_cursor, "accountHeadpic");
      // The list is sized to the row count. It is empty, never null, when no row matches.
      final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoEntity _item;
        final String _tmpAccountId;
        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        final String _tmpAccountType;
        _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpAccountHeadpic;
        _tmpAccountHeadpic = _cursor.getString(_cursorIndexOfAccountHeadpic);
        _item = new UserInfoEntity(_tmpAccountId,_tmpAccountType,_tmpAccountName,_tmpAccountHeadpic);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even when mapping throws. The statement goes back to Room's pool and must
      // not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<UserInfoEntity>> getUserInfoList(String[] accountIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM userInfo WHERE accountId IN(");
    final int _inputSize = accountIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound now, on the caller's thread, not at subscription. A duplicate id is
    // bound twice, but IN still yields each matching row once.
    for (String _item : accountIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs anew on each subscription, on the subscriber's thread, and reuses the
    // statement bound above.
    final Single<List<UserInfoEntity>> _result = Single.fromCallable(new Callable<List<UserInfoEntity>>() {
      @Override
      public List<UserInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAccountHeadpic = CursorUtil.getColumnIndexOrThrow(_cursor, "accountHeadpic");
          final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserInfoEntity _item;
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpAccountType;
            _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpAccountHeadpic;
            _tmpAccountHeadpic = _cursor.getString(_cursorIndexOfAccountHeadpic);
            _item = new UserInfoEntity(_tmpAccountId,_tmpAccountType,_tmpAccountName,_tmpAccountHeadpic);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound, so a later subscription can
          // run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
    return _result;
  }
}
