/*
 * Reports row taps of a RecyclerView as adapter positions to a single OnItemClickListener. A click
 * listener is set on each child view when it is attached and cleared when it is detached. Call
 * addTo and then setOnItemClickListener; that setter returns this so the two calls can be chained.
 */
package com.telsaro.mobikoraigasjun;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row taps of a RecyclerView: every attached row gets a click listener that reports the row's
 * adapter position.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // This replaces any click listener set on the row view elsewhere.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up at click time, not at attach time, so it stays
                        // correct after items move. NO_POSITION, for a row being removed or not
                        // yet laid out, is ignored, as is a tap before any listener is set.
                        int position = mRecyclerView.getChildAdapterPosition(v);
                        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Cleared on detach; the listener is set again when the view is attached again.
                view.setOnClickListener(null);
            }
        });
    }

    /**
     * Each call makes a new instance and adds another attach listener to the RecyclerView.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }
}
