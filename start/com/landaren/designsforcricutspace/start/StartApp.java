/*
 * Drives the app under Robolectric one screen at a time. It starts from the launcher intent and
 * follows each activity the app itself asks to start, for at most ten screens. For every screen it
 * builds the activity through setup, waits briefly for the next start request, prints the window's
 * visible texts and draws its decor view to a PNG named by screen number and class, so screen 2 of
 * class Foo gives 2-Foo.png. waitForStart carries control from one screen to the next, and a null
 * answer from it ends the run.
 */
package com.landaren.designsforcricutspace.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.landaren.designsforcricutspace.stubs.LocalS3Server;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Android host's part of a start: runs the app from the launcher activity that the manifest
 * names, starts each activity that the app asks to start, and for each screen prints its texts and
 * writes a PNG under target/start/. Run it with: mvn -B -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Runs first so that system property s3.endpoint is already set when the first activity is
        // created.
        LocalS3Server.startAsS3Endpoint();
        Application app = RuntimeEnvironment.getApplication();
        File out = new File("target/start");
        out.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of ten stops a run in which the app keeps asking for new screens.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Checked straight after setup so that a start asked for during creation is caught
            // within one second. The three-second wait at the end of the loop is used only when
            // this check found nothing.
            Intent next = waitForStart(app, 1000);
            String name = screen + "-" + type.getSimpleName();
            System.out.println("== " + name);
            printTexts(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            // setup has already laid the window out, so its measured size gives the bitmap size; a
            // width or height of zero would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            intent = next != null ? next : waitForStart(app, 3000);
        }
        System.out.println("== no further screen was asked for; PNGs are in " + out.getAbsolutePath());
    }

    /** Lets the app's threads and the main looper run until it starts an activity, or time ends. */
    private static Intent waitForStart(Application app, long millis) throws InterruptedException {
        // The do loop idles and polls at least once, even for a zero wait; 1000 ms allows about
        // twenty polls, 50 ms apart.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking an intent removes it from the shadow's queue, so an intent without a
            // component is dropped here rather than followed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /**
     * Walks the tree depth first and skips hidden views together with their children. Any TextView
     * subclass counts, and line breaks become spaces so that each text prints on one line.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) System.out.println("  " + text.replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
