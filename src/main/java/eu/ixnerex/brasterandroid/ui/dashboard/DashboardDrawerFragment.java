/*
 * Side navigation drawer for the dashboard. It inflates the drawer layout, reads its rows through
 * delegated properties and turns most row clicks into RxJava streams that outside code gets from
 * the get...Clicks methods. The injected DashboardPresenter2 is attached in onCreate. It loads the
 * user profile and calls back into showUserProfile or clearProfile, which switch rows between
 * visible and gone. The logout and privacy-policy rows call the presenter directly instead of
 * using a stream. The host must pass its DrawerLayout to setDrawerLayout before the presenter's
 * logout signal can close the drawer.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.base2.BaseFragment;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class DashboardDrawerFragment
        extends BaseFragment<DashboardPresenter2>
        implements DashboardView2 {

    /**
     * Static holder whose create method returns a new fragment with no arguments set.
     */
    public static final DashboardDrawerFragmentCompanion Companion = new DashboardDrawerFragmentCompanion();
    /**
     * Emptied through initializeContent when the view is destroyed. A null value is simply
     * skipped.
     */
    private HashMap viewCache;

    /**
     * Each delegate is read through a private getter below that passes the properties entry at the
     * same position. The order of these view fields and of that array must stay in step.
     */
    private final ReadOnlyProperty scrollView = ViewBindings.bindView(this, (int)R.id.drawer_scroll_view);
    private final ReadOnlyProperty userProfile = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_user_profile);
    private final ReadOnlyProperty mainScreenButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_main_screen);
    private final ReadOnlyProperty settingsButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_settings);

    private final ReadOnlyProperty myProfileButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_my_profile);
    private final ReadOnlyProperty logoutButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_logout);
    private final ReadOnlyProperty privacyPolicyButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_privacy_policy);
    private final ReadOnlyProperty certificatesButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_certificates);
    private final ReadOnlyProperty licensesButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_licenses);
    private final ReadOnlyProperty manualButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_manual);
    private final ReadOnlyProperty versionText = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_version);
    private final ReadOnlyProperty sendLogsButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_send_logs);
    private final ReadOnlyProperty contraindicationsButton = ViewBindings.bindView(this, (int)R.id.dashboard_drawer_item_contraindications);


    /**
     * Filled by injection in onCreate. createPresenter returns this field, so it is null until
     * that injection has run.
     */
    public DashboardPresenter2 presenter;

    protected DialogFactory dialogHelper;

    /**
     * Relays between rows and subscribers: onViewCreated feeds each one from its row, and the
     * get...Clicks methods hand it out. PublishSubject replays nothing, so a click made before
     * anyone subscribes is lost.
     */
    private final PublishSubject<Boolean> mainScreenButtonSubject = PublishSubject.create();
    private final PublishSubject<Boolean> myProfileButtonSubject = PublishSubject.create();
    private final PublishSubject<Boolean> settingsButtonSubject = PublishSubject.create();
    private final PublishSubject<Boolean> certificatesButtonSubject = PublishSubject.create();
    private final PublishSubject<Boolean> manualButtonSubject = PublishSubject.create();
    private final PublishSubject<Boolean> licensesButtonSubject = PublishSubject.create();
    private final PublishSubject<Boolean> sendLogsButtonSubject = PublishSubject.create();
    private final PublishSubject<Boolean> contraindicationsButtonSubject = PublishSubject.create();
    /**
     * Host drawer. It stays null until setDrawerLayout is called, and close dereferences it.
     */
    private DrawerLayout drawer;

    // Emits true once the user profile is loaded, false if loading fails.
    public final Observable<Boolean> getUserProfileStatus() {
        // Subscribing starts the presenter's load, which also updates the rows. An empty profile
        // reaches here as an error, because the presenter turns emptiness into
        // IllegalStateException, so it also yields false.
        Observable<Boolean> map = this.createPresenter().loadUserProfile().toObservable().map(ConstantTrueMapper.INSTANCE);
        return map.onErrorResumeNext(Observable.just(false));
    }

    /**
     * Shows the profile rows that clearProfile hides, except the manual row. That row's visibility
     * is left to updateProductLineVisibility.
     */
    private void refreshDrawerItems() {
        ViewUtils.show(this.getMyProfileButton2());
        ViewUtils.show(this.getSettingsButton2());
        ViewUtils.show(this.getSendLogsButton2());
        ViewUtils.show(this.getLogoutButton2());
    }

    public final Observable<Boolean> getCertificatesClicks() {
        // Each click getter wraps its relay so that the returned stream completes when the
        // fragment reaches STOP. Subscribers attached before that stop receiving clicks at that
        // point.
        Observable<Boolean> clicks = this.certificatesButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final Observable<Boolean> getContraindicationsClicks() {
        Observable<Boolean> clicks = this.contraindicationsButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final Observable<Boolean> getLicensesClicks() {
        Observable<Boolean> clicks = this.licensesButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final Observable<Boolean> getMainScreenClicks() {
        Observable<Boolean> clicks = this.mainScreenButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final Observable<Boolean> getManualClicks() {
        Observable<Boolean> clicks = this.manualButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final Observable<Boolean> getMyProfileClicks() {
        Observable<Boolean> clicks = this.myProfileButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final Observable<Boolean> getSendLogsClicks() {
        Observable<Boolean> clicks = this.sendLogsButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final Observable<Boolean> getSettingsClicks() {
        Observable<Boolean> clicks = this.settingsButtonSubject.compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP));
        return clicks;
    }

    public final void scrollToTop() {
        // Resets scrolling so a newly shown profile is seen from the first row.
        this.getScrollView2().scrollTo(0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.drawer_dashboard, container, false);
        return view;
    }

    @Override
    public void clearProfile() {
        // Keeps only the rows that need no profile visible: main screen, privacy policy,
        // certificates, licenses and contraindications. My profile, settings, manual, send logs
        // and logout are set gone, so they take no space.
        ViewUtils.show(this.getMainScreenButton2());
        ViewUtils.goAway(this.getMyProfileButton2());
        ViewUtils.goAway(this.getSettingsButton2());
        ViewUtils.goAway(this.getManualButton2());
        ViewUtils.show(this.getPrivacyPolicyButton2());
        ViewUtils.show(this.getCertificatesButton2());
        ViewUtils.show(this.getLicensesButton2());
        ViewUtils.goAway(this.getSendLogsButton2());
        ViewUtils.show(this.getContraindicationsButton2());
        ViewUtils.goAway(this.getLogoutButton2());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because createPresenter returns the injected field.
        // attachView then subscribes to the logout signal that closes the drawer.
        IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this)).injectDashboardK(this);
        this.createPresenter().attachView(this);
    }

    @Override
    public void close() {
        // 8388611 is the value of Gravity.START, so the drawer closes from the layout's start
        // edge. It throws NullPointerException if setDrawerLayout was never called.
        this.drawer.closeDrawer(8388611);
    }

    @Override
    protected DashboardPresenter2 createPresenter() {
        // Returns the injected instance rather than building one, so every call gives the same
        // presenter.
        return this.presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logout calls createRetryFunction, which starts the logout service. The ComponentName it
        // returns is ignored.
        this.getLogoutButton2().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DashboardDrawerFragment.this.createPresenter().createRetryFunction();
            }
        });
        this.getPrivacyPolicyButton2().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DashboardPresenter2 dashboardPresenter = DashboardDrawerFragment.this.createPresenter();
                // requireContext throws IllegalStateException when the fragment is detached, so
                // this click only works while attached.
                Context context = DashboardDrawerFragment.this.requireContext();
                dashboardPresenter.openWebPage(context);
            }
        });

        // The main-screen and my-profile rows feed their relays only until STOP, like the getters.
        // The other rows use bindToLifecycle, where RxLifecycle picks the ending event from the
        // current lifecycle state.
        ViewExtensionsKt.observeClicks(this.getMainScreenButton2())
                .compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP))
                .subscribe(this.mainScreenButtonSubject);

        ViewExtensionsKt.observeClicks(this.getMyProfileButton2())
                .compose(this.<Boolean>bindUntilEvent(FragmentEvent.STOP))
                .subscribe(this.myProfileButtonSubject);

        ViewExtensionsKt.observeClicks(this.getSettingsButton2())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(this.settingsButtonSubject);

        ViewExtensionsKt.observeClicks(this.getCertificatesButton2())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(this.certificatesButtonSubject);

        ViewExtensionsKt.observeClicks(this.getLicensesButton2())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(this.licensesButtonSubject);

        ViewExtensionsKt.observeClicks(this.getManualButton2())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(this.manualButtonSubject);

        ViewExtensionsKt.observeClicks(this.getSendLogsButton2())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(this.sendLogsButtonSubject);

        ViewExtensionsKt.observeClicks(this.getContraindicationsButton2())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(this.contraindicationsButtonSubject);

        // The version label is filled with a fixed string passed as the single format argument.
        this.getVersionText2().setText(this.getString(R.string.side_menu_version_label, new Object[]{"2.1.6"}));
    }

    private void updateProductLineVisibility(String productLine) {
        // Example: a productLine of "CONSUMER" sets the manual row to GONE. Any other value, null
        // included, sets it VISIBLE, because equals is called on the constant's name.
        int visibility = ProductLine.CONSUMER.name().equals(productLine) ? View.GONE : View.VISIBLE;
        this.getManualButton2().setVisibility(visibility);
    }

    @Override
    public void showUserProfile(String name, String surname, String productLine) {
        this.getUserProfileText().setText(this.getString(R.string.dashboard_drawer_user_profile, new Object[]{name, surname}));
        // refreshDrawerItems leaves the manual row alone, so after this call that row's state
        // comes only from productLine.
        this.refreshDrawerItems();
        this.updateProductLineVisibility(productLine);
        this.scrollToTop();
    }

    public final void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawer = drawerLayout;
    }

    private ScrollView getScrollView2() {
        // Index 0 must describe scrollView. Each getter below uses its own field's position in
        // properties.
        return (ScrollView)this.scrollView.getValue(this, properties[0]);
    }

    private TextView getUserProfileText() {
        // properties[1] is named userProfile, after the field rather than this getter.
        return (TextView)this.userProfile.getValue(this, properties[1]);
    }

    private LinearLayout getMainScreenButton2() {
        return (LinearLayout)this.mainScreenButton.getValue(this, properties[2]);
    }

    private LinearLayout getSettingsButton2() {
        return (LinearLayout)this.settingsButton.getValue(this, properties[3]);
    }

    private LinearLayout getMyProfileButton2() {
        return (LinearLayout)this.myProfileButton.getValue(this, properties[4]);
    }

    private LinearLayout getLogoutButton2() {
        return (LinearLayout)this.logoutButton.getValue(this, properties[5]);
    }

    private TextView getPrivacyPolicyButton2() {
        return (TextView)this.privacyPolicyButton.getValue(this, properties[6]);
    }

    private TextView getCertificatesButton2() {
        return (TextView)this.certificatesButton.getValue(this, properties[7]);
    }

    private TextView getLicensesButton2() {
        return (TextView)this.licensesButton.getValue(this, properties[8]);
    }

    private TextView getManualButton2() {
        return (TextView)this.manualButton.getValue(this, properties[9]);
    }

    private TextView getVersionText2() {
        return (TextView)this.versionText.getValue(this, properties[10]);
    }

    private TextView getSendLogsButton2() {
        return (TextView)this.sendLogsButton.getValue(this, properties[11]);
    }

    private TextView getContraindicationsButton2() {
        return (TextView)this.contraindicationsButton.getValue(this, properties[12]);
    }

    @Override
    public void initializeContent() {
        // The null check makes this a no-op when no cache exists.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views once the view hierarchy is gone, so a recreated view does not reuse
        // old entries.
        this.initializeContent();
    }

    /**
     * Thirteen Kotlin property references, one per delegated view field, in declaration order.
     * Each getter's fixed index chooses the reference it passes to getValue.
     */
    static final KProperty[] properties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "scrollView", "getScrollView()Landroid/widget/ScrollView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "userProfile", "getUserProfile()Landroid/widget/TextView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "mainScreenButton", "getMainScreenButton()Landroid/widget/LinearLayout;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "settingsButton", "getSettingsButton()Landroid/widget/LinearLayout;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "myProfileButton", "getMyProfileButton()Landroid/widget/LinearLayout;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "logoutButton", "getLogoutButton()Landroid/widget/LinearLayout;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "privacyPolicyButton", "getPrivacyPolicyButton()Landroid/widget/TextView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "certificatesButton", "getCertificatesButton()Landroid/widget/TextView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "licensesButton", "getLicensesButton()Landroid/widget/TextView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "manualButton", "getManualButton()Landroid/widget/TextView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "versionText", "getVersionText()Landroid/widget/TextView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "sendLogsButton", "getSendLogsButton()Landroid/widget/TextView;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardDrawerFragment.class), "contraindicationsButton", "getContraindicationsButton()Landroid/widget/TextView;")};

    static {
        // Registers each delegated view property with Kotlin reflection.
        for (KProperty property : properties) {
            // The cast holds because every element above is built as a PropertyReference1Impl.
            Reflection.property1((PropertyReference1Impl) property);
        }
    }

    public static final class DashboardDrawerFragmentCompanion {
        public final DashboardDrawerFragment create() {
            // A fresh fragment still needs setDrawerLayout from its host before close can work.
            return new DashboardDrawerFragment();
        }

        /**
         * Private, so outside code reaches create only through the Companion field.
         */
        private DashboardDrawerFragmentCompanion() {
        }
    }
}
