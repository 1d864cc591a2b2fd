/*
 * Room-style data access for the pagprotbl table, storing and reading PageProperty rows.
 * insertPage writes both nullable string fields through one reusable insertion adapter inside a
 * transaction. Each query acquires a pooled statement, reads at most the first row from a cursor,
 * and closes the cursor and releases the statement in a finally block. All three methods work on
 * the database passed to the constructor.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telsaro.mobikoraigasjun.PageProperty;

@SuppressWarnings("unchecked")
public final class pageProprtyDAO_Impl implements pageProprtyDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPageProperty;

  public pageProprtyDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageProperty = new EntityInsertionAdapter<PageProperty>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the row with the same key, as the DAO declares.
        return "INSERT OR REPLACE INTO `pagprotbl`(`_id`,`isHome`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageProperty value) {
        // A null getter value is bound as SQL NULL instead of being passed to bindString.
        if (value.getPagid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPagid());
        }
        if (value.getAsHome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAsHome());
        }
      }
    };
  }

  @Override
  public void insertPage(final PageProperty page) {
    // The insert commits only if setTransactionSuccessful is reached; if an exception skips it,
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPageProperty.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PageProperty getIdHomePage() {
    final String _sql = "select _id from pagprotbl where isHome = 1";
    // The argument count is zero because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPagid = _cursor.getColumnIndexOrThrow("_id");
      final PageProperty _result;
      // Only the first matching row is read and only its id is set; with no home row the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new PageProperty();
        _result.setPagid(_cursor.getString(_cursorIndexOfPagid));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPageProprty(final String id) {
    final String _sql = "select * from pagprotbl where _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The value is the first column of the first row, read as an int; an id with no row gives
        // 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
