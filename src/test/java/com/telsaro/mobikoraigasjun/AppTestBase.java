package com.telsaro.mobikoraigasjun;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.telsaro.mobikoraigasjun.FeedData.FeedDB;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.FeedStubServer;

/** The stub server on a copy of stubs/data (`data`, which a test may change), and helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Page ids: the "outrss" page (static list entry 0, the home page) and the two "rss" pages. */
    static final String WORLD = "200000", NEWS = "11", SPORT = "12";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected Path data;
    protected FeedStubServer server;
    protected final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        data = tmp.getRoot().toPath().resolve("data");
        Path from = Paths.get("stubs/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(to);
                else Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = FeedStubServer.start(data, FeedStubServer.PORT);
    }

    @After
    public void stopAll() throws Exception {
        for (ActivityController<MainActivity> c : mains) c.pause().stop().destroy();
        server.stop();
        Field instance = FeedDB.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((FeedDB) instance.get(null)).close();
        instance.set(null, null);
        MainActivity.showAdsWhen = 2;
        MainActivity.showShareInterstitialAd = 0;
        MainActivity.showBannerAdsWhen = 0;
    }

    /** Starts MainActivity as the launcher does, once the one before has gone. */
    protected MainActivity start() {
        for (ActivityController<MainActivity> c : mains) c.pause().stop().destroy();
        mains.clear();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(c);
        return c.get();
    }

    /** A fresh start that seeds the pages from the static list and waits for their items. */
    protected MainActivity firstRun() {
        MainActivity a = start();
        waitUntil(() -> "3".equals(count(NEWS)) && "2".equals(count(SPORT)) && "2".equals(count(WORLD))
                && listed(a).size() == 2 && !a.swipeRefreshLayout.isRefreshing()
                && ((ListView) a.findViewById(R.id.rr)).getCount() == 7);
        return a;
    }

    /**
     * Runs the main looper until the condition holds, while the app's requests are answered; for
     * less time than MainActivity's first 10 s tick, which would sync every page.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        waitUntil(8000, condition);
    }

    protected static void waitUntil(long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static FeedDB db() {
        return FeedDB.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The unread count stored for a page. */
    protected static String count(String pageId) {
        try (Cursor c = db().pageDao().getPageById(pageId)) {
            return c.moveToFirst() ? c.getString(c.getColumnIndex("page_count_feeds")) : null;
        }
    }

    /** The titles that the feed list shows. */
    protected static List<String> listed(MainActivity a) {
        List<String> titles = new ArrayList<>();
        Cursor c = a.myRecyclerAdapter.mCursorAdapter.getCursor();
        if (a.feed_rv.getVisibility() == android.view.View.VISIBLE && c != null && !c.isClosed()) {
            for (int i = 0; i < a.myRecyclerAdapter.getItemCount(); i++) {
                c.moveToPosition(i);
                titles.add(c.getString(c.getColumnIndex("title")));
            }
        }
        return titles;
    }

    /** Taps the page with this title in the drawer's list. */
    protected static void clickPage(MainActivity a, String title) {
        ListView pages = a.findViewById(R.id.rr);
        Cursor c = ((PageCursorAdabter) pages.getAdapter()).getCursor();
        for (int i = 0; i < pages.getCount(); i++) {
            c.moveToPosition(i);
            if (title.equals(c.getString(c.getColumnIndex("title")))) {
                pages.performItemClick(pages.getAdapter().getView(i, null, pages), i, i);
                return;
            }
        }
        fail("no page " + title);
    }

    /** Taps an entry of the drawer's static menu: 0 Favourites, 1 Sync, 2 Theme. */
    protected static void clickStatic(MainActivity a, int position) {
        ListView menu = a.findViewById(R.id.static_list);
        menu.performItemClick(menu.getChildAt(position), position, position);
    }

    /** Adds an item to a page's items file of the stub server. */
    protected void addItem(String token, String title) throws Exception {
        Path file = data.resolve("items/" + token + ".json");
        String items = new String(Files.readAllBytes(file), "UTF-8").trim();
        Files.write(file, ("[{\"title\": \"" + title + "\", \"pubDate\": \"2026-12-18 08:00\", \"description\": \"x\", "
                + "\"link\": \"http://127.0.0.1:8765/web/" + token + ".html#" + title.hashCode() + "\"}, "
                + items.substring(1)).getBytes("UTF-8"));
    }

    /** Adds an item to the RSS file of the "outrss" page. */
    protected void addRssItem(String title) throws Exception {
        Path file = data.resolve("public/rss/world.xml");
        String rss = new String(Files.readAllBytes(file), "UTF-8");
        Files.write(file, rss.replaceFirst("<item>", "<item><title>" + title + "</title><link>http://127.0.0.1:8765/web/world.html#"
                + title.hashCode() + "</link><description>x</description><pubDate>Fri, 18 Dec 2026 07:00:00 GMT</pubDate></item>\n    <item>")
                .getBytes("UTF-8"));
    }
}
