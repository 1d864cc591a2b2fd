package com.telsaro.mobikoraigasjun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.telsaro.mobikoraigasjun.FeedData.FeedContract;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The ContentProvider, the background sync job and the feed parser. */
public class BackgroundTest extends AppTestBase {

    private static ContentValues feed(String title, String link, String page) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("link", link);
        v.put("feedpage", page);
        return v;
    }

    @Test
    public void theProviderInsertsQueriesAndUpdatesFeedsAndPages() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues page = new ContentValues();
        page.put("_id", "7");
        page.put("title", "Local");
        page.put("page_count_feeds", "0");
        assertNotNull(resolver.insert(FeedContract.feedEntry.PAGE_CONTENT_URI, page));
        Uri item = resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed("Fair", "http://x/1", "7"));
        resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed("Parade", "http://x/2", "8"));
        assertNull(resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed("Again", "http://x/1", "7")));
        try {
            resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed(null, "http://x/3", "7"));
            fail("an item needs a title");
        } catch (IllegalArgumentException expected) {
        }

        try (Cursor inPage = resolver.query(FeedContract.feedEntry.FEED_CONTENT_URI, null, "feedpage=?", new String[] {"7"}, null)) {
            assertEquals(1, inPage.getCount());
        }
        try (Cursor one = resolver.query(item, null, null, null, null)) {
            one.moveToFirst();
            assertEquals("Fair", one.getString(one.getColumnIndex("title")));
            assertEquals("0", one.getString(one.getColumnIndex("read")));
            assertEquals("0", one.getString(one.getColumnIndex("favrorit")));
        }
        assertEquals(1, db().feedDAO().getFeedCountInPage("7"));
        resolver.update(item, null, null, null);
        assertEquals(0, db().feedDAO().getFeedCountInPage("7"));

        ContentValues count = new ContentValues();
        count.put("page_count_feeds", "5");
        resolver.update(Uri.withAppendedPath(FeedContract.feedEntry.PAGE_CONTENT_URI, "7"), count, null, null);
        try (Cursor pages = resolver.query(FeedContract.feedEntry.PAGE_CONTENT_URI, null, null, null, null)) {
            pages.moveToFirst();
            assertEquals("5", pages.getString(pages.getColumnIndex("page_count_feeds")));
        }
        assertEquals(FeedContract.feedEntry.CNTENT_ITEM_TYPE, resolver.getType(item));
    }

    @Test
    public void theScheduledJobStoresNewOutRssItemsAndTellsOfThemOnce() throws Exception {
        firstRun();
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(123);
        assertEquals(OutRssSyncJob.class.getName(), job.getService().getClassName());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        addRssItem("Ceasefire holds");
        addRssItem("Ports reopen");
        OutRssSyncJob service = Robolectric.buildService(OutRssSyncJob.class).create().get();
        service.onStartJob(null);
        waitUntil(() -> shadowOf(service).getIsJobFinished());
        assertEquals("4", count(WORLD));
        try (Cursor c = db().feedDAO().getFeedInPge(WORLD)) {
            assertEquals(4, c.getCount());
        }
        assertEquals(1, notifications.size());
        assertEquals(service.getString(R.string.new_items, 2),
                notifications.getAllNotifications().get(0).extras.getString("android.title"));

        manager.cancelAll();
        OutRssSyncJob again = Robolectric.buildService(OutRssSyncJob.class).create().get();
        again.onStartJob(null);
        waitUntil(() -> shadowOf(again).getIsJobFinished());
        assertEquals(0, notifications.size());
    }

    @Test
    public void theParserReadsAtomEntriesAndStoresThemUnderTheirPage() throws Exception {
        MainActivity a = firstRun();
        String atom = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<title>Science</title><link href=\"http://127.0.0.1:8765/web/science.html\"/>"
                + "<entry><title>Comet seen</title><link href=\"http://127.0.0.1:8765/web/science.html#c1\"/>"
                + "<published>2026-12-17T20:00:00Z</published><media:description>Bright tail</media:description></entry>"
                + "</feed>";
        List<Data> items = a.parseFeed(new ByteArrayInputStream(atom.getBytes("UTF-8")), "55");
        assertEquals(1, items.size());
        assertEquals("http://127.0.0.1:8765/web/science.html#c1", items.get(0).getLink());
        try (Cursor c = db().feedDAO().getFeedInPge("55")) {
            assertTrue(c.moveToFirst());
            assertEquals("Comet seen", c.getString(c.getColumnIndex("title")));
            assertEquals("Bright tail", c.getString(c.getColumnIndex("description")));
            assertEquals("2026-12-17T20:00:00Z", c.getString(c.getColumnIndex("pubDate")));
        }
    }
}
