/*
 * Runs the app end to end to be looked at rather than checked: it starts the feed stub server on
 * stubs/data and builds MainActivity under Robolectric with native graphics. It then pumps the
 * main looper until the version check has a code and the list has stopped refreshing, or until 20
 * s pass, and lets the splash timeout run out. It prints the version code, the toolbar title, the
 * drawer's pages, the listed items, any shown dialog's text and the visible view tree, then draws
 * the window into target/app.png. The finally block stops the server whether or not an earlier
 * step throws.
 */
package com.telsaro.mobikoraigasjun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.FeedStubServer;

/**
 * Not a surefire test (by its name): the app's start. It starts the stub server on stubs/data,
 * starts MainActivity under Robolectric, lets the first run's requests and the version check be
 * answered, prints what the screen holds and writes target/app.png.
 * mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        FeedStubServer server = FeedStubServer.start(Paths.get("stubs/data"), FeedStubServer.PORT);
        try {
            // setup() takes the activity through create, start, resume and visible, so its first
            // requests are already queued when the loop begins.
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The first run asks the dashboard on the scheduler's first tick, 10 s after the start.
            long end = System.currentTimeMillis() + 20000;
            // The loop goes on while the version check has no code yet or the list is still
            // refreshing. The 20 s cap is longer than the 10 s first tick, which leaves time for
            // that tick's answers to arrive.
            while (System.currentTimeMillis() < end
                    && (MainActivity.appCheck.getCode() == null || a.swipeRefreshLayout.isRefreshing())) {
                // idle() runs only the tasks already due on the paused main looper; the real sleep
                // gives the server's threads time to answer and post their results before the next
                // pass.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Advancing the looper's clock by splashScreenTimeOut lets the splash dialog's delayed
            // dismissal run before the screen is read and drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                    a.getResources().getInteger(R.integer.splashScreenTimeOut)));

            System.out.println("Version check: " + MainActivity.appCheck.getCode());
            System.out.println("Toolbar: " + ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
            System.out.println("Drawer pages (title, unread):");
            // The drawer list's adapter is a cursor adapter, so its rows are read from its cursor
            // rather than from inflated views.
            Cursor pages = ((PageCursorAdabter) ((ListView) a.findViewById(R.id.rr)).getAdapter()).getCursor();
            for (pages.moveToFirst(); !pages.isAfterLast(); pages.moveToNext()) {
                System.out.println("  " + pages.getString(pages.getColumnIndex("title")) + "  ("
                        + pages.getString(pages.getColumnIndex("page_count_feeds")) + ") "
                        + pages.getString(pages.getColumnIndex("type")));
            }
            System.out.println("Feed items listed:");
            Cursor items = a.myRecyclerAdapter.mCursorAdapter.getCursor();
            for (items.moveToFirst(); !items.isAfterLast(); items.moveToNext()) {
                System.out.println("  " + items.getString(items.getColumnIndex("pubDate")) + "  "
                        + items.getString(items.getColumnIndex("title")));
            }
            // The latest dialog may be the splash or another one; its text is printed only when it
            // is showing and contains a txt_newPack view.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_newPack) != null) {
                System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.txt_newPack)).getText());
            }
            View root = a.getWindow().getDecorView();
            System.out.println("View tree:");
            dump(root, "  ");
            // The bitmap takes the decor view's laid-out size; a width or height of zero would
            // make createBitmap throw.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (OutputStream os = new FileOutputStream("target/app.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("wrote target/app.png " + bmp.getWidth() + "x" + bmp.getHeight());
        } finally {
            server.stop();
        }
    }

    /**
     * Prints one line per visible view: its class name, then its id's entry name after # when it
     * has an id, then quoted text for a TextView. Each level is indented two more spaces, and a
     * view that is not VISIBLE is skipped along with all of its children.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName gives only the name part of the id, for example toolbar for
        // R.id.toolbar.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
