/*
 * Fragment version of the mobile-data dialog handling, sharing the mobileDataDialogFactory field
 * between the retry methods and onPause, with BaseFragmentInjector filling it. Unlike the
 * activity, it reaches the container through getActivity and passes null when the fragment is
 * detached. onResume runs the onSessionExpired hook when debug is off.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.ui.mobiledata.MobileDataDialogs;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment counterpart of BaseActivity. It has the same injection requirement, and also calls
 * initializeContent from onDestroyView.
 */
public abstract class BaseFragment<T extends BaseMobileDataPresenter<?>> extends com.trello.rxlifecycle2.components.support.RxFragment implements MobileDataView {
    public MobileDataDialogs mobileDataDialogFactory;

    protected abstract T createPresenter();

    public abstract void initializeContent();

    @Override // eu.ixnerex.brasterandroid.ui.base2.MobileDataView
    public Observable<Boolean> retryConnection() {
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        // A null factory skips the getActivity lookup entirely and falls through to the
        // uninitialized-property exception below.
        if (mobileDataDialogs != null) {
            // getActivity may return null. In that case the dialog gets a null container instead of failing
            // here.
            androidx.fragment.app.FragmentActivity activity = getActivity();
            return mobileDataDialogs.askCellularLimit(activity != null ? ActivityUtils.topLevelContainer(activity) : null, (MobileDataListener) createPresenter());
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
        throw null;
    }

    @Override // eu.ixnerex.brasterandroid.ui.base2.MobileDataView
    public Observable<Boolean> retryMobileData() {
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            // This path casts the presenter to MobileDataCallback rather than MobileDataListener,
            // so a presenter used with both retry methods must implement both types.
            return mobileDataDialogs.askLimitOverride(activity != null ? ActivityUtils.topLevelContainer(activity) : null, (MobileDataCallback) createPresenter());
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
        throw null;
    }

    @Override
    public void onPause() {
        // Dismissal follows super.onPause, matching the activity's order.
        super.onPause();
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            mobileDataDialogs.dismissDialog();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hook runs on every resume, not only the first, so overrides must tolerate repeated
        // calls.
        if (!IxnerexApplication.Companion.isDebugEnabled()) {
            onSessionExpired();
        }
    }

    public void onSessionExpired() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initializeContent runs after the superclass has torn the view down, so it must not
        // depend on the old view's children still being attached.
        initializeContent();
    }
}
