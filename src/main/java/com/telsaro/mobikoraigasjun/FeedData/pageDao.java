/*
 * Room DAO for pageTbl. It inserts pages, replacing any row that conflicts, sets a page's feed
 * count by _id, and reads all pages, a count or one page as cursors.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telsaro.mobikoraigasjun.FeedPage;

@Dao
public interface pageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long InsertMnuItem(FeedPage feedPage);

    /**
     * Both the count and the id are passed as text, so a count is stored as a String.
     */
    @Query("UPDATE pageTbl SET page_count_feeds = :newCount WHERE _id =:id ")
    int updatefeedCount (String newCount ,String id);

    @Query("select * from pageTbl order by pageid ASC ")
    Cursor getAllMnuItems();
    @Query("select * from pageTbl")
    int getPageCount();

    @Query("select * from pageTbl WHERE _id= :_id")
    Cursor getPageById (String _id);
}
