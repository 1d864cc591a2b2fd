/*
 * Room queries on feedtbl that return inserted row ids, raw Cursors, counts and update results.
 * Page filters use LIKE, so a page id without % or _ matches only whole values, ignoring ASCII
 * case.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.telsaro.mobikoraigasjun.Data;

@Dao
public interface feedDAO {

    @Insert
    long addFeed(Data feed);

    @Query("SELECT * FROM feedtbl ORDER BY _id DESC")
    Cursor getAllFeeds();

    @Query("SELECT * FROM feedtbl where feedpage like  :idPage")
    Cursor getFeedByID(String idPage);

    @Query("SELECT * FROM feedtbl where feedpage like :pageid")
    Cursor getFeedInPge( String pageid);


    @Query("Select favrorit from feedtbl where _id=:feedid")
    Cursor getFeedIsFav(String feedid);

    @Query("Select count(*) from feedtbl")
    int getFeedCount();

    /**
     * favorit is compared as text, so a row set with setFeedIsFav(1, id) holds '1' and is counted
     * when favorit is "1".
     */
    @Query("Select count(*) from feedtbl where favrorit=:favorit and feedpage like :pageid")
    int getFeedCountInPage(String pageid, String favorit);

    @Query("Select count(*) from feedtbl where  feedpage like  :pageid")
    int getFeedCountInPage(String pageid);

    /**
     * Writes the text 'true' and returns the number of rows changed, which is 0 when no row has
     * that id.
     */
    @Query("UPDATE feedtbl SET read = 'true' WHERE _id = :id")
    int setFeedIsRead(String id);

    @Query("UPDATE feedtbl SET favrorit = :favrorit WHERE _id = :feedid")
    void setFeedIsFav(int favrorit, String feedid);


}
