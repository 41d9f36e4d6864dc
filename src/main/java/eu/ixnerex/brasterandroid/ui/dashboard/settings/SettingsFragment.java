/*
 * Runs the dashboard settings screen: it shows one mobile-data switch and turns drawer-button taps
 * into a stream. onCreate injects the presenter and registers this fragment as its SettingsView.
 * onStart asks the presenter to refresh, which may call back setSwitchChecked, and then wires up
 * the drawer button and the switch listener. Drawer clicks go into a shared PublishSubject. Both
 * that forwarding and getOpenDrawerClicks are bound until the STOP event, so the subscriptions end
 * each time the fragment stops and are rebuilt in the next onStart.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardScope;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class SettingsFragment extends com.trello.rxlifecycle2.components.support.RxFragment implements DashboardScope, SettingsView {

    /**
     * Assigned by SettingsFragmentInjector while onCreate runs. Reading it before that throws an
     * uninitialized-property exception, through getPresenter or the inline null checks.
     */
    public SettingsPresenter presenter;

    private HashMap viewCache;

    /**
     * Each delegate is read with the matching entry of $$delegatedProperties: index 0 for the
     * drawer button, 1 for the switch and 2 for the title.
     */
    private final ReadOnlyProperty openDrawerButton$delegate = ViewBindings.bindView(this, R.id.dashboard_drawer_button);
    private final ReadOnlyProperty mobileDataSwitch$delegate = ViewBindings.bindView(this, R.id.mobile_data_switch);
    private final ReadOnlyProperty toolbarTitle$delegate = ViewBindings.bindView(this, R.id.dashboard_toolbar_title);
	/**
	 * Relays drawer-button clicks to subscribers of getOpenDrawerClicks. A PublishSubject replays
	 * nothing, so taps made before a subscription exists are lost.
	 */
	private final PublishSubject<Boolean> openDrawerButtonSubject = PublishSubject.create();

    public final SettingsPresenter getPresenter() {
        SettingsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    public Observable<Boolean> getOpenDrawerClicks() {
		// Subscribers are disposed at the STOP event, so a caller must subscribe again after each
		// restart.
		Observable clicks = this.openDrawerButtonSubject.compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "openDrawerButtonSubject.…ean>(FragmentEvent.STOP))");
        return clicks;
    }

	private final SwitchCompat getMobileDataSwitch() {
        // Index 1 matches the mobileDataSwitch reference built in the static block. Reordering
        // that array would break these casts.
        return (SwitchCompat)this.mobileDataSwitch$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final TextView getToolbarTitle() {
        return (TextView)this.toolbarTitle$delegate.getValue(this, $$delegatedProperties[2]);
    }

    private final ImageView getOpenDrawerButton() {
        return (ImageView)this.openDrawerButton$delegate.getValue(this, $$delegatedProperties[0]);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, because presenter stays null until injectSettings
        // assigns it.
        IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this)).injectSettings(this);
        SettingsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
		// Registers this fragment as the presenter's view, which updateView needs before the
		// refresh in onStart.
		presenter.setView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
		getToolbarTitle().setText(R.string.settings_title);
    }

	@Override
	public void onStart() {
        super.onStart();
        SettingsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Refresh runs before the listener is attached. A setChecked call that refresh triggers
        // therefore does not echo back as a save.
        presenter.refresh();
        this.bindOpenDrawerButton();
		// Once attached, every change of the checked state is written through the presenter. This
		// includes later setSwitchChecked calls that flip the state.
		getMobileDataSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean checked) {
                SettingsFragment.this.getPresenter().saveMobileDataLimit(checked);
            }
        });
    }

	private void bindOpenDrawerButton() {
        // Taps are forwarded into the subject until STOP. Each onStart makes a fresh subscription;
        // subscriptions don't pile up, because the previous one was disposed at STOP.
        ViewExtensionsKt.observeClicks(this.getOpenDrawerButton()).compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP)).subscribe(this.openDrawerButtonSubject::onNext);
    }

    @Override
    public void setSwitchChecked(boolean checked) {
		this.getMobileDataSwitch().setChecked(checked);
    }

    /**
     * Empties the cache only when one exists. onDestroyView calls this after the superclass has
     * torn down the view.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Property references in delegate index order: drawer button, switch, title.
     */
    static final KProperty[] $$delegatedProperties;
	public static final SettingsFragment.Companion companion;

    static {
        PropertyReference1Impl drawerButtonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class), "openDrawerButton", "getOpenDrawerButton()Landroid/widget/ImageView;");
        Reflection.property1(drawerButtonProperty);
        PropertyReference1Impl switchProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class), "mobileDataSwitch", "getMobileDataSwitch()Landroidx/appcompat/widget/SwitchCompat;");
        Reflection.property1(switchProperty);
        PropertyReference1Impl titleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class), "toolbarTitle", "getToolbarTitle()Landroid/widget/TextView;");
        Reflection.property1(titleProperty);
        $$delegatedProperties = new KProperty[]{drawerButtonProperty, switchProperty, titleProperty};
        companion = new SettingsFragment.Companion((DefaultConstructorMarker)null);
    }

	/**
	 * Provides create(), which builds a fragment with no arguments. The public constructor that
	 * takes a marker just delegates to the private one.
	 */
	public static final class Companion {
        public final SettingsFragment create() {
            return new SettingsFragment();
		}

		private Companion() {
        }

		public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
