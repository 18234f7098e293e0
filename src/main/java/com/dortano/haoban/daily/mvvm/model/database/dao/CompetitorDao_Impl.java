/*
 * Runs the SQL for the Competitor table: a batch insert-or-replace, a delete of all rows, and a
 * read of every row newest first by searchDate. Each operation is wrapped in an RxJava Completable
 * or Maybe whose callable touches the database only on subscription, so the caller's scheduler
 * picks the thread. The insertion adapter and the shared delete statement are built once in the
 * constructor and reused. Both writes run inside a database transaction, so a failure part way
 * through rolls back.
 */
package com.dortano.haoban.daily.mvvm.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.daily.entity.Competitor;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("all")
public final class CompetitorDao_Impl implements CompetitorDao {
  private final RoomDatabase __db;

  /**
   * Compiles its INSERT once, then binds each Competitor's four fields by position in the column
   * order that createQuery gives.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCompetitor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompetitorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetitor = new EntityInsertionAdapter<Competitor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an existing competitorDictId is overwritten rather than failing.
        // Re-inserting a competitor therefore refreshes its name, code and searchDate.
        return "INSERT OR REPLACE INTO `Competitor`(`competitorDictId`,`competitorName`,`competitorCode`,`searchDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Competitor value) {
        // A null string is bound as SQL NULL. Since the table declares every column NOT NULL, a
        // Competitor with any null field is rejected by the database.
        if (value.getCompetitorDictId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompetitorDictId());
        }
        if (value.getCompetitorName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompetitorName());
        }
        if (value.getCompetitorCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompetitorCode());
        }
        // searchDate is a primitive long, so it is always bound and needs no null check.
        stmt.bindLong(4, value.getSearchDate());
      }
    };
    // acquire returns a reusable compiled DELETE, and a matching release must follow so later
    // callers can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from competitor";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final Competitor... users) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Every entity in the varargs array is written within one transaction. If any insert
          // throws, endTransaction runs without setTransactionSuccessful and none of them persist.
          __insertionAdapterOfCompetitor.insert(users);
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Released in finally so the statement goes back for reuse even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<List<Competitor>> getRecent() {
    final String _sql = "SELECT * FROM competitor order by searchDate desc";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Competitor>>() {
      @Override
      public List<Competitor> call() throws Exception {
        // The query runs anew on each subscription. An empty table yields an empty list, so the
        // Maybe succeeds with that list rather than completing empty.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, not position, so the column order of SELECT * does not
          // matter. A missing column throws.
          final int _cursorIndexOfCompetitorDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorDictId");
          final int _cursorIndexOfCompetitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorName");
          final int _cursorIndexOfCompetitorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorCode");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          // Presized to the row count. Rows arrive in descending searchDate, so searchDate values
          // 300, 100 and 200 come back as 300, 200, 100.
          final List<Competitor> _result = new ArrayList<Competitor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Competitor _item;
            final String _tmpCompetitorDictId;
            _tmpCompetitorDictId = _cursor.getString(_cursorIndexOfCompetitorDictId);
            final String _tmpCompetitorName;
            _tmpCompetitorName = _cursor.getString(_cursorIndexOfCompetitorName);
            final String _tmpCompetitorCode;
            _tmpCompetitorCode = _cursor.getString(_cursorIndexOfCompetitorCode);
            final long _tmpSearchDate;
            _tmpSearchDate = _cursor.getLong(_cursorIndexOfSearchDate);
            _item = new Competitor(_tmpCompetitorDictId,_tmpCompetitorName,_tmpCompetitorCode,_tmpSearchDate);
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
