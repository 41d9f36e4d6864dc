/*
 * Profile screen that shows the user's name, surname, id and login e-mail, and passes
 * drawer-button clicks on to the dashboard. onCreate injects the presenter and attaches this
 * fragment as its view. Each onStart clears the presenter's subscriptions, and each onResume
 * starts a fresh profile load and e-mail display, so the data is fetched again every time the
 * screen returns to the foreground. Views are looked up through ViewBindings delegates keyed by
 * entries of profileProperties. Drawer clicks go from the button into drawerSubject while a view
 * exists, and callers read them through getOpenDrawerObservable until STOP.
 */
package eu.ixnerex.brasterandroid.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.base2.BaseFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardScope;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class ProfileFragment extends BaseFragment<ProfilePresenter> implements ProfileView, DashboardScope {
    /**
     * Filled in by ProfileInjector.injectRouter, which needs this field to be visible outside the
     * class.
     */
    protected DialogFactory router;
    /**
     * Null until injection runs in onCreate; createPresenter throws if it is read before then.
     */
    public ProfilePresenter presenter;
    /**
     * Each delegate resolves its view by the given id when a getter below reads it, passing the
     * matching profileProperties entry as the property key.
     */
    private final kotlin.properties.ReadOnlyProperty drawerButton$delegate = ViewBindings.bindView(this, R.id.dashboard_drawer_button);
    private final kotlin.properties.ReadOnlyProperty toolbarTitle$delegate = ViewBindings.bindView(this, R.id.dashboard_toolbar_title);
    private final kotlin.properties.ReadOnlyProperty nameView$delegate = ViewBindings.bindView(this, R.id.profile_name);
    private final kotlin.properties.ReadOnlyProperty surnameView$delegate = ViewBindings.bindView(this, R.id.profile_surname);
    private final kotlin.properties.ReadOnlyProperty emailView$delegate = ViewBindings.bindView(this, R.id.profile_email);
    private final kotlin.properties.ReadOnlyProperty idView$delegate = ViewBindings.bindView(this, R.id.profile_id);
    private final kotlin.properties.ReadOnlyProperty changePasswordButton$delegate = ViewBindings.bindView(this, R.id.profile_change_password_button);
    /**
     * A PublishSubject does not replay, so a subscriber sees only clicks made after it subscribed;
     * it is the bridge between the view-scoped click stream and the STOP-bound observable.
     */
    private final io.reactivex.subjects.PublishSubject<Boolean> drawerSubject;
    /**
     * Private and read only by initializeContent, which clears it only if it has been set.
     */
    private HashMap viewCache;
    /**
     * Seven property references whose slots the getters read by index: 0 drawer button, 1 toolbar
     * title, 2 name, 3 surname, 4 email, 5 id, 6 change-password button.
     */
    static final KProperty[] profileProperties;

    static {
        // Built once at class load; reordering these slots would pair getters with the wrong
        // property key.
        KProperty[] properties = new KProperty[7];
        PropertyReference1Impl toolbarNavigationButtonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "toolbarNavigationButton",
                "getToolbarNavigationButton()Landroid/widget/ImageButton;");
        Reflection.property1(toolbarNavigationButtonProperty);
        properties[0] = toolbarNavigationButtonProperty;
        PropertyReference1Impl toolbarTitleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "toolbarTitle", "getToolbarTitle()Landroid/widget/TextView;");
        Reflection.property1(toolbarTitleProperty);
        properties[1] = toolbarTitleProperty;
        PropertyReference1Impl nameProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "name", "getName()Landroid/widget/TextView;");
        Reflection.property1(nameProperty);
        properties[2] = nameProperty;
        PropertyReference1Impl surnameProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "surname", "getSurname()Landroid/widget/TextView;");
        Reflection.property1(surnameProperty);
        properties[3] = surnameProperty;
        PropertyReference1Impl emailProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "email", "getEmail()Landroid/widget/TextView;");
        Reflection.property1(emailProperty);
        properties[4] = emailProperty;
        PropertyReference1Impl idProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "id", "getId()Landroid/widget/TextView;");
        Reflection.property1(idProperty);
        properties[5] = idProperty;
        PropertyReference1Impl changePasswordButtonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "changePasswordButton",
                "getChangePasswordButton()Landroid/widget/TextView;");
        Reflection.property1(changePasswordButtonProperty);
        properties[6] = changePasswordButtonProperty;
        profileProperties = properties;
    }

    /**
     * Shared factory holder; createFragment passes no arguments bundle, so the fragment gets all
     * its state through injection.
     */
    public static final Companion companion = new Companion(null);

    /**
     * The subject is created with the fragment, not with its view, so clicks from each recreated
     * view feed the same subject.
     */
    public ProfileFragment() {
        io.reactivex.subjects.PublishSubject<Boolean> e2 = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(e2, "PublishSubject.create()");
        this.drawerSubject = e2;
    }

    /**
     * Each call returns a new chain that completes at the STOP event, so a caller must subscribe
     * again after the fragment restarts.
     */
    public Observable<Boolean> getOpenDrawerObservable() {
        Observable observable = this.drawerSubject.compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP));
        Intrinsics.checkExpressionValueIsNotNull(observable, "openDrawerButtonSubject.…ean>(FragmentEvent.STOP))");
        return observable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_profile, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…rofile, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the next line, because createPresenter throws while
        // presenter is still null.
        IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this)).injectProfile(this);
        // From here on the presenter's showProfile and showEmail calls reach this fragment.
        createPresenter().attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before onResume, so subscriptions from the previous foreground period, including a
        // pending link request, are disposed before new ones start.
        createPresenter().clearSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new profile subscription, which ends at PAUSE, and shows the stored login;
        // running it at every resume reloads the profile after each pause.
        createPresenter().createRetryFunction();
    }

    @Override
    protected ProfilePresenter createPresenter() {
        // Returns the injected presenter instead of building one; if injection has not run, the
        // Kotlin intrinsic throws UninitializedPropertyAccessException.
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter != null) {
            return profilePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getToolbarTitle().setText(R.string.profile_title);
        // A tap asks the presenter to open the product-line link using the fragment's context.
        getChangePasswordButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ProfilePresenter profilePresenter = ProfileFragment.this.createPresenter();
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                Context context = ProfileFragment.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "this.requireContext()");
                profilePresenter.openLink(context);
            }
        });
        // The OR below keeps the paint flags the view already has and only adds underlining.
        TextView changePasswordButton = getChangePasswordButton();
        // 8 is Paint.UNDERLINE_TEXT_FLAG
        changePasswordButton.setPaintFlags(changePasswordButton.getPaintFlags() | 8);
        // The click stream is bound to DESTROY_VIEW, so it must be set up again once the view is
        // created again.
        ViewExtensionsKt.observeClicks(getDrawerButton()).compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY_VIEW)).subscribe(this.drawerSubject::onNext);
    }

    @Override
    public void showProfile(UserProfile profile) {
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        // showProfile fills name, surname and id only; the e-mail arrives separately through
        // showEmail.
        getNameView().setText(profile.getFirstName());
        getSurnameView().setText(profile.getLastName());
        // Converted to a String so the number is shown as text; setText with a bare int would be
        // read as a string resource id.
        getIdView().setText(String.valueOf(profile.getUserId()));
    }

    @Override
    public void showEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        getEmailView().setText(email);
    }

    /**
     * Each getter passes its delegate the profileProperties slot listed at the array declaration;
     * this one uses slot 6.
     */
    private final TextView getChangePasswordButton() {
        return (TextView) this.changePasswordButton$delegate.getValue(this, profileProperties[6]);
    }

    private final TextView getEmailView() {
        return (TextView) this.emailView$delegate.getValue(this, profileProperties[4]);
    }

    private final TextView getIdView() {
        return (TextView) this.idView$delegate.getValue(this, profileProperties[5]);
    }

    private final TextView getNameView() {
        return (TextView) this.nameView$delegate.getValue(this, profileProperties[2]);
    }

    private final TextView getSurnameView() {
        return (TextView) this.surnameView$delegate.getValue(this, profileProperties[3]);
    }

    /**
     * Slot 0 holds the toolbar navigation button reference, which serves as the property key for
     * the drawer button.
     */
    private final ImageButton getDrawerButton() {
        return (ImageButton) this.drawerButton$delegate.getValue(this, profileProperties[0]);
    }

    private final TextView getToolbarTitle() {
        return (TextView) this.toolbarTitle$delegate.getValue(this, profileProperties[1]);
    }

    @Override
    public void initializeContent() {
        // Does nothing while viewCache is null.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops cached entries from outliving the
        // view hierarchy they came from.
        initializeContent();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call creates a new, unconfigured fragment; its presenter is injected later, in
         * onCreate.
         */
        public final ProfileFragment createFragment() {
            return new ProfileFragment();
        }
    }
}
