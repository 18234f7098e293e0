package com.dortano.haoban.notice.repository;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dortano.haoban.notice.model.Appendix;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppendixDao_Impl implements AppendixDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Appendix> __insertionAdapterOfAppendix;

  private final EntityDeletionOrUpdateAdapter<Appendix> __deletionAdapterOfAppendix;

  public AppendixDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppendix = new EntityInsertionAdapter<Appendix>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notice_appendix` (`id`,`type`,`url`,`name`,`size`,`fileId`,`userId`,`localPath`,`insertTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Appendix value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSize());
        if (value.getFileId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPath());
        }
        stmt.bindLong(9, value.getInsertTime());
      }
    };
    this.__deletionAdapterOfAppendix = new EntityDeletionOrUpdateAdapter<Appendix>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notice_appendix` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Appendix value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final Appendix appendix) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppendix.insert(appendix);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Appendix appendix) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppendix.handle(appendix);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Appendix find(final String fileId) {
    final String _sql = "SELECT * FROM notice_appendix WHERE fileId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Appendix> _list = readAll(_cursor);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Appendix> query(final String userId) {
    final String _sql = "SELECT * FROM notice_appendix WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Appendix> readAll(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
    final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
    final List<Appendix> _result = new ArrayList<Appendix>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Appendix _item;
      final int _tmpId = _cursor.getInt(_cursorIndexOfId);
      final int _tmpType = _cursor.getInt(_cursorIndexOfType);
      final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
      final String _tmpName = _cursor.getString(_cursorIndexOfName);
      final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
      final String _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
      final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      final String _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
      final long _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
      _item = new Appendix(_tmpId,_tmpType,_tmpUrl,_tmpName,_tmpSize,_tmpFileId,_tmpUserId,_tmpLocalPath,_tmpInsertTime);
      _result.add(_item);
    }
    return _result;
  }
}
