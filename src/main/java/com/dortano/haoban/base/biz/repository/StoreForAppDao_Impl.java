/*
 * Runs the SQL behind StoreForAppDao against store_of_app: storing an app's chosen store and
 * reading it back by app code. Inserts go through an EntityInsertionAdapter inside their own
 * transaction; the query returns a StoreForApp built from the first matching row, or null.
 */
package com.dortano.haoban.base.biz.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.base.entitiy.StoreForApp;

/**
 * Room DAO for `store_of_app`: insert replaces the row of the same app code (unique index), the
 * query reads the row of one app code.
 */
public final class StoreForAppDao_Impl implements StoreForAppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStoreForApp;

  public StoreForAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreForApp = new EntityInsertionAdapter<StoreForApp>(__db) {
      @Override
      public String createQuery() {
        // nullif maps id 0 to NULL so SQLite picks a new id; with the unique appCode index, saving
        // app code A with store S2 while row 1 holds A with S1 deletes row 1 and stores A and S2
        // under a new id.
        return "INSERT OR REPLACE INTO `store_of_app` (`id`,`appCode`,`storeId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreForApp value) {
        stmt.bindLong(1, value.getId());
        // A null appCode or storeId binds NULL, which the NOT NULL columns reject, so the insert
        // throws.
        if (value.getAppCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppCode());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreId());
        }
      }
    };
  }

  @Override
  public void insert(final StoreForApp store) {
    // Throws if called from a thread other than the one running a suspending (coroutine)
    // transaction on this database, instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreForApp.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StoreForApp queryStoreForApp(final String appCode) {
    final String _sql = "SELECT * FROM store_of_app WHERE appCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appCode binds NULL, and appCode = NULL matches no row, so the method returns null.
    if (appCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final StoreForApp _result;
      // Only the first row is read; the unique index means a non-null app code matches at most one
      // row, and no match gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        final String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        _result = new StoreForApp(_tmpId, _tmpAppCode, _tmpStoreId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
