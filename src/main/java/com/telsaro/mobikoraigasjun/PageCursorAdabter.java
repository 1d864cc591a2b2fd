/*
 * Shows the pageTbl cursor in the drawer list, one row per page. Rows are made from page_list_item
 * and filled with the page title and its page_count_feeds text.
 */
package com.telsaro.mobikoraigasjun;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * The drawer's page list over the pageTbl cursor: each page's title and unread count.
 */
public class PageCursorAdabter extends CursorAdapter {

    public PageCursorAdabter(Context context, Cursor c) {
        // Flags 0 registers no content observer, so the list changes only when a different cursor
        // is given to the adapter.
        super(context, c, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.page_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.page_title)).setText(cursor.getString(cursor.getColumnIndex("title")));
        ((TextView) view.findViewById(R.id.page_count)).setText(cursor.getString(cursor.getColumnIndex("page_count_feeds")));
    }
}
