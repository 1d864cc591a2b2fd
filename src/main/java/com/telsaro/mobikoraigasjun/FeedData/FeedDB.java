/*
 * Process-wide Room database that holds feeds, pages and page properties in the file FeedDataBase,
 * at version 2. getInstance builds it once under the class lock from the application context, then
 * seeds a placeholder page when pageTbl is empty. Queries may run on the main thread. A version
 * change with no migration drops and recreates every table.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telsaro.mobikoraigasjun.Data;
import com.telsaro.mobikoraigasjun.FeedPage;
import com.telsaro.mobikoraigasjun.PageProperty;

@Database(entities = {Data.class, FeedPage.class, PageProperty.class}, version = 2,exportSchema = false)
public abstract class FeedDB extends RoomDatabase {

    public abstract feedDAO feedDAO();
    public abstract pageDao pageDao();
    public abstract pageProprtyDAO pageProprtyDAO();

    private static FeedDB sInstance;


    public static synchronized FeedDB getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), FeedDB.class, "FeedDataBase")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            sInstance.populateInitialData();
        }
        return sInstance;
    }

    // Inserts a placeholder page when the page table is empty.
    private void populateInitialData() {
        if (pageDao().getPageCount() == 0) {
            FeedPage page = new FeedPage();
            // Any exception from the insert is caught and the transaction is still marked
            // successful, so endTransaction commits whatever was written.
            beginTransaction();
            try {
                page.setTitle("Cant Get Pages");
                pageDao().InsertMnuItem(page);
            }catch (Exception e){

            }finally {
                setTransactionSuccessful();
            }
            endTransaction();
        }
    }

}
