/*
 * Dashboard screen that shows certificates in a vertical list and reports taps on the drawer
 * button. onCreate injects the adapter, onCreateView inflates the layout and onViewCreated sets
 * the toolbar title. onStart attaches the adapter and layout manager and starts forwarding drawer
 * clicks into a PublishSubject. The host reads those clicks through openDrawerClicks. Both that
 * stream and the click subscription end at the STOP event, so each start/stop cycle needs fresh
 * subscriptions.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.certificates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardScope;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Extends RxFragment so that bindUntilEvent can tie streams to this fragment's lifecycle events.
 */
public final class CertificatesFragment extends com.trello.rxlifecycle2.components.support.RxFragment implements DashboardScope {
    // Property metadata passed to the view binding delegates
    static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Public so that CertificatesFragmentInjector can assign it. It holds null until injection
     * runs in onCreate.
     */
    public CertificateAdapter certificatesListAdapter;
    private final ReadOnlyProperty toolbarTitle = ViewBindings.bindView(this, R.id.dashboard_toolbar_title);
    /**
     * Lives across start/stop cycles: bindDrawerButton pushes clicks into it and openDrawerClicks
     * hands it out. As a PublishSubject it replays nothing, so subscribers see only clicks made
     * while they are subscribed.
     */
    private final PublishSubject<Boolean> openDrawerButtonSubject;
    private final ReadOnlyProperty openDrawerButton;
    private final ReadOnlyProperty certficatesList;

    static {
        // The index order here is what the getters rely on: 0 is the title, 1 the drawer button
        // and 2 the list. A getter that passes the wrong index hands the delegate another
        // property's metadata.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl toolbarTitleProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(CertificatesFragment.class), "toolbarTitle",
                "getToolbarTitle()Landroid/widget/TextView;");
        Reflection.property1(toolbarTitleProperty);
        properties[0] = toolbarTitleProperty;
        PropertyReference1Impl openDrawerButtonProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(CertificatesFragment.class), "openDrawerButton",
                "getOpenDrawerButton()Landroid/widget/ImageView;");
        Reflection.property1(openDrawerButtonProperty);
        properties[1] = openDrawerButtonProperty;
        PropertyReference1Impl certficatesListProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(CertificatesFragment.class), "certficatesList",
                "getCertficatesList()Landroidx/recyclerview/widget/RecyclerView;");
        Reflection.property1(certficatesListProperty);
        properties[2] = certficatesListProperty;
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public CertificatesFragment() {
        // The subject must exist before onStart calls bindDrawerButton, which subscribes into it.
        PublishSubject<Boolean> subject = PublishSubject.create();
        openDrawerButtonSubject = subject;
        openDrawerButton = ViewBindings.bindView(this, R.id.dashboard_drawer_button);
        certficatesList = ViewBindings.bindView(this, R.id.certificates_list);
    }

    /**
     * The click subscription is composed with the STOP lifecycle event, so it is disposed when the
     * fragment stops. It is rebuilt on each onStart.
     */
    private final void bindDrawerButton() {
        ViewExtensionsKt.observeClicks(getOpenDrawerButton())
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP))
                .subscribe(openDrawerButtonSubject::onNext);
    }

    /**
     * Each call returns a new stream over the shared subject, and that stream completes at the
     * next STOP. After every restart the host must call this again to keep receiving clicks.
     */
    public Observable<Boolean> openDrawerClicks() {
        Observable observable = openDrawerButtonSubject.compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP));
        return observable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not added to container here.
        View view = inflater.inflate(R.layout.fragment_certificates, container, false);
        // A null result from inflate becomes a NullPointerException instead of being returned.
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before the view exists. It fills certificatesListAdapter, which
        // onStart later sets on the list.
        IxnerexApplication.Companion.getAppComponent()
                .uiInjector(new FragmentModule(this, this))
                .injectDashboardU(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adapter and layout manager are set again on every onStart, alongside the drawer binding.
        // certificatesListAdapter must already be injected or the list stays empty.
        RecyclerView list = getCertficatesList();
        list.setAdapter(certificatesListAdapter);
        // getContext supplies the context for the layout manager.
        getCertficatesList().setLayoutManager(new LinearLayoutManager(getContext()));
        bindDrawerButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs once per view creation, not on each onStart like the list setup.
        getToolbarTitle().setText(R.string.certificates_title);
    }

    /**
     * Reads the list through its delegate with metadata index 2. Here and in the getters below,
     * the cast throws ClassCastException if the id resolves to another view type.
     */
    private final RecyclerView getCertficatesList() {
        return (RecyclerView) certficatesList.getValue(this, $$delegatedProperties[2]);
    }

    private final ImageView getOpenDrawerButton() {
        return (ImageView) openDrawerButton.getValue(this, $$delegatedProperties[1]);
    }

    private final TextView getToolbarTitle() {
        return (TextView) toolbarTitle.getValue(this, $$delegatedProperties[0]);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Plain factory: no arguments Bundle is set on the new fragment.
         */
        public final CertificatesFragment create() {
            return new CertificatesFragment();
        }
    }
}
