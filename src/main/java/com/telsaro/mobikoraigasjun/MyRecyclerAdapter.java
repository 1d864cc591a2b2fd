/*
 * Shows a feedtbl cursor in a RecyclerView by wrapping a CursorAdapter. onCreateViewHolder,
 * onBindViewHolder and getItemCount delegate to the wrapper's newView, bindView and getCount. The
 * cursor is reached only through mCursorAdapter, which is public so callers can reach it.
 */
package com.telsaro.mobikoraigasjun;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The feed list over the feedtbl cursor: each item's title and date. The cursor lives in
 * mCursorAdapter, which makes and binds the rows.
 */
public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {

    public CursorAdapter mCursorAdapter;
    private Context mContext;

    public MyRecyclerAdapter(Context context, Cursor c) {
        mContext = context;
        // Flags 0 registers no content observer, so changes to the rows do not refresh the list by
        // themselves.
        mCursorAdapter = new CursorAdapter(context, c, 0) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return LayoutInflater.from(context).inflate(R.layout.feed_list_item, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                ((TextView) view.findViewById(R.id.feed_title)).setText(cursor.getString(cursor.getColumnIndex("title")));
                ((TextView) view.findViewById(R.id.feed_date)).setText(cursor.getString(cursor.getColumnIndex("pubDate")));
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // newView is handed the cursor but does not use its position. It only inflates
        // feed_list_item without attaching it to the parent.
        return new ViewHolder(mCursorAdapter.newView(mContext, mCursorAdapter.getCursor(), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bindView reads whatever row the cursor is on, so the cursor is moved first; for example,
        // position 3 binds the fourth row. The shared cursor is then left on the last row bound.
        mCursorAdapter.getCursor().moveToPosition(position);
        mCursorAdapter.bindView(holder.itemView, mContext, mCursorAdapter.getCursor());
    }

    @Override
    public int getItemCount() {
        // CursorAdapter.getCount returns 0 when there is no cursor, so a null cursor shows an
        // empty list.
        return mCursorAdapter.getCount();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
