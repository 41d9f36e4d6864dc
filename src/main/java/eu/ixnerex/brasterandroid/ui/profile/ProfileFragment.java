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

import h.b.q;

import j.f0.d.g_2;
import j.f0.d.k_2;
import j.f0.d.s;
import j.f0.d.y;
import j.j0.j_2;

import java.util.HashMap;

/**
 * Profile screen: shows the stored name, surname, id and email, links out for password changes and
 * forwards drawer-button clicks.
 */
public final class ProfileFragment extends BaseFragment<ProfilePresenter> implements ProfileView, DashboardScope {
    protected DialogFactory router;
    public ProfilePresenter presenter;
    private final j.h0.c_2 drawerButton$delegate = ViewBindings.bindView(this, R.id.dashboard_drawer_button);
    private final j.h0.c_2 toolbarTitle$delegate = ViewBindings.bindView(this, R.id.dashboard_toolbar_title);
    private final j.h0.c_2 nameView$delegate = ViewBindings.bindView(this, R.id.profile_name);
    private final j.h0.c_2 surnameView$delegate = ViewBindings.bindView(this, R.id.profile_surname);
    private final j.h0.c_2 emailView$delegate = ViewBindings.bindView(this, R.id.profile_email);
    private final j.h0.c_2 idView$delegate = ViewBindings.bindView(this, R.id.profile_id);
    private final j.h0.c_2 changePasswordButton$delegate = ViewBindings.bindView(this, R.id.profile_change_password_button);
    private final h.b.q0.b<Boolean> drawerSubject;
    private HashMap viewCache;
    /**
     * Property descriptors for the view delegates; each getter passes the entry at its own index,
     * so order must match the getters below.
     */
    static final j_2[] profileProperties;

    static {
        // Size 7 matches the seven view delegates; adding a view means growing this array and
        // adding a matching entry.
        j_2[] properties = new j_2[7];
        s toolbarNavigationButtonProperty = new s(y.a(ProfileFragment.class), "toolbarNavigationButton",
                "getToolbarNavigationButton()Landroid/widget/ImageButton;");
        y.a(toolbarNavigationButtonProperty);
        properties[0] = toolbarNavigationButtonProperty;
        s toolbarTitleProperty = new s(y.a(ProfileFragment.class), "toolbarTitle", "getToolbarTitle()Landroid/widget/TextView;");
        y.a(toolbarTitleProperty);
        properties[1] = toolbarTitleProperty;
        s nameProperty = new s(y.a(ProfileFragment.class), "name", "getName()Landroid/widget/TextView;");
        y.a(nameProperty);
        properties[2] = nameProperty;
        s surnameProperty = new s(y.a(ProfileFragment.class), "surname", "getSurname()Landroid/widget/TextView;");
        y.a(surnameProperty);
        properties[3] = surnameProperty;
        s emailProperty = new s(y.a(ProfileFragment.class), "email", "getEmail()Landroid/widget/TextView;");
        y.a(emailProperty);
        properties[4] = emailProperty;
        s idProperty = new s(y.a(ProfileFragment.class), "id", "getId()Landroid/widget/TextView;");
        y.a(idProperty);
        properties[5] = idProperty;
        s changePasswordButtonProperty = new s(y.a(ProfileFragment.class), "changePasswordButton",
                "getChangePasswordButton()Landroid/widget/TextView;");
        y.a(changePasswordButtonProperty);
        properties[6] = changePasswordButtonProperty;
        profileProperties = properties;
    }

    public static final Companion companion = new Companion(null);

    public ProfileFragment() {
        // A PublishSubject keeps no value, so drawer clicks made before anyone subscribes are
        // dropped.
        h.b.q0.b<Boolean> e2 = h.b.q0.b.e();
        k_2.a(e2, "PublishSubject.create()");
        this.drawerSubject = e2;
    }

    public q<Boolean> getOpenDrawerObservable() {
        // Subscribers are cut off when the fragment reaches STOP, so callers must subscribe again
        // after each start.
        q observable = this.drawerSubject.compose(a(e.h.a.f.b.STOP));
        k_2.a(observable, "openDrawerButtonSubject.…ean>(FragmentEvent.STOP))");
        return observable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.b(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_profile, container, false);
        k_2.a(inflate, "inflater.inflate(R.layou…rofile, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before createPresenter(), which throws while presenter is still null.
        IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this)).injectProfile(this);
        createPresenter().attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's disposables are disposed on every start, before onResume subscribes
        // again.
        createPresenter().clearSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is fetched again and the email is shown again each
        // time the screen returns.
        createPresenter().createRetryFunction();
    }

    @Override
    protected ProfilePresenter createPresenter() {
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter != null) {
            return profilePresenter;
        }
        // Reached only when injection has not run; presenter is never null after onCreate.
        k_2.d("presenter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getToolbarTitle().setText(R.string.profile_title);
        getChangePasswordButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ProfilePresenter profilePresenter = ProfileFragment.this.createPresenter();
                Context context = ProfileFragment.this.requireContext();
                k_2.a(context, "this.requireContext()");
                profilePresenter.openLink(context);
            }
        });
        TextView changePasswordButton = getChangePasswordButton();
        // 8 is Paint.UNDERLINE_TEXT_FLAG
        changePasswordButton.setPaintFlags(changePasswordButton.getPaintFlags() | 8);
        // The click stream is bound to STOP too, so it must be set up again once the view is
        // created again.
        ViewExtensionsKt.observeClicks(getDrawerButton()).compose(a(e.h.a.f.b.STOP)).subscribe(this.drawerSubject);
    }

    @Override
    public void showProfile(UserProfile profile) {
        k_2.b(profile, "profile");
        getNameView().setText(profile.getFirstName());
        getSurnameView().setText(profile.getLastName());
        // userId is shown as its decimal string form.
        getIdView().setText(String.valueOf(profile.getUserId()));
    }

    @Override
    public void showEmail(String email) {
        k_2.b(email, "email");
        getEmailView().setText(email);
    }

    private final TextView getChangePasswordButton() {
        return (TextView) this.changePasswordButton$delegate.a(this, profileProperties[6]);
    }

    private final TextView getEmailView() {
        return (TextView) this.emailView$delegate.a(this, profileProperties[4]);
    }

    private final TextView getIdView() {
        return (TextView) this.idView$delegate.a(this, profileProperties[5]);
    }

    private final TextView getNameView() {
        return (TextView) this.nameView$delegate.a(this, profileProperties[2]);
    }

    private final TextView getSurnameView() {
        return (TextView) this.surnameView$delegate.a(this, profileProperties[3]);
    }

    private final ImageButton getDrawerButton() {
        return (ImageButton) this.drawerButton$delegate.a(this, profileProperties[0]);
    }

    private final TextView getToolbarTitle() {
        return (TextView) this.toolbarTitle$delegate.a(this, profileProperties[1]);
    }

    @Override
    public void initializeContent() {
        // Only clears the cache when one exists; the field starts out null.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views once the view hierarchy is destroyed, so no stale views are
        // reused.
        initializeContent();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        public final ProfileFragment createFragment() {
            return new ProfileFragment();
        }
    }
}
