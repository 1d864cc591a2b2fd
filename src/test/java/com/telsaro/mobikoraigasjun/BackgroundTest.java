/*
 * Exercises the data layer beneath the screens: the ContentProvider reached through the
 * application's ContentResolver, the OutRssSyncJob that the first run schedules, and
 * MainActivity.parseFeed on RSS and Atom text. Each test runs on AppTestBase's fresh copy of the
 * stub data and server. The provider test needs no activity. The job and parser tests call
 * firstRun first, so the pages and their items are already seeded. Results are checked both
 * through provider queries and directly through the DAOs that db() returns.
 */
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

    /**
     * Builds the three columns given to each item insert here. feedpage ties the item to a page
     * id, and that page need not exist: Parade under page 8 is still stored and counted in the
     * total of 3.
     */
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
        // The page's id, title and unread count all go in as strings; a successful insert returns
        // a non-null uri.
        assertNotNull(resolver.insert(FeedContract.feedEntry.PAGE_CONTENT_URI, page));
        Uri item = resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed("Fair", "http://x/1", "7"));
        Uri other = resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed("Fete", "http://x/4", "7"));
        resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed("Parade", "http://x/2", "8"));
        // A second item with an existing link is refused: insert returns null, and the total below
        // stays at 3 (Fair, Fete, Parade), so link acts as the key for duplicates.
        assertNull(resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed("Again", "http://x/1", "7")));
        try {
            // An item with a null title is expected to throw IllegalArgumentException out of the
            // insert call.
            resolver.insert(FeedContract.feedEntry.FEED_CONTENT_URI, feed(null, "http://x/3", "7"));
            fail("an item needs a title");
        } catch (IllegalArgumentException expected) {
        }

        // The feedpage=? selection returns only page 7's two items and leaves out Parade under
        // page 8.
        try (Cursor inPage = resolver.query(FeedContract.feedEntry.FEED_CONTENT_URI, null, "feedpage=?", new String[] {"7"}, null)) {
            assertEquals(2, inPage.getCount());
        }
        // Querying an item's own uri returns just that row; a new item starts with read and
        // favrorit both set to 0.
        try (Cursor one = resolver.query(item, null, null, null, null)) {
            one.moveToFirst();
            assertEquals("Fair", one.getString(one.getColumnIndex("title")));
            assertEquals("0", one.getString(one.getColumnIndex("read")));
            assertEquals("0", one.getString(one.getColumnIndex("favrorit")));
        }
        // Page 7's count is 2 at this point, but it falls to 0 after the two updates below, which
        // send no values at all.
        assertEquals(2, db().feedDAO().getFeedCountInPage("7"));
        assertEquals(3, db().feedDAO().getFeedCount());
        assertEquals(1, db().pageDao().getPageCount());
        // setFeedIsFav takes the flag first and the item id as a string; the two-argument count
        // with "1" then finds only that item in page 7.
        db().feedDAO().setFeedIsFav(1, other.getLastPathSegment());
        assertEquals(1, db().feedDAO().getFeedCountInPage("7", "1"));
        // Both update forms, by item uri and by an _id selection, pass null values, yet together
        // they bring page 7's count to 0. The provider therefore sets the changed column itself.
        resolver.update(item, null, null, null);
        resolver.update(FeedContract.feedEntry.FEED_CONTENT_URI, null, "_id=?", new String[] {other.getLastPathSegment()});
        assertEquals(0, db().feedDAO().getFeedCountInPage("7"));

        ContentValues count = new ContentValues();
        count.put("page_count_feeds", "5");
        // A page is updated by appending its id to the page uri; the count is stored as the string
        // 5.
        resolver.update(Uri.withAppendedPath(FeedContract.feedEntry.PAGE_CONTENT_URI, "7"), count, null, null);
        try (Cursor pages = resolver.query(FeedContract.feedEntry.PAGE_CONTENT_URI, null, null, null, null)) {
            pages.moveToFirst();
            assertEquals("5", pages.getString(pages.getColumnIndex("page_count_feeds")));
        }
        // An item's own uri maps to the single-item type.
        assertEquals(FeedContract.feedEntry.CNTENT_ITEM_TYPE, resolver.getType(item));
    }

    @Test
    public void theScheduledJobStoresNewOutRssItemsAndTellsOfThemOnce() throws Exception {
        firstRun();
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job pending after the first run is checked by its service class, which is what the
        // system would start.
        JobInfo job = scheduler.getPendingJob(123);
        assertEquals(OutRssSyncJob.class.getName(), job.getService().getClassName());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        // Two new items are written at the top of the outrss page's RSS file; added to the two
        // seeded items, this makes 4 expected after the job.
        addRssItem("Ceasefire holds");
        addRssItem("Ports reopen");
        // The service is built and started by hand with null parameters, and the test then pumps
        // the looper until the shadow records that the job finished.
        OutRssSyncJob service = Robolectric.buildService(OutRssSyncJob.class).create().get();
        service.onStartJob(null);
        waitUntil(() -> shadowOf(service).getIsJobFinished());
        // The stored count goes from 2 to 4, and the page holds 4 rows, so only the new items are
        // added.
        assertEquals("4", count(WORLD));
        try (Cursor c = db().feedDAO().getFeedInPge(WORLD)) {
            assertEquals(4, c.getCount());
        }
        // A single notification covers both new items, and its title is the new_items string
        // formatted with 2.
        assertEquals(1, notifications.size());
        assertEquals(service.getString(R.string.new_items, 2),
                notifications.getAllNotifications().get(0).extras.getString("android.title"));

        // Clearing the notifications first makes the second run's check meaningful: with the same
        // feed there are no new items, so nothing is posted, and stored items are not announced
        // again.
        manager.cancelAll();
        OutRssSyncJob again = Robolectric.buildService(OutRssSyncJob.class).create().get();
        again.onStartJob(null);
        waitUntil(() -> shadowOf(again).getIsJobFinished());
        assertEquals(0, notifications.size());
    }

    @Test
    public void theParserGivesEachRssItemAndAtomEntryItsOwnFieldsAndStoresThemUnderTheirPage() throws Exception {
        // firstRun supplies an activity on which to call parseFeed, with the database already
        // seeded.
        MainActivity a = firstRun();
        String rss = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Coast Weekly</title>"
                + "<link>http://c/</link><description>The coast</description><image><url>http://c/logo.png</url></image>"
                + "<item><title>Storm closes the pier</title><link>http://c/#c1</link><description>Waves</description>"
                + "<pubDate>Wed, 09 Dec 2026 07:00:00 GMT</pubDate><enclosure url=\"http://c/c1.jpg\" type=\"image/jpeg\"/></item>"
                + "<item><title>Seals return to the sandbank</title><description>Pups</description><link>http://c/#c2</link></item>"
                + "<item><pubDate>Fri, 11 Dec 2026 07:00:00 GMT</pubDate><title>Coastal path reopens</title>"
                + "<link>http://c/#c3</link><description>Walkers</description></item></channel></rss>";
        // The same RSS is parsed twice. Each pass returns all 3 items, yet only 3 end up stored
        // under page 56, so the second pass adds no duplicates.
        for (int sync = 0; sync < 2; sync++) {
            // parseFeed returns the items it read and also stores them under the page id given as
            // its second argument.
            List<Data> items = a.parseFeed(new ByteArrayInputStream(rss.getBytes("UTF-8")), "56");
            assertEquals(3, items.size());
            // The channel's own link, description and image are not taken into the first item;
            // that item's enclosure url becomes its image.
            assertEquals("http://c/#c1 Waves Wed, 09 Dec 2026 07:00:00 GMT http://c/c1.jpg", items.get(0).getLink()
                    + " " + items.get(0).getDescription() + " " + items.get(0).getPubDate() + " " + items.get(0).getImage());
            // Fields are matched by tag whatever their order inside an item. A missing pubDate or
            // image stays null instead of carrying over from the item before.
            assertEquals("Seals return to the sandbank http://c/#c2 Pups null null", items.get(1).getTitle() + " "
                    + items.get(1).getLink() + " " + items.get(1).getDescription() + " " + items.get(1).getPubDate() + " " + items.get(1).getImage());
            assertEquals("http://c/#c3 Fri, 11 Dec 2026 07:00:00 GMT", items.get(2).getLink() + " " + items.get(2).getPubDate());
        }
        assertEquals(3, db().feedDAO().getFeedCountInPage("56"));

        // Atom entries take their link from the href attribute, whether the link tag is
        // self-closing or has an end tag, and take the url of media:thumbnail as the image.
        String atom = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<title>Science</title><link href=\"http://127.0.0.1:8765/web/science.html\"/>"
                + "<entry><title>Comet seen</title><link href=\"http://127.0.0.1:8765/web/science.html#c1\"/>"
                + "<published>2026-12-17T20:00:00Z</published><media:description>Bright tail</media:description></entry>"
                + "<entry><title>Eclipse due</title><link rel=\"alternate\" href=\"http://127.0.0.1:8765/web/science.html#c2\"></link>"
                + "<media:description>Partial</media:description><media:thumbnail url=\"http://c/e.jpg\"></media:thumbnail></entry>"
                + "</feed>";
        List<Data> items = a.parseFeed(new ByteArrayInputStream(atom.getBytes("UTF-8")), "55");
        assertEquals(2, items.size());
        assertEquals("http://127.0.0.1:8765/web/science.html#c1", items.get(0).getLink());
        assertEquals("http://127.0.0.1:8765/web/science.html#c2 http://c/e.jpg", items.get(1).getLink() + " " + items.get(1).getImage());
        // The stored row keeps media:description as its description and stores published as
        // pubDate exactly as written, without reformatting it.
        try (Cursor c = db().feedDAO().getFeedInPge("55")) {
            assertTrue(c.moveToFirst());
            assertEquals("Comet seen", c.getString(c.getColumnIndex("title")));
            assertEquals("Bright tail", c.getString(c.getColumnIndex("description")));
            assertEquals("2026-12-17T20:00:00Z", c.getString(c.getColumnIndex("pubDate")));
        }
    }
}
