/*
 * Dashboard screen titled with the examination contraindications string. It hides its button
 * container and reports taps on the drawer button. onCreate runs injection, onCreateView inflates
 * the layout, and onViewCreated sets the title and hides the container. onStart forwards drawer
 * clicks into a shared PublishSubject, which openDrawerClicks exposes to the host. Both the click
 * subscription and the exposed stream end at the STOP event.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.contraindications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxFragment;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardScope;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Extends RxFragment so that bindUntilEvent can end streams at this fragment's STOP event.
 */
public final class ContraindicationsFragment extends RxFragment implements DashboardScope {
    // Property metadata passed to the view binding delegates
    static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    private final ReadOnlyProperty toolbarTitle = ViewBindings.bindView(this, R.id.dashboard_toolbar_title);
    /**
     * Shared across start/stop cycles. As a PublishSubject it replays nothing, so clicks made
     * before a host subscribes are lost.
     */
    private final PublishSubject<Boolean> openDrawerButtonSubject;
    private final ReadOnlyProperty openDrawerButton;
    private final ReadOnlyProperty buttonContainer;

    static {
        // The index order matches the getters: 0 is the title, 1 the drawer button and 2 the
        // button container.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl toolbarTitleProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ContraindicationsFragment.class), "toolbarTitle",
                "getToolbarTitle()Landroid/widget/TextView;");
        Reflection.property1(toolbarTitleProperty);
        properties[0] = toolbarTitleProperty;
        PropertyReference1Impl openDrawerButtonProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ContraindicationsFragment.class), "openDrawerButton",
                "getOpenDrawerButton()Landroid/widget/ImageView;");
        Reflection.property1(openDrawerButtonProperty);
        properties[1] = openDrawerButtonProperty;
        PropertyReference1Impl buttonContainerProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ContraindicationsFragment.class), "buttonContainer",
                "getButtonContainer()Landroid/view/View;");
        Reflection.property1(buttonContainerProperty);
        properties[2] = buttonContainerProperty;
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public ContraindicationsFragment() {
        // The subject is created when the fragment is constructed, well before onStart subscribes
        // clicks into it.
        PublishSubject<Boolean> subject = PublishSubject.create();
        openDrawerButtonSubject = subject;
        openDrawerButton = ViewBindings.bindView(this, R.id.dashboard_drawer_button);
        buttonContainer = ViewBindings.bindView(this, R.id.button_container);
    }

    private final void bindDrawerButton() {
        // Bound on every onStart and disposed at STOP, so exactly one click subscription is live while
        // the fragment is started.
        ViewExtensionsKt.observeClicks(getOpenDrawerButton())
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP))
                .subscribe(openDrawerButtonSubject::onNext);
    }

    /**
     * Each call gives a stream that completes at the next STOP. After a restart the host must call
     * this again to see further clicks.
     */
    public Observable<Boolean> openDrawerClicks() {
        Observable observable = openDrawerButtonSubject.compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP));
        return observable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is returned as is, without a null check.
        return inflater.inflate(R.layout.fragment_contraindications, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before the view is created.
        IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this))
                .injectContraindications(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        bindDrawerButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolbarTitle().setText(R.string.examination_contraindications);
        // ViewUtils.hide is applied on each view creation, so a recreated view gets the same
        // treatment.
        ViewUtils.hide(getButtonContainer());
    }

    /**
     * Typed as a plain View, because its only use here is being passed to ViewUtils.hide.
     */
    private final View getButtonContainer() {
        return (View) buttonContainer.getValue(this, $$delegatedProperties[2]);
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
        public final ContraindicationsFragment create() {
            return new ContraindicationsFragment();
        }
    }
}
