/*
 * Follows MainActivity into the screens it starts and back out again: item details, theme choice,
 * list layout settings, the language switch, about, and the drawer's web, video and audio entries.
 * Robolectric only records a started intent, so open checks the intent's target class and builds
 * that screen from the intent. Results are handed back with receiveResult together with the
 * recorded intent. The request codes seen here are 1 for the theme, 2 for the layout settings and
 * 3 for item details.
 */
package com.telsaro.mobikoraigasjun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The screens that MainActivity opens, and what it does with their results. */
public class ScreensTest extends AppTestBase {

    /**
     * Fails if the intent targets another class, then builds the screen through setup so that its
     * views exist before the test uses them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void anItemOpenedAndMadeAFavouriteComesBackReadAndUnderFavourites() {
        MainActivity a = firstRun();
        // Child 1 of the list is the second World item; tapping it starts the details screen for a
        // result with request code 3.
        a.feed_rv.getChildAt(1).performClick();
        IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, opened.requestCode);
        FeedDetails d = open(FeedDetails.class, opened.intent);
        assertEquals("Talks resume on the climate accord", text(d, R.id.details_title));
        assertEquals("Mon, 14 Dec 2026 07:00:00 GMT", text(d, R.id.details_date));
        assertEquals("Delegates met again in Geneva.", text(d, R.id.details_description));

        // The open-link button passes the item's link to FeedWebView in the url extra.
        d.findViewById(R.id.details_open_link).performClick();
        Intent link = shadowOf(d).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8765/web/world.html#w1", link.getStringExtra("url"));
        assertEquals(FeedWebView.class.getName(), link.getComponent().getClassName());

        Button favourite = d.findViewById(R.id.details_favourite);
        // Two taps turn the favourite on and off again, so getFeedIsFav with "1" finds nothing; a
        // third tap turns it back on, and the button then offers removal.
        favourite.performClick();
        favourite.performClick();
        assertEquals(0, db().feedDAO().getFeedIsFav("1").getCount());
        favourite.performClick();
        assertEquals(d.getString(R.string.remove_favourite), favourite.getText().toString());
        // finish returns RESULT_OK together with the item's data uri and its page id in pagId.
        d.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals(opened.intent.getData(), shadowOf(d).getResultIntent().getData());
        assertEquals(WORLD, shadowOf(d).getResultIntent().getStringExtra("pagId"));

        // Handing the result back marks the item as read, so World's stored count falls from 2 to
        // 1.
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals("1", count(WORLD));
        // Static entry 0 shows only the favourites, here just the one item, and sets the toolbar's
        // title to the favourites label.
        clickStatic(a, 0);
        waitUntil(() -> listed(a).equals(Collections.singletonList("Talks resume on the climate accord")));
        assertEquals(a.getString(R.string.static_menu_fav), ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void theThemeChosenIsTheOneTheAppComesBackIn() {
        MainActivity a = firstRun();
        // Static entry 2 starts the theme screen with request code 1; leaving it with back gives
        // RESULT_CANCELED.
        clickStatic(a, 2);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        ThemeActivity back = open(ThemeActivity.class, pick.intent);
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

        ThemeActivity themes = open(ThemeActivity.class, pick.intent);
        // Picking green sets RESULT_OK at once; the result carries no intent, so null is passed
        // back.
        themes.findViewById(R.id.theme_green).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, null);
        // A condition that is already true idles the looper just once, which runs what the result
        // posted. After that both the current activity and a fresh start resolve the same
        // colorPrimary, so the choice is stored.
        waitUntil(() -> true);
        TypedValue primary = new TypedValue();
        mains.get(0).get().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF2E7D32, primary.data);
        start().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF2E7D32, primary.data);
    }

    @Test
    public void settingsSwitchTheListBetweenListAndGrid() {
        MainActivity a = firstRun();
        // Grid is chosen first and then list, so each pass checks a change away from the layout
        // the pass before left.
        for (int id : new int[] {R.id.layout_grid, R.id.layout_list}) {
            shadowOf(a).clickMenuItem(R.id.action_settings);
            IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(2, pick.requestCode);
            FeedLayoutSelectActivity s = open(FeedLayoutSelectActivity.class, pick.intent);
            s.findViewById(id).performClick();
            // The settings screen's own result code and intent are passed back, as the system
            // would pass them.
            shadowOf(a).receiveResult(pick.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
            if (id == R.id.layout_grid) {
                // The grid choice gives a staggered grid with two spans; the list choice gives a
                // plain LinearLayoutManager.
                assertEquals(2, ((StaggeredGridLayoutManager) a.feed_rv.getLayoutManager()).getSpanCount());
            } else {
                assertEquals(LinearLayoutManager.class, a.feed_rv.getLayoutManager().getClass());
            }
        }
    }

    @Test
    public void arabicFromTheMenuRestartsTheScreenInArabicAndEnglishRestoresIt() {
        MainActivity a = firstRun();
        String[] words = {"المفضلة", "Favourites"};
        int[] items = {R.id.action_ar, R.id.action_en};
        for (int i = 0; i < 2; i++) {
            // Each language item finishes the activity and starts a new MainActivity, whose intent
            // is then recorded.
            shadowOf(a).clickMenuItem(items[i]);
            assertTrue(a.isFinishing());
            // As Android does: the new screen starts before the finished one is destroyed.
            ActivityController<MainActivity> next =
                    Robolectric.buildActivity(MainActivity.class, shadowOf(a).getNextStartedActivity()).setup();
            // The old activity is destroyed only after the new one has filled its drawer, and the
            // new controller then takes its place in mains so that stopAll destroys it.
            waitUntil(() -> ((ListView) next.get().findViewById(R.id.rr)).getCount() == 7);
            mains.get(0).pause().stop().destroy();
            mains.set(0, next);
            a = next.get();
            waitUntil(() -> true);
            assertEquals(7, ((ListView) a.findViewById(R.id.rr)).getCount());
            ListView menu = a.findViewById(R.id.static_list);
            // Static entry 0's label shows the language now in use, and in the toolbar menu only
            // the chosen language item is checked.
            assertEquals(words[i], ((TextView) menu.getChildAt(0).findViewById(R.id.static_name)).getText().toString());
            android.view.Menu menuOfOptions = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
            assertTrue(menuOfOptions.findItem(items[i]).isChecked());
            assertFalse(menuOfOptions.findItem(items[1 - i]).isChecked());
        }
    }

    @Test
    public void aboutShowsTheVersionInTheDialogStyleAndOpensThePrivacyPolicyAndTheStore() {
        MainActivity a = firstRun();
        // The arrays line up by index: OK starts nothing, the privacy button opens the policy page
        // and rate opens the store listing. Every button finishes the about screen.
        String[] opens = {null, "http://127.0.0.1:8765/privacy.html", "market://details?id=com.telsaro.mobikoraigasjun"};
        int[] buttons = {R.id.btn_about_ok, R.id.btn_about_privcy, R.id.btn_about_rate};
        for (int i = 0; i < 3; i++) {
            shadowOf(a).clickMenuItem(R.id.action_about);
            // About is started without asking for a result, so getNextStartedActivity returns its
            // intent. The screen shows version 1.0 in a floating window.
            AboutActivity about = open(AboutActivity.class, shadowOf(a).getNextStartedActivity());
            assertEquals("version : 1.0", text(about, R.id.app_ver_tv));
            assertTrue(about.getWindow().isFloating());
            about.findViewById(buttons[i]).performClick();
            assertTrue(about.isFinishing());
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(opens[i], view == null ? null : view.getDataString());
        }
    }

    @Test
    public void webEntriesOpenTheirScreenWithTheirUrl() throws Exception {
        MainActivity a = firstRun();
        clickPage(a, "About us");
        FeedWebView web = open(FeedWebView.class, shadowOf(a).getNextStartedActivity());
        // Web entries load their page url into web_view and take the page title as the screen
        // title; the second web entry below does the same.
        assertEquals("http://127.0.0.1:8765/web/about.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("About us", web.getTitle());

        clickPage(a, "YouTube");
        YoutubePlayerActivity youtube = open(YoutubePlayerActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("http://127.0.0.1:8765/youtube/watch.html", shadowOf((WebView) youtube.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("YouTube", youtube.getTitle());

        clickPage(a, "Video");
        VideoPlayerActivity video = open(VideoPlayerActivity.class, shadowOf(a).getNextStartedActivity());
        VideoView videoView = video.findViewById(R.id.video_view);
        // The video entry gives the clip uri to the VideoView and starts it playing.
        assertEquals("http://127.0.0.1:8765/media/clip.mp4", shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());

        String mp3 = "http://127.0.0.1:8765/media/radio.mp3";
        // ShadowMediaPlayer can only prepare a data source that has media info registered for it;
        // 1000 is the duration and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(1000, 0));
        clickPage(a, "Radio");
        Intent radio = shadowOf(a).getNextStartedActivity();
        assertEquals(mp3, radio.getStringExtra("url"));
        ActivityController<PlayerActivty> player =
                Robolectric.buildActivity(PlayerActivty.class, radio).setup();
        waitUntil(() -> true);
        // mPlayer is read by reflection, because the test has no other way to reach it.
        Field field = PlayerActivty.class.getDeclaredField("mPlayer");
        field.setAccessible(true);
        MediaPlayer mediaPlayer = (MediaPlayer) field.get(player.get());
        assertTrue(mediaPlayer.isPlaying());
        assertEquals("Radio", text(player.get(), R.id.player_title));
        Button playPause = player.get().findViewById(R.id.player_play_pause);
        assertEquals(player.get().getString(R.string.pause), playPause.getText().toString());
        // The tap pauses the player and switches the button's text to play. Destroying the screen
        // afterwards releases the player, leaving it in the END state.
        playPause.performClick();
        assertEquals(player.get().getString(R.string.play), playPause.getText().toString());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(mediaPlayer).getState());
        player.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }
}
