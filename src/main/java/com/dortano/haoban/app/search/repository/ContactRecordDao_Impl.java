/*
 * Keeps contact search records in the contact_record table, keyed per user. Writes go through an
 * insert-or-replace adapter and two shared statements. Each statement is compiled once, taken with
 * acquire before each call and handed back with release afterwards. Every write runs in its own
 * transaction. queryRecords reads the rows back through column indices that it resolves once per
 * call.
 */
package com.dortano.haoban.app.search.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.app.search.entity.ContactRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's generated implementation of ContactRecordDao, in the form Room generates.
 */
@SuppressWarnings("all")
public final class ContactRecordDao_Impl implements ContactRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfContactRecord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRecTimeById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecords;

  public ContactRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactRecord = new EntityInsertionAdapter<ContactRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so SQLite assigns a new rowid. A nonzero id that
        // is already present replaces that row. Inserting a record with id 0 twice gives two rows;
        // inserting one with id 5 twice gives one row.
        return "INSERT OR REPLACE INTO `contact_record` (`id`,`insertTime`,`keywords`,`userId`,`staffId`,`name`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactRecord value) {
        // Indexes 1 to 7 follow the placeholders in the order of the column list above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getInsertTime());
        // A null string is bound with bindNull because bindString rejects null.
        if (value.getKeywords() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeywords());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStaffId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
      }
    };
    // A SharedSQLiteStatement reuses one compiled statement while it is free. acquire takes it and
    // release returns it.
    this.__preparedStmtOfUpdateRecTimeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE contact_record SET insertTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact_record WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContactRecord record) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecTimeById(final int id, final long insertTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecTimeById.acquire();
    int _argIndex = 1;
    // insertTime is bound to placeholder 1 and id to placeholder 2, the order they take in the
    // UPDATE text.
    _stmt.bindLong(_argIndex, insertTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // endTransaction commits only if setTransactionSuccessful was reached. If executeUpdateDelete
    // throws, the change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, so it goes back for reuse even when the update
      // fails.
      __preparedStmtOfUpdateRecTimeById.release(_stmt);
    }
  }

  @Override
  public void deleteRecords(final String userId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecords.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL matches no row in SQL. So deleteRecords(null)
    // deletes nothing, and queryRecords(null) returns an empty list.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecords.release(_stmt);
    }
  }

  @Override
  public List<ContactRecord> queryRecords(final String userId) {
    // Newest first: the record with the largest insertTime comes first.
    final String _sql = "SELECT * FROM contact_record WHERE userId = ? ORDER BY insertTime DESC";
    // 1 is the number of placeholders. The pooled query is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // false means the cursor is read directly rather than copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is resolved once, before the loop. A column missing from the table makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staffId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The list is sized from the cursor's row count.
      final List<ContactRecord> _result = new ArrayList<ContactRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactRecord _item = new ContactRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setInsertTime(_cursor.getLong(_cursorIndexOfInsertTime));
        _item.setKeywords(_cursor.getString(_cursorIndexOfKeywords));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setStaffId(_cursor.getString(_cursorIndexOfStaffId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
