/*
 * Checks what MainActivity shows and how it reacts on its own screen: the theme and language taken
 * from stored settings, the splash dialog, the first run's seeded drawer and home page, picking a
 * page in the drawer, and the double back press needed to leave. Each test begins from
 * AppTestBase's fresh server data through start or firstRun. settle moves the drawer's animation
 * to its end, because Robolectric never steps it by drawing frames.
 */
package com.telsaro.mobikoraigasjun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    /**
     * String.valueOf turns a null title into "null" rather than throwing.
     */
    private static String title(MainActivity a) {
        return String.valueOf(((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
    }

    /** Lets the drawer's animation end: Robolectric draws no frames, which would step it. */
    private static void settle(MainActivity a) {
        // Moves the clock far enough for the drawer's scroller to reach its end. computeScroll
        // then applies the final position that a drawn frame would, and the last idle runs
        // whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.drawer_layout).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startTakesThemeAndLanguageFromTheSettingsAndShowsTheSplash() {
        // The values are committed before start so that onCreate reads them: theme 3 gives the
        // Blue dialog style and locale 1 gives the Arabic string checked below.
        RuntimeEnvironment.getApplication().getSharedPreferences("feedTempsetting" + "com.telsaro.mobikoraigasjun",
                Context.MODE_PRIVATE).edit().putInt("currenTheme", 3).putInt("defualtLocal", 1).commit();
        MainActivity a = start();
        TypedValue primary = new TypedValue();
        a.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF1565C0, primary.data);
        assertEquals(R.style.AppTheme_Dialog_Alert_Blue, MainActivity.dialogThem);
        assertEquals("مزامنة", a.getString(R.string.static_menu_sync));

        // Right after start the splash is the newest dialog, and the ad view stays GONE while the
        // splash is showing.
        assertSame(a.splashDialog, ShadowDialog.getLatestDialog());
        assertTrue(a.splashDialog.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        // Advancing the clock by splashScreenTimeOut alone is enough to dismiss the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(a.getResources().getInteger(R.integer.splashScreenTimeOut)));
        assertFalse(a.splashDialog.isShowing());
    }

    @Test
    public void firstRunSeedsThePagesAndShowsTheFirstAsHome() {
        MainActivity a = firstRun();
        // World, the outrss page, is home, and the list shows its two seeded items in this order.
        assertEquals("World", title(a));
        assertEquals(Arrays.asList("Record harvest reported", "Talks resume on the climate accord"), listed(a));
        // The drawer: the "rss" pages by their place in the static list, then the others.
        android.widget.ListView pages = a.findViewById(R.id.rr);
        assertEquals(7, pages.getCount());
        // getView with a null convertView inflates a fresh row, so the title is read without the
        // list being laid out.
        View news = pages.getAdapter().getView(0, null, pages);
        assertEquals("News", ((android.widget.TextView) news.findViewById(R.id.page_title)).getText().toString());
        // The drawer's loader reloads on its own thread after the counts are written.
        waitUntil(() -> "3".equals(((android.widget.TextView) pages.getAdapter().getView(0, null, pages)
                .findViewById(R.id.page_count)).getText().toString()));
        // getIdHomePage first returns World. After World's property row is written again with
        // asHome 0 it returns News, so insertPage replaces the existing row for that page id.
        assertEquals(WORLD, db().pageProprtyDAO().getIdHomePage().getPagid());
        PageProperty notHome = new PageProperty();
        notHome.setPagid(WORLD);
        notHome.setAsHome("0");
        db().pageProprtyDAO().insertPage(notHome);
        assertEquals(NEWS, db().pageProprtyDAO().getIdHomePage().getPagid());
    }

    @Test
    public void aPageTappedInTheDrawerIsShownAndComesBackOnTheNextStart() {
        MainActivity a = firstRun();
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // After the tap on Sport, the list shows Sport's two items and the toolbar shows Sport's
        // title.
        clickPage(a, "Sport");
        waitUntil(() -> listed(a).size() == 2 && listed(a).contains("Marathon route announced"));
        assertEquals("Sport", title(a));
        // The drawer's closing is animated, so settle has to run before its state is checked.
        settle(a);
        assertFalse(((DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));

        // start destroys the first activity and builds a new one; a Sport item shows up again, so
        // the page last picked is kept across starts.
        MainActivity again = start();
        waitUntil(() -> listed(again).contains("Home side wins the derby 2-1"));
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity a = firstRun();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press closes the drawer, shows the exit toast and
        // does not finish the activity.
        a.onBackPressed();
        settle(a);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(a.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Waiting 2.1 s lets the two-second window expire, so the next back press counts as a
        // first press again and only the one right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
