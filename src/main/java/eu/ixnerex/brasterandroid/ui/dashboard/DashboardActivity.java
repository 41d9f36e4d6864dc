/*
 * Runs the dashboard screen. It sets its theme, gets its presenter, dialog factory, license
 * registry and preferences injected, and inflates activity_dashboard through data binding. It
 * implements DashboardView so the presenter can drive it. onStart attaches the presenter to this
 * view and to the drawer layout. Each onResume checks the login state and listens for a logout
 * signal until pause, which resets the drawer. Content fragments are swapped into one container,
 * with a repeat of the same class skipped. Send-log dialogs are tracked in one field, so each new
 * dialog first dismisses the previous one.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.ActivityEvent;
import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.DashboardBindingBase;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.base.BaseActivity;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dashboard.licenses.LicenseRegistry;
import eu.ixnerex.brasterandroid.ui.dialog.ActionDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Unit;

public final class DashboardActivity extends BaseActivity<BaseMobileDataPresenter<DashboardView>> implements DashboardView {

    /**
     * Public so DashboardActivityInjector can assign it; createPresenter returns it, so it is null
     * until injection in onCreate.
     */
    public MainPresenter<DashboardView> presenter;

    protected DialogFactory dialogFactory;

    public LicenseRegistry noticesHolder;

    public SharedPreferences preferences;

    private DashboardBindingBase binding;
    /**
     * Class name of the fragment last shown by showContentFragment; null at first, so the first
     * call always proceeds.
     */
    private String currentFragmentName;
    /**
     * The single dialog attached to the top-level container, or null once dismissed.
     */
    private DialogView currentDialog;

    static {
        new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Safe to call with no dialog or twice in a row; the field is cleared either way.
     */
    private void dismissDialog() {
        DialogView dialog = this.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.currentDialog = null;
    }

    /**
     * The debug flag is checked before it is set to true. The first launch with the flag false
     * continues, while a USB-attach or MAIN intent arriving with the flag still true finishes this
     * activity.
     */
    private void handleIntent(Intent intent) {
        if (("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(intent.getAction())
                || "android.intent.action.MAIN".equals(intent.getAction()))
                && IxnerexApplication.Companion.isDebugEnabled()) {
            finish();
        }
        IxnerexApplication.Companion.setDebugEnabled(true);
    }

    private void hideLauncher() {
        // 0 is View.VISIBLE, so the launcher is handed to ViewUtils.goAway only while still
        // visible.
        if (this.binding.launcher.getVisibility() == 0) {
            ViewUtils.goAway(this.binding.launcher);
        }
    }

    private void performLogout() {
        createPresenter().resetDrawer();
    }

    private void subscribeLogoutNotification() {
        // Bound until PAUSE and re-subscribed in every onResume, so one subscription is live per
        // resumed period; it is also added to the activity's disposables.
        Disposable disposable = setupLogoutNotification().compose(bindUntilEvent(ActivityEvent.PAUSE)).subscribe(loggedOut -> performLogout());
        DisposableKt.addTo(disposable, getDisposables());
    }

    protected DialogFactory getDialogFactory() {
        return this.dialogFactory;
    }

    @Override
    public void showNotices() {
        // Notices come from the injected registry; the dialog is built and shown at once with the
        // app's holo theme and purple divider.
        de.psdev.licensesdialog.LicensesDialog.Builder builder = new de.psdev.licensesdialog.LicensesDialog.Builder(this);
        builder.setNotices(this.noticesHolder.getLicenses());
        builder.setThemeResourceId(R.style.AppTheme_holo);
        builder.setDividerColorId(R.color.global_ixnerex_purple);
        builder.build().show();
    }

    @Override
    public void setProgressVisible(boolean module) {
        createPresenter().openDashboard(module);
    }

    @Override
    public void showSendLogDialog() {
        // Clears any earlier dialog so only the confirmation is attached and tracked.
        dismissDialog();
        // Kotlin default-arguments constructor: the last two values are the defaults mask and the marker
        DialogDefinition dialogDefinition = new DialogDefinition(R.string.profile_send_application_log_title,
                Integer.valueOf(R.string.profile_send_application_log_content), null, null,
                null, null,
                Integer.valueOf(R.string.profile_send_application_log_send_button), () -> {
                    // The definition expects a Kotlin function returning Unit, hence the explicit
                    // Unit.INSTANCE.
                    createPresenter().sendLog();
                    return Unit.INSTANCE;
                },
                false, null, null, false,
                Integer.valueOf(R.string.profile_send_application_log_back_button), null,
                false, null, true, false, false, null, 978748, null);
        DialogFactory dialogFactory = this.getDialogFactory();
        final DialogView dialog = dialogFactory.createDialog(dialogDefinition);
        // Storing the dialog lets showSendingLog or a result call dismiss it later.
        dialog.attach(ActivityUtils.topLevelContainer(this));
        this.currentDialog = dialog;
    }

    @Override
    public void showSendingLog() {
        dismissDialog();
        // A title-only progress dialog that replaces the confirmation and stays until
        // showLogSuccess or showLogFailure dismisses it.
        ActionDefinition actionDefinition = new ActionDefinition(R.string.dashboard_sending_log_progress_title, null, null, 6, null);
        DialogFactory dialogFactory2 = this.getDialogFactory();
        final DialogView dialog = dialogFactory2.createDialog(actionDefinition);
        dialog.attach(ActivityUtils.topLevelContainer(this));
        this.currentDialog = dialog;
    }

    @Override
    public void showLogSuccess() {
        dismissDialog();
        // 0 is Toast.LENGTH_SHORT; the progress dialog is removed before the message appears.
        Toast.makeText(this, R.string.profile_send_application_log_success, 0).show();
    }

    @Override
    public void showLogFailure() {
        dismissDialog();
        Toast.makeText(this, R.string.profile_send_application_log_fail, 0).show();
    }

    @Override
    protected MainPresenter<DashboardView> createPresenter() {
        // Returns the injected instance instead of building one, so every call in this class talks
        // to the same presenter.
        return this.presenter;
    }

    @Override
    public void attachDrawerFragment(DashboardDrawerFragment drawerFragment) {
        // The drawer fragment goes into the settings container, then receives the drawer layout
        // from the binding so it can control it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.dashboard_settings_container, drawerFragment);
        fragmentTransaction.commit();
        drawerFragment.setDrawerLayout(this.binding.dashboardDrawer);
    }

    @Override
    public void showContentFragment(Fragment fragment, boolean animate, boolean forwardAnimation) {
        FragmentTransaction fragmentTransaction;
        // The same fragment class is already shown
        if (fragment.getClass().getName().equals(this.currentFragmentName)) {
            return;
        }
        // Recorded before the transaction, so showing X then X again performs one replace, while
        // X, Y, X performs three.
        this.currentFragmentName = fragment.getClass().getName();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Without animate no custom animations are set; forward uses slide_in/slide_out and
        // backward uses slide_return/slide_finish.
        if (animate) {
            if (forwardAnimation) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.slide_return, R.anim.slide_finish);
            }
        }
        fragmentTransaction.replace(R.id.dashboard_content_container, fragment);
        fragmentTransaction.commit();
        fragmentTransaction.runOnCommit(new Runnable() {
            @Override
            public void run() {
                hideLauncher();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code reaches the presenter's pending action.
        createPresenter().setPendingAction(resultCode);
    }

    @Override
    public void onBackPressed() {
        // When the container holds anything other than PremiumStatus, including nothing, back asks
        // the presenter to observe the allowance instead of leaving. A non-premium PremiumStatus
        // gets normal back handling and clears the debug flag. A premium one ignores the press.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_content_container);
        if (!(fragment instanceof PremiumStatus)) {
            createPresenter().observeAllowance();
        } else if (!((PremiumStatus) fragment).isPremium()) {
            super.onBackPressed();
            IxnerexApplication.Companion.setDebugEnabled(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing the flag means the next launch intent seen by handleIntent will not finish the
        // activity.
        IxnerexApplication.Companion.setDebugEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and the layout inflation so the views pick
        // it up.
        this.setTheme(R.style.AppTheme_NoActionBar_PrimaryWhite);
        super.onCreate(savedInstanceState);
        // Injection must precede any use of the presenter, factory or registry, and runs before
        // the binding exists.
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectDashboardActivity(this);
        ViewDataBinding layoutInflater = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        this.binding = (DashboardBindingBase) layoutInflater;
        Intent intent = this.getIntent();
        // Only the intent that created the activity is examined here.
        this.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login state is checked before the logout listener is set up again.
        verifyLoginState();
        subscribeLogoutNotification();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before the drawer; the binding already exists because onCreate runs
        // before onStart.
        createPresenter().attachView(this);
        MainPresenter<DashboardView> dashboardPresenter = createPresenter();
        dashboardPresenter.attachDrawer(this.binding.dashboardDrawer);
    }
}
