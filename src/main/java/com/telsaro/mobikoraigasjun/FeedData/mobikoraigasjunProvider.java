/*
 * Serves feedtbl and pageTbl to ContentResolver callers by matching each URI to an int code and
 * dispatching to feedDAO or pageDao, both taken from the FeedDB singleton. onCreate must run
 * before any other call, because every handler uses the DAO fields it sets. Queries attach the
 * request URI as the cursor's notification URI, and inserts and updates call notifyChange on that
 * URI, so registered observers re-query after a write. Query dispatch matches the URI twice: once
 * in query to rewrite id URIs into a selection, and again in queryFeed to choose the DAO method.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaro.mobikoraigasjun.Data;
import com.telsaro.mobikoraigasjun.FeedPage;

/**
 * Exposes feedtbl and pageTbl under the "com.telsaro.mobikoraigasjun" authority, both as whole
 * tables and as single rows by numeric id.
 */
public class mobikoraigasjunProvider extends ContentProvider {
    /**
     * Tag used for the insert log lines below.
     */
    public  static  final String LOG_TAG = mobikoraigasjunProvider.class.getSimpleName();
    FeedDB mDb ;
    feedDAO mFeedDao ;
    pageDao mPageDao ;
    Context context;
    /**
     * The codes returned by sUriMatcher: 1xx for feedtbl and 2xx for pageTbl, with the second
     * digit-group 01 marking a single-row URI.
     */
    public  static  final int FEEDS = 100;
    public  static  final int FEED_ID = 101;
    public  static  final int PAGES = 200;
    public  static  final int PAGE_ID = 201;
    public static  UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI("com.telsaro.mobikoraigasjun","feedtbl"
                ,FEEDS
        );
        sUriMatcher.addURI("com.telsaro.mobikoraigasjun","feedtbl"+"/#"
                ,FEED_ID
        );
        sUriMatcher.addURI("com.telsaro.mobikoraigasjun","pageTbl"
                ,PAGES
        );
        sUriMatcher.addURI("com.telsaro.mobikoraigasjun","pageTbl"+"/#"
                ,PAGE_ID
        );
    }




    /**
     * Only stores references. The DAO fields stay null until this runs.
     */
    @Override
    public boolean onCreate() {
        context = getContext();
        mDb = FeedDB.getInstance(getContext());
        mFeedDao = mDb.feedDAO();
        mPageDao  = mDb.pageDao();
        return  false ;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Only PAGES, FEEDS and FEED_ID are served here. Any other code, including PAGE_ID, throws
        // IllegalArgumentException.
        final int match = sUriMatcher.match(uri);
        switch (match){
            case PAGES:
                return queryPage(uri,projection,selection,selectionArgs,sortOrder);
            case FEEDS :
                return queryFeed(uri,projection,selection,selectionArgs,sortOrder);
            case FEED_ID :
                // The caller's selection is replaced by the id from the URI: ".../feedtbl/42"
                // gives selectionArgs {"42"}, which queryFeed passes to getFeedByID.
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return queryFeed(uri,projection,selection,selectionArgs,sortOrder);
                default:
                    throw new IllegalArgumentException("Can Note Resolve Uri"+uri);
        }

    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Only feed URIs have a MIME type: FEEDS gives
        // "vnd.android.cursor.dir/com.telsaro.mobikoraigasjun/feedtbl" and FEED_ID gives the same
        // path with the "vnd.android.cursor.item" prefix. Every other URI throws.
        final int match = sUriMatcher.match(uri);
        switch (match){
            case FEEDS  :
                return ContentResolver.CURSOR_DIR_BASE_TYPE+"/"
                        +"com.telsaro.mobikoraigasjun"+"/"
                        +"feedtbl";
            case FEED_ID :
                return ContentResolver.CURSOR_ITEM_BASE_TYPE
                +"/"+"com.telsaro.mobikoraigasjun"
                +"/"+"feedtbl";
                default:
                    throw new IllegalArgumentException("Unknown URI "+uri+" with match "+match);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Inserts are accepted only on the whole-table URIs. Id URIs such as ".../feedtbl/5"
        // throw.
        final  int match = sUriMatcher.match(uri);
        switch (match){
            case FEEDS:
                return  insertFeed(uri,values);
            case PAGES :
                return insertPage(uri,values);
                default:
                    throw new IllegalArgumentException("Error With Insert Feed");
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // FEEDS keeps the caller's selectionArgs, while both id URIs overwrite them with the id
        // parsed from the last path segment.
        final int match = sUriMatcher.match(uri);
        switch (match){
            case FEEDS:
                return updateFeed(uri,values,selection,selectionArgs);
            case PAGE_ID :
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return  updatePageFeedCoun(uri,values,selection,selectionArgs);
            case FEED_ID :
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return  updateFeed(uri,values,selection,selectionArgs);
                default:
                    throw new IllegalArgumentException("Cant Update With This Parameters ");
        }
    }
    /**
     * Requires a non-null "title" value and then converts all the values through
     * Data.getDataFromValue. On success it returns the table URI with the new row id appended, for
     * example ".../feedtbl/57".
     */
    public Uri insertFeed(Uri uri , ContentValues v){
        String titel = v.getAsString("title");
        if ( titel == null){
            throw  new IllegalArgumentException("Titel Is Require ");

        }
        long id = mFeedDao.addFeed(Data.getDataFromValue(v));
        // -1 comes from the INSERT OR IGNORE in feedDAO_Impl when the row is skipped or fails. In
        // that case null is returned and no change is announced.
        if (id == -1){
            Log.e(LOG_TAG,"Failed to insert Feed for "+ ContentUris.withAppendedId(uri,id));
            return null ;
        }
        getContext().getContentResolver().notifyChange(uri,null);
        Log.e(LOG_TAG, "Feed Inserted ID "+id+" Feed Type : "+ v.getAsString("type") );
        return ContentUris.withAppendedId(uri,id);
    }


    /**
     * Same contract as insertFeed, but pageDao inserts with REPLACE, so a row with a clashing key
     * is overwritten and its new row id is returned.
     */
    public Uri insertPage(Uri uri , ContentValues v){
        String titel = v.getAsString("title");
        if ( titel == null){
            throw  new IllegalArgumentException("Titel Is Require ");
        }
        long id = mPageDao.InsertMnuItem(FeedPage.pageFromValu(v));
        if (id == -1){
            Log.e(LOG_TAG,"Failed to insert Page for "+ uri);
            return null ;
        }
        getContext().getContentResolver().notifyChange(uri,null);
        Log.e(LOG_TAG, "Page Inserted  ID "+id+" Page Type Is "+ v.getAsString("type") );
        return ContentUris.withAppendedId(uri,id);
    }


    /**
     * The ContentValues are not read. The only effect is marking row selectionArgs[0] as read;
     * the number of rows changed is returned.
     */
    public int updateFeed(Uri uri , ContentValues v , String selection, String[] selectionArgs){
        int count = mFeedDao.setFeedIsRead(selectionArgs[0]);
        // Observers are notified even when no row changed.
        getContext().getContentResolver().notifyChange(uri,null);
        return count;
    }

    /**
     * Only the "page_count_feeds" value is written, to the page whose _id is selectionArgs[0].
     * Without that key nothing is written, 0 is returned, and observers are still notified.
     */
    public int updatePageFeedCoun(Uri uri , ContentValues v , String selection, String[] selectionArgs){
        int count = 0;
        if(v.containsKey("page_count_feeds")){
            count = mPageDao.updatefeedCount(v.getAsString("page_count_feeds"),selectionArgs[0]);
        }
        getContext().getContentResolver().notifyChange(uri,null);
        return  count;
    }


    /**
     * Projection and sortOrder are ignored, and the order is fixed by the DAO at pubDate DESC.
     * selectionArgs must hold at least one value.
     */
    public Cursor queryFeed(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        final int match = sUriMatcher.match(uri);
        Cursor  mCursor ;
        switch (match){
            case FEEDS :
                // The selection must equal "feedpage=?" exactly to filter by page. Any other FEEDS
                // selection, including null, is treated as a favrorit filter on selectionArgs[0].
                if ("feedpage=?".equals(selection)){
                    Log.v("selectionFFFF",selection);
                    mCursor = mFeedDao.getFeedInPge(selectionArgs[0]);
                }else{
                    mCursor = mFeedDao.getFeedIsFav(selectionArgs[0]);
                }
                break;
            case FEED_ID :
                mCursor = mFeedDao.getFeedByID(selectionArgs[0]);
                break;
            default:
                throw new IllegalArgumentException("Can Note Resolve Uri"+uri);
        }

        // Ties the cursor to the request URI so that the notifyChange calls made by insert and
        // update reach anyone observing this result.
        mCursor.setNotificationUri(getContext().getContentResolver(),uri);
        return mCursor ;
    }


    /**
     * All arguments are ignored, and every page is returned, ordered by pageid.
     */
    public Cursor queryPage(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor mCursor = mPageDao.getAllMnuItems();
        mCursor.setNotificationUri(getContext().getContentResolver(),uri);
        return mCursor ;
    }

}
