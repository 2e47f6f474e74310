/*
 * Runs the first-screen check as a plain Java program. main hands the Robolectric test class to
 * JUnitCore, prints each failure's stack trace to stderr and exits with 0 only if everything
 * passed. The test registers a sync listener, opens ZipList and pumps the main looper until the
 * first sync reports in or time runs out. It then walks the visible views printing their texts,
 * and draws the window into a PNG.
 */
package com.mivanor.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivanor.zlcore.ZLSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: opens ZipList under Robolectric (the test host application starts
 * the API stand-in and points the debug-server setting at it), prints the texts its first screen
 * shows and saves a screenshot to target/zip-list.png.
 */
public class StartZipList {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(FirstScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class FirstScreen {

        /**
         * A one-element array, so the anonymous listener can set a flag that the test then reads.
         */
        private final boolean[] synced = { false };
        // the session holds its listeners weakly
        private final ZLSession.SyncListenerCallback done = new ZLSession.SyncListenerCallback() {
            public void syncCompleted() {
                synced[0] = true;
            }
        };

        @Test
        public void open() throws Exception {
            ZLSession.getSession().registerSyncListener(done);
            ZipList activity = Robolectric.buildActivity(ZipList.class).setup().get();
            // At most 250 rounds of idling followed by a 20 ms sleep, roughly five seconds. A sync
            // that never finishes only makes the output say "not synced".
            for (int i = 0; i < 250 && !synced[0]; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // One more idle runs whatever the sync's completion posted, so the printed texts show
            // the synced screen.
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            System.out.println("ZipList against " + TestZipListApplication.server().baseUri()
                    + (synced[0] ? ", synced" : ", not synced") + "; the first screen shows:");
            printTexts(root);

            // Relies on setup() having laid out the decor view, so its size is known. Native
            // graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/zip-list.png");
            OutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("screenshot: " + png.getAbsolutePath());
        }

        private void printTexts(View view) {
            // A hidden view is skipped along with all its children. Texts print depth-first in
            // child order, and empty ones are left out.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
