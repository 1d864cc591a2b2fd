/*
 * Room DAO for the pageproperty table. insertPage replaces a conflicting row, getPageProprty reads
 * idPage for a given id, and getIdHomePage maps the unfiltered select into a single PageProperty.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telsaro.mobikoraigasjun.PageProperty;

@Dao
public interface pageProprtyDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPage(PageProperty pageProperty);

    @Query("SELECT idPage FROM pageproperty WHERE idPage =:id")
    int getPageProprty(String id);

    @Query("SELECT * FROM pageproperty ")
    PageProperty getIdHomePage();
}
