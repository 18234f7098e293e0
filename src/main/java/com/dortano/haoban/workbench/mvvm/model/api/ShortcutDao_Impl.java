/*
 * Implements the shortcut DAO on top of Room's adapters. The constructor prepares one insert, one
 * delete and one update adapter on the same database, and each pairs an SQL statement with a
 * binder that maps Shortcut getters to numbered parameters. The write methods wrap each adapter
 * call in its own transaction, and queryAll reads every row of app_shortcuts back into Shortcut
 * objects by column name.
 */
package com.dortano.haoban.workbench.mvvm.model.api;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortano.haoban.workbench.mvvm.model.Shortcut;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutDao_Impl implements ShortcutDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfShortcut;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShortcut;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShortcut;

  public ShortcutDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfShortcut = new EntityInsertionAdapter<Shortcut>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT key.
        // OR REPLACE drops any existing row that clashes on _id or on the unique id index. For
        // example, inserting _id 0 with id "a" while a row with id "a" exists replaces that row
        // under a new _id.
        return "INSERT OR REPLACE INTO `app_shortcuts`(`_id`,`logo`,`name`,`id`,`appCode`,`deleted`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shortcut value) {
        stmt.bindLong(1, value.get_id());
        // The shown schema declares logo, name, id and appCode NOT NULL with no default, so a null
        // bound here makes the write fail.
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getAppCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppCode());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, and queryAll reads any nonzero value back as true.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getSort());
      }
    };
    // Matches on _id alone, so the other fields of the passed Shortcut do not affect which row is
    // removed.
    this.__deletionAdapterOfShortcut = new EntityDeletionOrUpdateAdapter<Shortcut>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_shortcuts` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shortcut value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfShortcut = new EntityDeletionOrUpdateAdapter<Shortcut>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 7 carry the new values and parameter 8 carries the _id in the WHERE
        // clause, so _id is written back unchanged. A Shortcut whose _id has no row updates
        // nothing. One whose id is already used by another row breaks the unique index, and OR
        // ABORT rolls that statement back.
        return "UPDATE OR ABORT `app_shortcuts` SET `_id` = ?,`logo` = ?,`name` = ?,`id` = ?,`appCode` = ?,`deleted` = ?,`sort` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shortcut value) {
        stmt.bindLong(1, value.get_id());
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getAppCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppCode());
        }
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getSort());
        stmt.bindLong(8, value.get_id());
      }
    };
  }

  @Override
  public void insert(final Shortcut shortcut) {
    // Room rejects this blocking call inside a suspending transaction. The explicit transaction
    // commits only if the adapter returns without throwing.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfShortcut.insert(shortcut);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Shortcut... shortcut) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element inside the one transaction, so either all
      // rows go or none do. An empty array commits with no changes.
      __deletionAdapterOfShortcut.handleMultiple(shortcut);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<Shortcut> shortcut) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfShortcut.handleMultiple(shortcut);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Shortcut> queryAll() {
    final String _sql = "SELECT * FROM app_shortcuts";
    // The statement comes from a shared pool with zero arguments and must be handed back through
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<Shortcut> _result = new ArrayList<Shortcut>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Shortcut _item;
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId_1);
        final String _tmpAppCode;
        _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item = new Shortcut(_tmp_id,_tmpLogo,_tmpName,_tmpId,_tmpAppCode,_tmpDeleted,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
