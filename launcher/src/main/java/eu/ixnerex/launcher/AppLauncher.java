/*
 * Runs the app's launch path once, off any device, and reports what the first screen shows. main
 * hands this class to JUnitCore, so the Robolectric runner has already built the application from
 * the manifest when launch() starts. launch() brings up ServerReplacement on the central URL's
 * port and CameraStandIn on the device port, then resolves and builds the launcher activity. It
 * drains the main looper, prints every visible text and draws the decor view into a PNG. Both
 * servers are stopped in the finally block, whatever the launch throws.
 */
package eu.ixnerex.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.stubs.device.CameraStandIn;
import eu.ixnerex.stubs.server.ServerReplacement;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Starts the app as Android would, under Robolectric: the stand-ins of its hosts first (the
 * server replacement and the camera on the addresses the settings name), then the application class the manifest
 * names (Robolectric creates it and calls onCreate), then the activity the manifest marks as
 * MAIN/LAUNCHER. Prints the texts the screen shows and writes the screen as a PNG
 * (target/app-start.png) through Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Prints each failure's stack trace to standard error, then exits with 0 only when the test
     * passed and with 1 otherwise, so a calling script can judge the launch by its exit code
     * alone.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        ServerReplacement server = new ServerReplacement("clinician@example.org", "password");
        // HttpUrl.get throws on a malformed URL; port() returns the explicit port, or the scheme's
        // default (80 for http, 443 for https), so the server listens where the app will connect.
        server.start(HttpUrl.get(Settings.api.central_url).port());
        // A plain start issues no examination tokens, so the camera takes none as valid.
        CameraStandIn camera = new CameraStandIn(token -> false);
        camera.start(Settings.device.port);
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The intent is pinned to the app's own package, so only its activities can match;
            // when several are marked MAIN/LAUNCHER, the first one returned is launched.
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (launchers.isEmpty()) {
                throw new IllegalStateException("The manifest names no MAIN/LAUNCHER activity");
            }
            String launcher = launchers.get(0).activityInfo.name;
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("Launcher activity: " + launcher);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher);
            // The same intent, made explicit with the class name, becomes the activity's starting
            // intent; setup() takes the activity through create, start and resume and makes it
            // visible before get() returns it.
            Activity activity = Robolectric.buildActivity(type, main.setClassName(RuntimeEnvironment.getApplication(), launcher)).setup().get();
            // Work the app hands to background threads comes back to the main looper: let it run for a while.
            for (int i = 0; i < 100; i++) {
                // Each round runs only what is already queued, and the 20 ms sleep gives
                // background threads time to post more; 100 rounds wait about two seconds in all.
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }

            View root = activity.getWindow().getDecorView();
            System.out.println("Texts on screen:");
            printTexts(root);
            // A view that was never laid out reports 0 by 0, and createBitmap rejects a zero size,
            // so each side is raised to at least one pixel: an unlaid view gives a 1×1 image, not
            // an exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Setting -Dlauncher.output replaces the path; a relative path resolves against the
            // working directory, and an existing file is overwritten.
            String output = System.getProperty("launcher.output", "target/app-start.png");
            try (OutputStream out = new FileOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + output);
        } finally {
            // Stops run in the reverse order of the starts.
            camera.stop();
            server.stop();
        }
    }

    /**
     * Walks the tree depth first, in child order, and indents each line by two spaces.
     */
    private static void printTexts(View view) {
        // INVISIBLE and GONE both end the walk here, so the children of a hidden group are never
        // printed, even ones that are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so unfilled input fields still show their
            // prompt; a missing hint is caught by the null check below.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
