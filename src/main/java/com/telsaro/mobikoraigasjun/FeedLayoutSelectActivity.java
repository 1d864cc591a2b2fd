/*
 * Offers a list or grid layout for the feed list, and returns the chosen code as the extra
 * "viewCode". Both options share one click handler.
 */
package com.telsaro.mobikoraigasjun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telsaro.mobikoraigasjun.FeedData.FeedContract;

/**
 * Settings: the feed list as a list (viewCode 1) or a two-column grid (viewCode 2), returned to
 * MainActivity with RESULT_OK.
 */
public class FeedLayoutSelectActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_layout_select);
        findViewById(R.id.layout_list).setOnClickListener(this);
        findViewById(R.id.layout_grid).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the layout_grid view gives LIST_VIEW_AS_GRID. Any other view sent to this handler
        // gives LIST_VIEW_AS_LIST.
        setResult(RESULT_OK, new Intent().putExtra("viewCode", v.getId() == R.id.layout_grid
                ? FeedContract.feedEntry.LIST_VIEW_AS_GRID : FeedContract.feedEntry.LIST_VIEW_AS_LIST));
        finish();
    }
}
