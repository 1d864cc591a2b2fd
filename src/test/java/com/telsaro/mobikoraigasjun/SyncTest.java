/*
 * Drives the sync paths of MainActivity and FeedConnect against the feed server that AppTestBase
 * keeps in `server`. Each test edits files under `data` and then triggers a sync by a static menu
 * click, a pull, the re-sync button or a direct FeedConnect call. It asserts the page counts, the
 * listed titles, the toasts and the spinner. The server reads these files again on every request,
 * so an edit made between two syncs shows up in the next one. A test that stops the server
 * restarts it on the same port before it ends, so later steps and tests can still reach it.
 */
package com.telsaro.mobikoraigasjun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telsaro.mobikoraigasjun.Connection.FeedConnect;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.FeedStubServer;

public class SyncTest extends AppTestBase {

    /** What a pull on the list does: the layout's own refresh listener. */
    private static void pull(MainActivity a) throws Exception {
        // The activity registers its refresh listener in SwipeRefreshLayout's private mListener,
        // so reading that field and calling onRefresh runs the same code as a finger pull. If the
        // library renames the field, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.swipeRefreshLayout)).onRefresh();
    }

    @Test
    public void theStaticMenusSyncFetchesEveryPageAndRewritesTheCounts() throws Exception {
        MainActivity a = firstRun();
        addItem("news", "Tram line extended");
        addItem("sport", "Cup final tickets on sale");
        addRssItem("Ceasefire holds");
        clickStatic(a, 1);
        // The spinner is already on when the click returns, before any answer arrives, so this
        // check needs no wait.
        assertTrue(a.swipeRefreshLayout.isRefreshing());
        // Each added item raises its page's count by one: news goes to 4, sport to 3 and world to
        // 3. Waiting for the spinner to stop as well ensures the last page has finished.
        waitUntil(() -> "4".equals(count(NEWS)) && "3".equals(count(SPORT)) && "3".equals(count(WORLD))
                && !a.swipeRefreshLayout.isRefreshing());
        assertTrue(listed(a).contains("Ceasefire holds"));
    }

    @Test
    public void aPullSyncsThePageOnScreenOnly() throws Exception {
        MainActivity a = firstRun();
        addRssItem("Ceasefire holds");
        addItem("news", "Tram line extended");
        pull(a);
        // News stays at "3" even though an item was added, while World reaches "3". The pull
        // fetched only the page on screen, which is the page where "Ceasefire holds" appears.
        waitUntil(() -> listed(a).contains("Ceasefire holds") && !a.swipeRefreshLayout.isRefreshing());
        assertEquals("3", count(WORLD));
        assertEquals("3", count(NEWS));
    }

    @Test
    public void anEmptyPageShowsTheReSyncButtonWhichSyncsIt() throws Exception {
        // The regex is greedy and DOTALL, so it removes everything from the first item to the last
        // one and leaves a feed with no items. `full` keeps the original text for restoring later.
        Path rss = data.resolve("public/rss/world.xml");
        String full = new String(Files.readAllBytes(rss), "UTF-8");
        Files.write(rss, full.replaceAll("(?s)<item>.*</item>", "").getBytes("UTF-8"));
        MainActivity a = start();
        View empty = a.findViewById(R.id.empty_view);
        // The news count still reaches "3" while the world page is empty, so the start-up sync of
        // the other pages goes on.
        waitUntil(() -> "3".equals(count(NEWS)) && empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.feed_rv.getVisibility());

        // The feed is restored before the click, so the re-sync fetches its two items. News keeps
        // "3" despite its new item, which shows the button synced only this page.
        Files.write(rss, full.getBytes("UTF-8"));
        addItem("news", "Tram line extended");
        a.findViewById(R.id.reSyncNoData).performClick();
        waitUntil(() -> listed(a).size() == 2 && !a.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("2", count(WORLD));
        assertEquals("3", count(NEWS));
    }

    @Test
    public void anErrorAnswerNoServerOrNoNetworkToastsAndStopsTheSpinner() throws Exception {
        MainActivity a = firstRun();
        clickPage(a, "News");
        // With pages.json emptied, the server finds no page for the token and answers 404. The
        // toast is error_in_respons with that code appended.
        Files.write(data.resolve("pages.json"), "[]".getBytes("UTF-8"));
        pull(a);
        waitUntil(() -> !a.swipeRefreshLayout.isRefreshing());
        assertEquals(a.getString(R.string.error_in_respons) + 404, ShadowToast.getTextOfLatestToast());

        server.stop();
        // Both an API page and an RSS page are tried, so each fetch path must report
        // error_in_server when the connection fails. The reset makes the next iteration read its
        // own toast.
        for (String page : new String[] {"News", "World"}) {
            clickPage(a, page);
            pull(a);
            waitUntil(() -> !a.swipeRefreshLayout.isRefreshing());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.error_in_server)));
            ShadowToast.reset();
        }
        server = FeedStubServer.start(data, FeedStubServer.PORT);

        // With no active network, the click toasts at once and never turns the spinner on, so both
        // checks run without waiting.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickStatic(a, 1);
        assertEquals(a.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(a.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void feedConnectFetchesFeedsAndPageDefinitionsAndToastsAnError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] refreshed = {false};
        // This override only records that refreshData ran, so the test can tell a successful fetch
        // from a failed one.
        FeedConnect connect = new FeedConnect(context) {
            @Override
            public void refreshData() {
                refreshed[0] = true;
            }
        };
        // No page in pages.json has the token "weather", so the answer is 404. The toast shows
        // that code, and refreshData is never reached.
        connect.syncFeeds("http://127.0.0.1:8765/api/weather/20");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error With Connection404"));
        assertFalse(refreshed[0]);

        server.stop();
        ShadowToast.reset();
        connect.syncFeeds("http://127.0.0.1:8765/api/sport/1");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error With Connectio"));
        server = FeedStubServer.start(data, FeedStubServer.PORT);

        // The returned list is read only after refreshData has run. The request asks for one item,
        // so the server sends one. Its page id is SPORT because the server copies the page's _id
        // into each item's "feedpage".
        List<Feed> fetched = connect.syncFeeds("http://127.0.0.1:8765/api/sport/1");
        waitUntil(() -> refreshed[0]);
        assertEquals(1, fetched.size());
        assertEquals("Home side wins the derby 2-1", fetched.get(0).getData().getTitle());
        assertEquals(SPORT, fetched.get(0).getData().getPageId());

        FeedPage page = connect.getMnuDetails("http://127.0.0.1:8765/api/pages/news");
        // The page's title and token are read only once mnuItems is set, after the answer has
        // arrived.
        waitUntil(() -> connect.mnuItems != null);
        assertEquals("News", page.getTitle());
        assertEquals("news", page.getToken());

    }
}
