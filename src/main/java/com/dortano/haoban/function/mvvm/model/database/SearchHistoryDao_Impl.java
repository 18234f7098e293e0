/*
 * Stores and reads search history through Room, exposing each operation as an RxJava type whose
 * body runs only when subscribed. The constructor builds one reusable insert adapter and one
 * shared delete statement against the given database, and the two write methods run them inside a
 * database transaction. The read method builds its query when called, then on subscription walks
 * the cursor and turns each row into a SearchHistory, newest searchDate first.
 */
package com.dortano.haoban.function.mvvm.model.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.base.entitiy.SearchHistory;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's generated implementation of SearchHistoryDao, in the form Room generates.
 */
@SuppressWarnings("all")
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  /**
   * Reused by every insertAll call; with OR REPLACE, a row whose primary key id already exists is
   * replaced, so searching the same item again refreshes its fields, including searchDate, instead
   * of adding a second row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchHistory;

  /**
   * Holds one compiled delete that callers borrow with acquire and hand back with release, so it
   * is not recompiled on each deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchHistory`(`id`,`image`,`name`,`type`,`relationId`,`searchDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Each nullable property binds SQL NULL instead of a value; the positions 1 to 6 follow
        // the column order of the INSERT above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          // type is an Integer on the entity but bound as a long; getAll reads it back with
          // getInt.
          stmt.bindLong(4, value.getType());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelationId());
        }
        if (value.getSearchDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSearchDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from searchhistory";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final SearchHistory... users) {
    // Nothing is written until subscription, and each new subscription inserts the same rows
    // again; an exception inside call reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows go in as one batch: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and the whole batch is rolled back. An empty array commits an
        // empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHistory.insert(users);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<List<SearchHistory>> getAll() {
    // The query object is acquired when getAll() is called, not on subscription; it has no bind
    // arguments, hence the 0.
    final String _sql = "SELECT * FROM searchhistory order by searchDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns a list, so an empty table gives onSuccess with an empty list
    // rather than an empty completion.
    return Maybe.fromCallable(new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name once per query; a missing column throws before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            // isNull is checked first because getInt and getLong return 0 for SQL NULL; this keeps
            // a missing type or searchDate as null.
            final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
            final String _tmpRelationId = _cursor.getString(_cursorIndexOfRelationId);
            final Long _tmpSearchDate = _cursor.isNull(_cursorIndexOfSearchDate) ? null : _cursor.getLong(_cursorIndexOfSearchDate);
            _result.add(new SearchHistory(_tmpId,_tmpImage,_tmpName,_tmpType,_tmpRelationId,_tmpSearchDate));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is kept for repeated subscriptions, since each one reruns it, and goes back to
        // Room's pool only when this callable object is garbage-collected.
        _statement.release();
      }
    });
  }
}
