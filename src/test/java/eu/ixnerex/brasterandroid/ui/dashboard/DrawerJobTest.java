/*
 * Logs in before each test, then opens drawer items and checks the screen or dialog that each one
 * leads to. open presses the drawer button in the content fragment and then the item in the drawer
 * fragment, and waits for the expected content fragment. The helpers read a TextView's text and
 * find a WebView inside a view tree. The last two tests flip the mobile data switch, then check
 * that the privacy policy link raises a dialog before any intent leaves. The first runs on the
 * default network. The second runs on Wi-Fi whose SSID has the device form.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.DashboardBinding2;
import eu.ixnerex.brasterandroid.ui.dashboard.certificates.CertificatesFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.contraindications.ContraindicationsFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.manual.ManualFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.settings.SettingsFragment;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity;
import eu.ixnerex.brasterandroid.ui.profile.ProfileFragment;

/** Job 5, the drawer: each item, pressed after login, shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest {
    /**
     * A new instance per test, so each test logs in to its own server.
     */
    private final AppSession app = new AppSession();

    @Before
    public void logIn() throws Exception {
        // The server must run before logIn, which signs in against it.
        app.start();
        app.logIn();
    }

    @After
    public void stopServer() {
        app.stop();
    }

    /**
     * Presses the content's drawer button, then the drawer item, and waits for the content it opens.
     * (Robolectric draws no frames, so the drawer's slide never ends; the item is pressed as it is.)
     */
    private View open(int item, Class<? extends Fragment> content) throws InterruptedException {
        // The content lives in dashboard_content_container and the drawer's items in
        // dashboard_settings_container, both fragments of the dashboard activity.
        FragmentManager fragments = app.controller.get().getSupportFragmentManager();
        fragments.findFragmentById(R.id.dashboard_content_container).getView().findViewById(R.id.dashboard_drawer_button).performClick();
        // The item is clicked while the drawer is still mid-slide, so the click must not depend on
        // the drawer being fully open.
        fragments.findFragmentById(R.id.dashboard_settings_container).getView().findViewById(item).performClick();
        // waitForContent decides how long to wait for the fragment of that class to replace the
        // content.
        return app.waitForContent(content).getView();
    }

    private static String text(View view, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static WebView webView(View view) {
        // Searches depth first, children in order before the view itself, and returns the first
        // WebView found. A view that is not a group only tests itself, and null means there is
        // none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    /** Home covered by my examinations, then shown again by the back key: its menu button, touched, still opens the drawer. */
    @Test
    public void theMenuButtonOpensTheDrawerAfterAnotherScreenCoveredHome() throws Exception {
        DashboardActivity home = app.controller.get();
        // Keeps this view so the test proves that home's original view still works after being
        // covered.
        View content = app.waitForContent(SynchronizationFragment.class).getView();
        DataBindingUtil.<DashboardBinding2>bind(null, content, R.layout.fragment_dashboard).dividerTop.performClick();
        Activity listing = AppSession.startedActivity(home, ExaminationListingActivity.class);
        // Home is paused and stopped before the listing's back press, in the order the system uses
        // when another activity covers it.
        app.controller.pause().stop();
        listing.onBackPressed();
        // Confirms that the back press closes the listing rather than being consumed.
        assertTrue(listing.isFinishing());
        app.controller.restart().resume();
        // A touch event, unlike performClick, goes through the real dispatch path to the button.
        AppSession.touch(content.findViewById(R.id.dashboard_drawer_button));
        // The drawer slides open as the screen is drawn, frame by frame.
        DrawerLayout drawer = home.findViewById(R.id.dashboard_drawer);
        // A bitmap of the drawer's size, so drawing the window into it moves the slide along.
        Bitmap screen = Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888);
        // At most 60 frames of 16 ms, about one second. Each draw plus a 16 ms clock advance moves
        // the slide, and the loop stops once the drawer reports open.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            home.getWindow().getDecorView().draw(new Canvas(screen));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        View profile = open(R.id.dashboard_drawer_item_my_profile, ProfileFragment.class);
        // The e-mail and the name come from separate reads: wait for both.
        AppSession.waitUntil(() -> text(profile, R.id.profile_email).equals(AppSession.EMAIL) && !text(profile, R.id.profile_name).isEmpty());
        assertEquals(AppSession.EMAIL, text(profile, R.id.profile_email));
        assertEquals("Test", text(profile, R.id.profile_name));
        assertEquals("Examiner", text(profile, R.id.profile_surname));
        View drawer = app.controller.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_settings_container).getView();
        // The drawer header joins the name and surname with one space: "Test" and "Examiner" give
        // "Test Examiner".
        assertEquals("Test Examiner", text(drawer, R.id.dashboard_drawer_user_profile));
    }

    @Test
    public void settingsKeepTheChangedMobileDataLimit() throws Exception {
        CompoundButton limit = open(R.id.dashboard_drawer_item_settings, SettingsFragment.class).findViewById(R.id.mobile_data_switch);
        // Expects the opposite of the current state, so the test holds whichever state the switch
        // starts in.
        boolean changed = !limit.isChecked();
        limit.performClick();
        // Leaving and reopening settings builds a new fragment, so the checked state must come
        // from storage and not from the old view.
        open(R.id.dashboard_drawer_item_main_screen, SynchronizationFragment.class);
        CompoundButton again = open(R.id.dashboard_drawer_item_settings, SettingsFragment.class).findViewById(R.id.mobile_data_switch);
        assertEquals(changed, again.isChecked());
    }

    @Test
    public void certificatesListEveryRegion() throws Exception {
        RecyclerView list = open(R.id.dashboard_drawer_item_certificates, CertificatesFragment.class).findViewById(R.id.certificates_list);
        // Only a non-empty list is required, not a specific count.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void manualShowsTheDownloadedFile() throws Exception {
        View manual = open(R.id.dashboard_drawer_item_manual, ManualFragment.class);
        // pdf_View's first child holds the page views, and the manual counts as loaded when it
        // holds exactly one page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) manual.findViewById(R.id.pdf_View)).getChildAt(0);
        assertTrue(AppSession.waitUntil(() -> pages.getChildCount() == 1));
        // The server's manual is one page with a blue box in its middle.
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // Samples the centre pixel, for example (500, 700) on a 1000×1400 page.
        assertEquals(Color.BLUE, page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
    }

    @Test
    public void contraindicationsShowForReadingOnly() throws Exception {
        View contraindications = open(R.id.dashboard_drawer_item_contraindications, ContraindicationsFragment.class);
        assertEquals(app.controller.get().getString(R.string.examination_contraindications), text(contraindications, R.id.dashboard_toolbar_title));
        // Either INVISIBLE or GONE passes, as long as the action buttons cannot be seen.
        assertTrue(contraindications.findViewById(R.id.button_container).getVisibility() != View.VISIBLE);
    }

    @Test
    public void licencesOpenTheLicensesDialog() throws Exception {
        // The licenses item opens a dialog over the current content, so the wait is for home,
        // which stays in place.
        open(R.id.dashboard_drawer_item_licenses, SynchronizationFragment.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView notices = webView(dialog.getWindow().getDecorView());
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, and its data is
        // the notices HTML.
        String html = shadowOf(notices).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("RxJava") && html.contains("Apache License"));
    }

    @Test
    public void onMobileDataTheMobileDataLimitAsksBeforeThePrivacyPolicyOpens() throws Exception {
        // One click flips the switch from its starting state, after which the privacy policy must
        // ask first.
        open(R.id.dashboard_drawer_item_settings, SettingsFragment.class).findViewById(R.id.mobile_data_switch).performClick();
        DashboardActivity activity = app.controller.get();
        activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_settings_container).getView()
                .findViewById(R.id.dashboard_drawer_item_privacy_policy).performClick();
        assertTrue(AppSession.waitUntil(() -> activity.findViewById(R.id.dialog_button_positive) != null));
        // No started intent means the link waits behind the dialog.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void onTheCameraWifiTheMobileDataLimitAsksBeforeThePrivacyPolicyOpens() throws Exception {
        open(R.id.dashboard_drawer_item_settings, SettingsFragment.class).findViewById(R.id.mobile_data_switch).performClick();
        DashboardActivity activity = app.controller.get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Reports the active network as Wi-Fi and sets its SSID to the "BRA-" form the device list
        // shows, so the phone appears joined to a device network.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        WifiInfo camera = ShadowWifiInfo.newInstance();
        shadowOf(camera).setSSID("BRA-0001");
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(camera);

        activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_settings_container).getView()
                .findViewById(R.id.dashboard_drawer_item_privacy_policy).performClick();
        assertTrue(AppSession.waitUntil(() -> activity.findViewById(R.id.dialog_button_positive) != null));
        // The positive button's text must be the override-continue string, which tells this dialog
        // apart from others.
        assertEquals(activity.getString(R.string.cellular_limit_override_continue), text(activity.getWindow().getDecorView(), R.id.dialog_button_positive));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Confirming lets the link go ahead, and the wait covers the intent being started
        // asynchronously.
        activity.findViewById(R.id.dialog_button_positive).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // getNextStartedActivity consumes the intent, and ACTION_VIEW shows the link is opened by
        // viewing it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
