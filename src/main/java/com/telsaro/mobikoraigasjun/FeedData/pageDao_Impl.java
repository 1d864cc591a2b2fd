/*
 * Implements pageDao against a RoomDatabase. It uses one reusable INSERT OR REPLACE adapter for
 * FeedPage objects and one shared UPDATE statement for the per-page feed count. Each write runs in
 * its own transaction and is committed only if the statement returns normally. The count query
 * closes its own cursor. The list and by-id queries return open cursors that their callers must
 * close, such as mobikoraigasjunProvider.queryPage.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telsaro.mobikoraigasjun.FeedPage;

@SuppressWarnings({"unchecked", "deprecation"})
public final class pageDao_Impl implements pageDao {
  private final RoomDatabase __db;

  // Compiled once and reused by every InsertMnuItem call.
  private final EntityInsertionAdapter __insertionAdapterOfFeedPage;

  private final SharedSQLiteStatement __preparedStmtOfUpdatefeedCount;

  public pageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedPage = new EntityInsertionAdapter<FeedPage>(__db) {
      @Override
      public String createQuery() {
        // Unlike feedtbl, _id is bound as given, with no nullif. A FeedPage whose id is null
        // therefore inserts NULL for _id, and REPLACE removes any existing row that clashes on a
        // unique key before inserting.
        return "INSERT OR REPLACE INTO `pageTbl`(`_id`,`pageid`,`name`,`title`,`description`,`addtime`,`type`,`active`,`visits`,`userid`,`token`,`page_count_feeds`,`appid`,`likes`,`photo`,`in_web`,`LFE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedPage value) {
        // The bind indices 1 to 17 follow the column order in createQuery, so getPageCountFeeds
        // fills page_count_feeds (12) and getLFE fills LFE (17).
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPageid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPageid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getAddtime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddtime());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getActive() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActive());
        }
        if (value.getVisits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisits());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToken());
        }
        if (value.getPageCountFeeds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPageCountFeeds());
        }
        if (value.getAppid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppid());
        }
        if (value.getLikes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLikes());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoto());
        }
        if (value.getInWeb() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInWeb());
        }
        if (value.getLFE() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLFE());
        }
      }
    };
    // Shared statement whose placeholders are the new count (1) and the page _id (2).
    this.__preparedStmtOfUpdatefeedCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pageTbl SET page_count_feeds = ? WHERE _id =? ";
        return _query;
      }
    };
  }

  @Override
  public long InsertMnuItem(FeedPage feedPage) {
    // A throw from insertAndReturnId skips setTransactionSuccessful, so the insert is rolled back.
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, or -1 when the insert fails, which the provider
      // checks for.
      long _result = __insertionAdapterOfFeedPage.insertAndReturnId(feedPage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatefeedCount(String newCount, String id) {
    // The statement is acquired outside the transaction and released in finally after
    // endTransaction, so it returns to the pool on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatefeedCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newCount == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newCount);
      }
      _argIndex = 2;
      // A null id binds NULL, which matches no row in "_id = ?", so the method returns 0.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // Returns the number of pages whose count was set, normally 0 or 1 for a given _id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatefeedCount.release(_stmt);
    }
  }

  @Override
  public Cursor getAllMnuItems() {
    final String _sql = "select * from pageTbl order by pageid ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public int getPageCount() {
    // Reads the total row count from the single row that count(*) returns, falling back to 0 if
    // the cursor is empty.
    final String _sql = "select count(*) from pageTbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading the value throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getPageById(String _id) {
    final String _sql = "select * from pageTbl WHERE _id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

}
