/*
 * Shows one stored feed item and lets the user switch its favourite flag. onCreate reads the row
 * once through the content resolver into fields, and the link button, the favourite button and
 * finish use those fields later. A favourite tap writes straight through the DAO and does not
 * query the row again. finish always attaches the URI and the page id, however the screen is
 * closed.
 */
package com.telsaro.mobikoraigasjun;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telsaro.mobikoraigasjun.FeedData.FeedContract;
import com.telsaro.mobikoraigasjun.FeedData.FeedDB;

/**
 * One feed item, opened with its URI (feedtbl/_id): title, date and text, its link, and the
 * favourite switch. On closing it returns RESULT_OK with the same URI and the item's page id as
 * "pagId", so that MainActivity marks it read and rewrites the page's count.
 */
public class FeedDetails extends AppCompatActivity {

    private Uri mFeedUri;
    private String mFeedId;
    private String mPageId;
    private String mLink;
    private String mTitle;
    private boolean mFavourite;
    private Button mFavButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_details);
        mFeedUri = getIntent().getData();
        Cursor c = getContentResolver().query(mFeedUri, null, null, null, null);
        // If the URI matches no row, every field stays null and mFavourite stays false. The text
        // views then keep their layout text.
        if (c.moveToFirst()) {
            mFeedId = c.getString(c.getColumnIndex(FeedContract.feedEntry._ID));
            mPageId = c.getString(c.getColumnIndex(FeedContract.feedEntry.COLUMN_FEED_PAGE));
            mLink = c.getString(c.getColumnIndex(FeedContract.feedEntry.COLUMN_FEED_LINK));
            mTitle = c.getString(c.getColumnIndex(FeedContract.feedEntry.COLUMN_FEED_TITLE));
            // The constant is turned into text because the column is text. For example, a stored
            // value equal to String.valueOf(FAVORET_TRUE) gives true, and null gives false.
            mFavourite = String.valueOf(FeedContract.feedEntry.FAVORET_TRUE)
                    .equals(c.getString(c.getColumnIndex(FeedContract.feedEntry.COLUMN_FEED_FAVORET)));
            String description = c.getString(c.getColumnIndex(FeedContract.feedEntry.COLUMN_FEED_DESCRIPTION));
            setTitle(mTitle);
            ((TextView) findViewById(R.id.details_title)).setText(mTitle);
            ((TextView) findViewById(R.id.details_date)).setText(c.getString(c.getColumnIndex(FeedContract.feedEntry.COLUMN_FEED_DATE)));
            ((TextView) findViewById(R.id.details_description)).setText(Html.fromHtml(description == null ? "" : description));
        }
        // The cursor is closed here because every value the screen needs has already been copied
        // into fields.
        c.close();

        findViewById(R.id.details_open_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(FeedDetails.this, FeedWebView.class);
                webIntent.putExtra("url", mLink);
                webIntent.putExtra("windowTitl", mTitle);
                startActivity(webIntent);
            }
        });
        mFavButton = findViewById(R.id.details_favourite);
        showFavourite();
        mFavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local flag flips first, so the value written and the button label both
                // follow the new state.
                mFavourite = !mFavourite;
                FeedDB.getInstance(FeedDetails.this).feedDAO().setFeedIsFav(mFavourite
                        ? FeedContract.feedEntry.FAVORET_TRUE : FeedContract.feedEntry.FAVORET_FALSE, mFeedId);
                showFavourite();
            }
        });
    }

    private void showFavourite() {
        mFavButton.setText(mFavourite ? R.string.remove_favourite : R.string.add_favourite);
    }

    @Override
    public void finish() {
        // Overriding finish, rather than handling only Back, sets the result for every way the
        // screen closes. mPageId is null when the row was not found.
        setResult(RESULT_OK, new Intent().setData(mFeedUri).putExtra("pagId", mPageId));
        super.finish();
    }
}
