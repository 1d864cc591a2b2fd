/*
 * Tests the start-time version check and what follows it. `startWith` rewrites apps.json so the
 * dashboard check answers a chosen code, restarts the activity and waits for MainActivity.appCheck
 * to hold that code. Each test then checks the dialog shown for that code, or, after a 200 pass,
 * the sync of every page followed by the banner and interstitial ads. The ad counters showAdsWhen,
 * showShareInterstitialAd and showBannerAdsWhen are static fields, so the tests set them directly
 * to reach a threshold in one tap.
 */
package com.telsaro.mobikoraigasjun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's version check on a later start, and the ads that follow a passed check. */
public class VersionCheckTest extends AppTestBase {

    /** Starts again with this entry for the app in the server's apps.json (null: none). */
    private MainActivity startWith(String app) throws Exception {
        // The entry text is inserted as raw JSON, so `app` must be an object literal. With null,
        // apps.json lists only another package, and the server's check answers 404 for this one.
        Files.write(data.resolve("apps.json"), ("{\"" + (app == null ? "com.telsaro.other\": {\"ver\": 1}"
                : "com.telsaro.mobikoraigasjun\": " + app) + "}").getBytes("UTF-8"));
        MainActivity a = start();
        // The check answers asynchronously, so a caller reads appCheck only after a code has
        // arrived.
        waitUntil(() -> MainActivity.appCheck.getCode() != null);
        return a;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstRunAsksOnTheFirstTickTenSecondsAfterTheStart() {
        firstRun();
        assertNull(MainActivity.appCheck.getCode());
        // Right after the first run no code exists yet. The test allows up to 12000 ms for a 200
        // to arrive.
        waitUntil(12000, () -> Integer.valueOf(200).equals(MainActivity.appCheck.getCode()));
    }

    @Test
    public void aCurrentVersionSyncsEveryPageThenShowsTheBannerAndTheInterstitials() throws Exception {
        firstRun();
        addItem("news", "Tram line extended");
        addRssItem("Ceasefire holds");
        MainActivity a = startWith("{\"ver\": 1}");
        waitUntil(() -> "4".equals(count(NEWS)) && "3".equals(count(WORLD)));
        // The splash is still the latest dialog, so a passing check opens no other dialog.
        assertEquals(a.splashDialog, ShadowDialog.getLatestDialog());

        View banner = a.findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());
        // The banner stays hidden until the main looper has run for the splash timeout. After that
        // it is visible, and the list's layout has a 150 bottom margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(a.getResources().getInteger(R.integer.splashScreenTimeOut)));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(150, ((ViewGroup.MarginLayoutParams) a.swipeRefreshLayout.getLayoutParams()).bottomMargin);

        // Every sixth tick or tap shows an interstitial (it closes at once and loads the next one);
        // the second one also readies the share ad, which takes over after the third.
        for (int shown = 1; shown <= 3; shown++) {
            // Setting the counter to 6 makes the next tap show an interstitial. After the tap the
            // counter is 0, the share count equals the loop number, and a new interstitial is
            // already loaded.
            MainActivity.showAdsWhen = 6;
            a.feed_rv.getChildAt(0).performClick();
            assertEquals(0, MainActivity.showAdsWhen);
            assertEquals(shown, MainActivity.showShareInterstitialAd);
            assertTrue(AdsClass.mInterstitialAd.isLoaded());
        }
        assertTrue(AdsClass.ShareAdsIsRedy());
        // Here 3 is enough instead of 6. Once the share ad is ready, this tap resets both the
        // share count and showAdsWhen to 0.
        MainActivity.showAdsWhen = 3;
        a.feed_rv.getChildAt(0).performClick();
        assertEquals(0, MainActivity.showShareInterstitialAd);
        assertEquals(0, MainActivity.showAdsWhen);
    }

    @Test
    public void tenTapsOnItemsAndPagesReloadTheBannerAndResetTheirCount() {
        MainActivity a = firstRun();
        View banner = a.findViewById(R.id.adView);
        // Five item taps and five page clicks share one count. The banner stays gone before each
        // of the ten taps, shows after the tenth, and showBannerAdsWhen ends at 0.
        for (int tap = 1; tap <= 10; tap++) {
            assertEquals(View.GONE, banner.getVisibility());
            if (tap <= 5) a.feed_rv.getChildAt(0).performClick();
            else clickPage(a, "News");
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, MainActivity.showBannerAdsWhen);
    }

    @Test
    public void aStoppedBlockedOrUnknownAppCanOnlyExit() throws Exception {
        firstRun();
        // Each pair is an apps.json entry and the code expected for it: stopped gives 304, blocked
        // gives 401 and no entry gives 404.
        String[][] cases = {{"{\"ver\": 1, \"stopped\": true}", "304"}, {"{\"ver\": 1, \"blocked\": true}", "401"}, {null, "404"}};
        for (String[] c : cases) {
            MainActivity a = startWith(c[0]);
            assertEquals(Integer.valueOf(c[1]), MainActivity.appCheck.getCode());
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            // The splash is dismissed, and the only choice left is Exit. Its click finishes the
            // activity.
            assertFalse(a.splashDialog.isShowing());
            assertEquals(a.getErrorByCode(Integer.parseInt(c[1])), text(d, R.id.txt_newPack));
            assertEquals(a.getString(R.string.btn_exit), text(d, R.id.btn_newPack));
            assertEquals(View.GONE, d.findViewById(R.id.btn_newPack_Exit).getVisibility());
            d.findViewById(R.id.btn_newPack).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void aMovedAppOffersItsNewPackageThenExits() throws Exception {
        firstRun();
        // A "movedTo" entry gives 405, and the server puts the new package in data.package. The
        // Update button opens that package's market page and finishes the activity.
        MainActivity a = startWith("{\"ver\": 1, \"movedTo\": \"com.telsaro.newreader\"}");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.e405), text(d, R.id.txt_newPack));
        assertEquals(a.getString(R.string.btn_Update), text(d, R.id.btn_newPack));
        d.findViewById(R.id.btn_newPack).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.telsaro.newreader", store.getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anOlderVersionOffersAnUpdateThatOnlyAForcedOneRequires() throws Exception {
        firstRun();
        addItem("sport", "Cup final tickets on sale");
        // Version 2 is newer than the running one, so the code is 406. Without force, the dialog
        // can be cancelled, and the sync goes on afterwards, taking sport to "3".
        MainActivity a = startWith("{\"ver\": 2, \"force\": false}");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.e406), text(d, R.id.txt_newPack));
        assertEquals(View.GONE, d.findViewById(R.id.btn_newPack_Exit).getVisibility());
        assertTrue(shadowOf(d).isCancelable());
        d.cancel();
        waitUntil(() -> "3".equals(count(SPORT)));
        // After a theme change, the next tick does not ask again and the dismissed dialog stays away.
        clickStatic(a, 2);
        // The second static item starts an activity for a result. Returning RESULT_OK to it mimics
        // coming back from that screen.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        int ticks = MainActivity.showAdsWhen;
        // A rise in showAdsWhen marks one tick. The extra second and the looper idle give any late
        // check answer time to open a dialog, and the latest dialog must still be `d`.
        waitUntil(12000, () -> MainActivity.showAdsWhen > ticks);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(d, ShadowDialog.getLatestDialog());

        // With force true, the text is e406_2, the dialog cannot be cancelled and Exit is shown.
        // Update opens the market page for this app's own package and finishes the activity.
        MainActivity forced = startWith("{\"ver\": 2, \"force\": true}");
        Dialog f = ShadowDialog.getLatestDialog();
        assertEquals(forced.getString(R.string.e406_2), text(f, R.id.txt_newPack));
        assertFalse(shadowOf(f).isCancelable());
        assertEquals(View.VISIBLE, f.findViewById(R.id.btn_newPack_Exit).getVisibility());
        ((Button) f.findViewById(R.id.btn_newPack)).performClick();
        assertEquals("market://details?id=com.telsaro.mobikoraigasjun", shadowOf(forced).getNextStartedActivity().getDataString());
        assertTrue(forced.isFinishing());
    }
}
