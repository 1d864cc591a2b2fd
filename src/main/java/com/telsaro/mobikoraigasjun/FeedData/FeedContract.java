/*
 * Holds the names shared by the local feed store: a content authority, a base content URI, table
 * names, column names, flag values and MIME types. Feed and page columns both live in the nested
 * feedEntry, so names such as title and description appear twice, once for each table. The table
 * names match the tables created in FeedDB_Impl, and each content URI is the base URI plus a table
 * name.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class FeedContract {

    /**
     * Reused in BASE_URI and in every MIME type below, so changing it moves all the content URIs
     * and types together.
     */
    public static final String CONTENT_AUTHORITY = "com.telsaro.mobikoraigasjun";

    public static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * The path values equal the table names feedtbl and pageTbl.
     */
    public static final String PATH_PAGE = "pageTbl";
    public static final String PATH_FEED = "feedtbl";

    public static final class feedEntry implements BaseColumns {
        /**
         * Equals "_id", which is the primary key column name in both feedtbl and pageTbl.
         */
        public static final String _ID = BaseColumns._ID;
        //page
        public static final String PAGE_TABLE_NAME = "pageTbl";

        /**
         * feedDAO.setFeedIsFav takes an int, but favrorit is a TEXT column, so SQLite stores 1 as
         * '1' and counts by favorite must compare with the string "1".
         */
        public static final int FAVORET_TRUE = 1;
        public static final int FAVORET_FALSE = 0;

        public static final int ACTIVE_FALSE =0 ;
        public static final int ACTIVE_TRUE = 1;

        //Feeds
        public static final int LIST_VIEW_AS_LIST = 1;
        public static final int LIST_VIEW_AS_GRID = 2;
        public static final int LIST_VIEW_AS_CARD = 3;

        /**
         * Holds the page id text that the feedDAO queries match with LIKE.
         */
        public static final String COLUMN_FEED_PAGE ="feedpage";
        public static final String COLUMN_FEED_READ="read";
        public static final String COLUMN_FEED_ACTIVE="activ";
        public static final String COLUMN_FEED_DATE="pubDate";
        public static final String COLUMN_FEED_LINK="link";
        public static final String COLUMN_FEED_DESCRIPTION="description";
        public static final String COLUMN_FEED_TITLE="title";
        /**
         * The spelling favrorit must stay as it is, because it is the actual column name in
         * feedtbl.
         */
        public static final String COLUMN_FEED_FAVORET="favrorit";
        public static final String COLUMN_FEED_THUMBNAIL="thumbnail";
        public static final String TABLE_NAME = "feedtbl";

        //page
        public static final String COLUMN_PAGE_APPID="appid";
        public static final String COLUMN_PAGE_PAGEID="pageid";
        public static final String COLUMN_PAGE_NAME="name";
        public static final String COLUMN_PAGE_TITLE="title";
        public static final String COLUMN_PAGE_DESCRIPTION="description";
        public static final String COLUMN_PAGE_ADDTIME="addtime";
        public static final String COLUMN_PAGE_TYPE="type";
        public static final String COLUMN_PAGE_LIKES="likes";
        public static final String COLUMN_PAGE_PHOTO="photo";
        public static final String COLUMN_PAGE_VISITS="visits";
        public static final String COLUMN_PAGE_TOKEN="token";
        public static final String COLUMN_PAGE_USERID="userid";
        public static final String COLUMN_PAGE_ACTIVE="active";
        /**
         * Matches the page_count_feeds column of pageTbl.
         */
        public static final String COLUMN_PAGE_FEEDCOUNT="page_count_feeds";
        public static final String COLUMN_PAGE_INWEB="in_web";
        /**
         * Matches the LFE column of pageTbl, case included.
         */
        public static final String COLUMN_PAGE_LEF="LFE";


        /**
         * Resolves to vnd.android.cursor.dir/com.telsaro.mobikoraigasjun/feedtbl. The item variants
         * use vnd.android.cursor.item instead.
         */
        public static final String CONTENT_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + TABLE_NAME;

        /**
         * MIME type for a single feed row, beside the list type above.
         */
        public static final String CNTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + TABLE_NAME;

        public static final String CONTENT_PAGE_LIST_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PAGE_TABLE_NAME;
        public static final String CNTENT_PAGE_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PAGE_TABLE_NAME;

        public static final Uri PAGE_CONTENT_URI =
                Uri.withAppendedPath(BASE_URI, PAGE_TABLE_NAME);

        public static final Uri FEED_CONTENT_URI =
                Uri.withAppendedPath(BASE_URI, TABLE_NAME);
    }


}
