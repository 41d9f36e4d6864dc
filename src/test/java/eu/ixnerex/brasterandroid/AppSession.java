/*
 * Drives the whole app under Robolectric for the job tests. start() runs ServerReplacement, built
 * with EMAIL and PASSWORD, and launch() builds DashboardActivity and stores it in controller,
 * which every instance helper after that reads. The login and wait helpers repeatedly idle the
 * main looper, pressing the prompts that open, until the wanted screen or condition appears.
 * Static helpers add touches, bindings read from the dependency graph by reflection, started
 * activities and services, and leaveFor fakes time spent in the background by moving saved times
 * back.
 */
package eu.ixnerex.brasterandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import eu.ixnerex.brasterandroid.databinding.LoginBinding;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;
import eu.ixnerex.stubs.server.ServerReplacement;
import okhttp3.HttpUrl;

/**
 * Test driver for the job tests: the server replacement on the port of Settings.api.central_url,
 * the launcher activity built from the manifest, and the login as a user types it.
 */
public final class AppSession {
    public static final String EMAIL = "examiner@example.org";
    public static final String PASSWORD = "secret";

    public final ServerReplacement server = new ServerReplacement(EMAIL, PASSWORD);
    /**
     * Set by launch(); null until then, so the instance helpers other than start and stop need
     * launch or logIn first.
     */
    public ActivityController<DashboardActivity> controller;

    public AppSession start() throws Exception {
        server.start(HttpUrl.get(Settings.api.central_url).port());
        return this;
    }

    public void stop() {
        server.stop();
    }

    public DashboardActivity launch() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // caller gets it.
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        return controller.get();
    }

    /** Types the credentials into the login screen and presses the login button. */
    public LoginFragment typeAndLogIn(String password) throws InterruptedException {
        LoginFragment login = (LoginFragment) waitForContent(LoginFragment.class);
        // Binds the fragment's view that is already inflated, using the login layout id, so the
        // setText calls reach the inputs on screen.
        LoginBinding binding = DataBindingUtil.bind(null, login.getView(), R.layout.fragment_login);
        binding.emailInput.setText(EMAIL);
        binding.passwordInput.setText(password);
        // The click runs the button's listener at once; work it posts runs only when a caller
        // later idles the main looper, as waitForContent does.
        login.getView().findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Launches the app and logs in, answering the prompts after login, until the home screen shows. */
    public SynchronizationFragment logIn() throws InterruptedException {
        launch();
        typeAndLogIn(PASSWORD);
        // After login, waitForContent fails the test unless the content container ends up holding
        // a SynchronizationFragment.
        return (SynchronizationFragment) waitForContent(SynchronizationFragment.class);
    }

    /** Presses "No limit" when the question the app asks on mobile data while no limit is set shows. */
    public void answerNoLimit() {
        android.widget.TextView noLimit = controller.get().findViewById(R.id.dialog_button_negative);
        // Pressed only if the label is the disable-limit string, so a dialog reusing the same
        // button id for another question is left alone; with no such view nothing happens.
        if (noLimit != null && controller.get().getString(R.string.cellular_question_disable_limit).contentEquals(noLimit.getText())) {
            noLimit.performClick();
        }
    }

    /** Idles the main looper while io-scheduler work comes back, answering the mobile data question, until the content is of the given type. */
    public Fragment waitForContent(Class<?> type) throws InterruptedException {
        // A one-element array lets the lambda keep the last fragment found, so the assertion
        // message can show it.
        Fragment[] content = new Fragment[1];
        waitUntil(() -> {
            answerNoLimit();
            // Each pass first answers the mobile data question, then looks up the fragment in
            // dashboard_content_container.
            return type.isInstance(content[0] = controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.dashboard_content_container));
        });
        // If the wait runs out, the assertion fails and its message shows the last fragment found,
        // or null.
        assertTrue("content: " + content[0], type.isInstance(content[0]));
        return content[0];
    }

    /** Idles the main looper, confirming each prompt that opens, until the condition holds or 10 s pass. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 passes with a 20 ms sleep each make 500 x 20 = 10 000 ms, plus whatever time the
        // idling takes.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Only the latest dialog is confirmed, once per pass; a prompt that opens behind it
            // waits for a later pass.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Thread.sleep(20);
        }
        // One last check after the loop, so a condition that the last prompt press made true is
        // still reported.
        return condition.getAsBoolean();
    }

    /** Touches the screen at the view's centre, as a finger does once the screen has settled: the touch goes to whatever lies on top there. */
    public static void touch(android.view.View view) {
        // One second of looper time lets the screen settle first, so the location read below is
        // the final one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a 100 x 40 view at (20, 300) is touched at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Sent to the root view rather than to the view, so the touch lands on whatever is on top
        // at that point; the up event is stamped 100 ms after the down.
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A binding of the app's graph, by its provider field in DaggerIxnerexComponent, to set up the state earlier jobs leave. */
    @SuppressWarnings("unchecked")
    public static <T> T graph(String providerField) throws ReflectiveOperationException {
        // The name must match a field of the generated DaggerIxnerexComponent, or getDeclaredField
        // throws NoSuchFieldException; setAccessible lets the private field be read.
        java.lang.reflect.Field field = DaggerIxnerexComponent.class.getDeclaredField(providerField);
        field.setAccessible(true);
        return ((javax.inject.Provider<T>) field.get(IxnerexApplication.Companion.getAppComponent())).get();
    }

    /** The activity that the app started last from the given one. */
    public static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        // getNextStartedActivity takes the next intent the activity started off Robolectric's
        // queue, so calling this again moves on to the intent after it.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Runs the service of the given type that the app started last, as Android does (null: none started). */
    public static <T extends Service> T startedService(Class<T> type) {
        // reduce((a, b) -> b) keeps the last matching intent among all started services; the
        // service is created and given that intent through startCommand with flags 0 and start id
        // 1.
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(started -> type.getName().equals(started.getComponent().getClassName())).reduce((a, b) -> b)
                .map(intent -> Robolectric.buildService(type, intent).create().startCommand(0, 1).get()).orElse(null);
    }

    /**
     * Sends the app to the background and brings it back as if the given seconds had passed (the
     * start times the app saved are moved back).
     */
    public void leaveFor(long seconds) throws InterruptedException {
        controller.pause().stop();
        // The preferences file named after the package, opened in private mode (0), is where the
        // app's start times are read from.
        SharedPreferences preferences = controller.get().getSharedPreferences(controller.get().getPackageName(), 0);
        // The times exist only once the app has written them, so the test waits for START_TIME_KEY
        // before moving it back.
        assertTrue(waitUntil(() -> preferences.contains("START_TIME_KEY")));
        // Both times move back by the same amount: leaveFor(300) subtracts 300 000 ms from each;
        // commit writes them before the activity returns.
        preferences.edit().putLong("START_TIME_KEY", preferences.getLong("START_TIME_KEY", 0) - seconds * 1000)
                .putLong("BACKGROUND_TIME_KEY", preferences.getLong("BACKGROUND_TIME_KEY", 0) - seconds * 1000).commit();
        // The activity comes back only after the moved times are committed, so it already sees
        // them when it resumes.
        controller.restart().resume();
        // The home screen's refresh on return comes back before a test runs the logout the return started
        // (the summary reads the database on the main thread: a lock in between fails that read).
        long settled = System.currentTimeMillis() + 2000;
        // Idles and presses prompts for 2 s of wall time; the result is ignored because the
        // condition can only become true as time passes.
        waitUntil(() -> System.currentTimeMillis() > settled);
    }
}
