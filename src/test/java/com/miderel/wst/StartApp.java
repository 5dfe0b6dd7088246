/*
 * Starts the app's launcher activity under Robolectric against a freshly started shop server,
 * waits for loading and pictures to settle, then prints the visible texts and saves a PNG of the
 * window. The server address reaches the app through the wst.server system property, which is set
 * before the activity is built, and the server is stopped in finally even if a step fails.
 */
package com.miderel.wst;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app as Android would, against the shop stand-in, prints what the
 * launcher screen shows and saves a picture of it as target/start.png. Run only on demand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start();
        System.setProperty("wst.server", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher activity is read from the manifest's launch intent rather than named
            // here, so this follows whatever the package declares.
            Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(main, launch).setup().get();
            View progress = activity.findViewById(R.id.progressBar);
            // A layout with no progressBar counts as loaded at once; otherwise waitUntil pumps the
            // main looper until the bar stops being visible, failing after 15 seconds.
            ShopTestBase.waitUntil(() -> progress == null || progress.getVisibility() != View.VISIBLE);
            // Picasso batches its results with delayed messages: let the clock run while pictures arrive.
            for (int i = 0; i < 50; i++) {
                // Each round moves the looper clock 300 ms to fire delayed messages, and the sleep
                // gives background threads real time: 50 rounds are 15 s of looper time and at
                // least 5 s of wall time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                Thread.sleep(100);
            }

            View screen = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(screen, texts);
            System.out.println("=== " + main.getSimpleName() + " shows:" + texts);

            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the target folder must already
            // exist or FileOutputStream throws.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screen saved to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown also checks every ancestor, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts and text views with no on-screen area are left out; each kept text goes on
        // its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
