/*
 * Implements feedDAO by hand against a RoomDatabase, mapping Data objects onto the feedtbl table.
 * Writes go through a prepared insert adapter or two reusable UPDATE statements, and each runs
 * inside its own transaction that is committed only if the statement returns without throwing.
 * Count queries read one integer, then close their cursor and release the query in a finally
 * block. The other queries hand back an open Cursor that the caller must close. The provider in
 * this package is the caller that turns content URIs into these calls.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telsaro.mobikoraigasjun.Data;

/**
 * All methods share one RoomDatabase, and each method opens and ends its own transaction or query,
 * so no state carries over from one call to the next beyond the pooled statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class feedDAO_Impl implements feedDAO {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every addFeed call, so the INSERT text is
  // compiled only once.
  private final EntityInsertionAdapter __insertionAdapterOfData;

  // SharedSQLiteStatement hands out one compiled statement at a time through acquire, and it must
  // be returned with release after each use so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfSetFeedIsRead;

  private final SharedSQLiteStatement __preparedStmtOfSetFeedIsFav;

  public feedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfData = new EntityInsertionAdapter<Data>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Data with id 0 gets a key chosen by
        // the database. OR IGNORE skips any row that conflicts, and insertAndReturnId then returns
        // -1, which insertFeed in the provider checks for.
        return "INSERT OR IGNORE INTO `feedtbl`(`_id`,`feedid`,`title`,`description`,`link`,`pubDate`,`enclosureUrl`,`enclosureType`,`enclosureLength`,`thumbnail`,`feedpage`,`adid`,`visits`,`mediaThumbnail`,`ytChannelId`,`postSource`,`useWaitpage`,`userid`,`likes`,`comments`,`inWeb`,`favrorit`,`read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Data value) {
        // The id is bound as a long with no null branch, so 0 is the value that means "no id yet"
        // through the nullif above.
        stmt.bindLong(1, value.getId());
        // Every string column follows the same pattern: null becomes SQL NULL, anything else is
        // bound as text. The bind index must match the column's position in createQuery, so
        // getImage fills thumbnail (10), getPageId fills feedpage (11), getIsFavoret fills
        // favrorit (22) and getIsRead fills read (23).
        if (value.getFeedid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeedid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getPubDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPubDate());
        }
        if (value.getEnclosureUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnclosureUrl());
        }
        if (value.getEnclosureType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnclosureType());
        }
        if (value.getEnclosureLength() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnclosureLength());
        }
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getPageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPageId());
        }
        if (value.getAdid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdid());
        }
        if (value.getVisits() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVisits());
        }
        if (value.getMediaThumbnail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaThumbnail());
        }
        if (value.getYtChannelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getYtChannelId());
        }
        if (value.getPostSource() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostSource());
        }
        if (value.getUseWaitpage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUseWaitpage());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserid());
        }
        if (value.getLikes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLikes());
        }
        if (value.getComments() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getComments());
        }
        if (value.getInWeb() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInWeb());
        }
        if (value.getIsFavoret() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsFavoret());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIsRead());
        }
      }
    };
    this.__preparedStmtOfSetFeedIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only ever sets read to 1, and there is no statement here that sets a feed back to
        // unread.
        final String _query = "UPDATE feedtbl SET read = 1 WHERE _id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetFeedIsFav = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new favrorit value and placeholder 2 is the row's _id, in the order
        // setFeedIsFav binds them.
        final String _query = "UPDATE feedtbl SET favrorit =?  WHERE _id =? ";
        return _query;
      }
    };
  }

  @Override
  public long addFeed(Data data) {
    // If insertAndReturnId throws, setTransactionSuccessful is never reached, so endTransaction
    // rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setFeedIsRead(String Id) {
    // The statement is acquired before the transaction begins. It is released in the finally block
    // after endTransaction, so it goes back to the pool even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFeedIsRead.acquire();
    __db.beginTransaction();
    try {
      // A null Id binds NULL, and "_id = NULL" never matches in SQL, so no row changes and the
      // method returns 0.
      if (Id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, Id);
      }
      // The row count comes from executeUpdateDelete: 1 when the _id exists and 0 when it does
      // not.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFeedIsRead.release(_stmt);
    }
  }

  @Override
  public void setFeedIsFav(int favrorit, String feedid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFeedIsFav.acquire();
    __db.beginTransaction();
    try {
      // The favrorit flag is bound as an integer even though addFeed stores that column from a
      // String.
      _stmt.bindLong(1, favrorit);
      if (feedid == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, feedid);
      }
      // The number of changed rows is dropped, so callers cannot tell whether any feed matched
      // feedid.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFeedIsFav.release(_stmt);
    }
  }

  @Override
  public int getFeedCount() {
    final String _sql = "select count(*) from feedtbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) yields a single row, and the else branch only guards against a cursor with no
      // rows, giving 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if getInt throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllFeeds() {
    final String _sql = "select * from feedtbl order by pubDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public Cursor getFeedInPge(String pageid) {
    final String _sql = "select * from feedtbl WHERE feedpage = ?" + " order by pubDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding NULL here makes "feedpage = NULL", which matches nothing, so a null pageid yields an
    // empty cursor rather than every feed.
    if (pageid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pageid);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }



  @Override
  public Cursor getFeedIsFav(String favrorit) {
    final String _sql = "select * from feedtbl WHERE favrorit = ?" + " order by pubDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (favrorit == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, favrorit);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }


  @Override
  public int getFeedCountInPage(String pageid, String favorit) {
    final String _sql = "select count(*) from feedtbl WHERE feedpage = ? and favrorit = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pageid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageid);
    }
    _argIndex = 2;
    if (favorit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favorit);
    }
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getFeedByID(String _id) {
    final String _sql = "select * from feedtbl WHERE _id = ? ";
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

  @Override
  public int getFeedCountInPage(String _id_page) {
    final String _sql = "select COUNT(_id) from feedtbl where feedpage = ? and read =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id_page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id_page);
    }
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
      _cursor.close();
      _statement.release();
    }
  }

}
