/*
 * Runs the SQL behind SearchRecordDao against the search database: inserting a record, updating
 * its insertTime by id, deleting records of one type and user, and listing records of one type and
 * user, newest first. The constructor prepares the insert adapter and two reusable update and
 * delete statements bound to the given database; each write opens its own transaction and commits
 * only if the statement succeeds. Reads map each cursor row back into a SearchRecord, with the
 * entity's ext field stored in the businessExt column.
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

import com.dortano.haoban.app.search.entity.SearchRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's generated implementation of SearchRecordDao, in the form Room generates.
 */
@SuppressWarnings("all")
public final class SearchRecordDao_Impl implements SearchRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSearchRecord;

  /**
   * SharedSQLiteStatement compiles its SQL once and hands the same statement out through acquire,
   * so each use must be paired with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecTimeById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsByType;

  public SearchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRecord = new EntityInsertionAdapter<SearchRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, letting SQLite assign a fresh autoincrement id; with
        // the unique (name, type, userId) index, inserting id 0 for a name, type and user already
        // stored as row 5 deletes row 5 and adds the record under a new, higher id.
        return "INSERT OR REPLACE INTO `search_record` (`id`,`type`,`insertTime`,`keywords`,`name`,`userId`,`businessExt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRecord value) {
        // Parameter positions follow the column list in the query above: id 1, type 2, insertTime
        // 3, keywords 4, name 5, userId 6, businessExt 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getInsertTime());
        // A null keywords, name or userId is bound as NULL, which the NOT NULL columns reject, so
        // the insert throws rather than storing the row.
        if (value.getKeywords() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKeywords());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExt());
        }
      }
    };
    this.__preparedStmtOfUpdateRecTimeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_record SET insertTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordsByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_record WHERE type = ? AND userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchRecord record) {
    // The insert runs in its own transaction, which joins an outer transaction if the caller
    // already opened one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecTimeById(final int id, final long insertTime) {
    // Placeholders are filled in SQL order: insertTime is the first ?, id the second; swapping
    // them would write the id into insertTime.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecTimeById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, insertTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so an id with no row is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back for reuse even when the update
      // throws.
      __preparedStmtOfUpdateRecTimeById.release(_stmt);
    }
  }

  @Override
  public void deleteRecordsByType(final int type, final String userId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsByType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null userId binds NULL, and since userId = NULL is never true in SQL, nothing is deleted.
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
      __preparedStmtOfDeleteRecordsByType.release(_stmt);
    }
  }

  @Override
  public List<SearchRecord> queryRecordsByType(final int type, final String userId) {
    // insertTime DESC puts the most recently inserted or refreshed record first; a null userId
    // matches no rows and yields an empty list.
    final String _sql = "SELECT * FROM search_record WHERE type = ? AND userId = ? ORDER BY insertTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // No cancellation signal is passed, and the cursor and pooled query are both freed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks any expected column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "businessExt");
      // The cursor's row count sizes the list exactly, and an empty result returns an empty list
      // rather than null.
      final List<SearchRecord> _result = new ArrayList<SearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchRecord _item = new SearchRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setInsertTime(_cursor.getLong(_cursorIndexOfInsertTime));
        _item.setKeywords(_cursor.getString(_cursorIndexOfKeywords));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        // businessExt is nullable, so getString may return null here and ext stays null on the
        // record.
        _item.setExt(_cursor.getString(_cursorIndexOfExt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
