package com.telsaro.mobikoraigasjun;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.telsaro.mobikoraigasjun.FeedData.FeedDB;

/**
 * The background sync that MainActivity.runSyncServic schedules: every "outrss" page's feed is
 * fetched and parsed by MainActivity's FetchFeedTask, whose parseFeed stores the new items
 * through the provider; the page's unread count is rewritten, and new items are told of with
 * createNotification.
 */
public class OutRssSyncJob extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Made on the main thread, never started: it lends its feed fetch and notifier, and reaches
        // the provider through this service.
        final MainActivity main = new MainActivity() {
            @Override
            public ContentResolver getContentResolver() {
                return OutRssSyncJob.this.getContentResolver();
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                FeedDB db = FeedDB.getInstance(OutRssSyncJob.this);
                int newFeeds = 0;
                Cursor pages = db.pageDao().getAllMnuItems();
                while (pages.moveToNext()) {
                    if (!"outrss".equals(pages.getString(pages.getColumnIndex("type")))) {
                        continue;
                    }
                    String pageId = pages.getString(pages.getColumnIndex("_id"));
                    int before = db.feedDAO().getFeedCountInPage(pageId);
                    main.new FetchFeedTask(pageId).doInBackground(pages.getString(pages.getColumnIndex("token")));
                    int feedCoun = db.feedDAO().getFeedCountInPage(pageId);
                    newFeeds += feedCoun - before;
                    ContentValues pageValues = new ContentValues();
                    pageValues.put("page_count_feeds", feedCoun);
                    main.updatPageCount(pageId, pageValues);
                }
                pages.close();
                if (newFeeds > 0) {
                    main.createNotification(getString(R.string.new_items, newFeeds), OutRssSyncJob.this);
                }
                jobFinished(params, false);
            }
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
