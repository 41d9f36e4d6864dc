package eu.ixnerex.brasterandroid.ui.base2;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.ui.mobiledata.MobileDataDialogs;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment counterpart of BaseActivity. It has the same injection requirement, and also calls
 * initializeContent from m1.
 */
public abstract class BaseFragment<T extends BaseMobileDataPresenter<?>> extends com.trello.rxlifecycle2.components.support.RxFragment implements MobileDataView {
    public MobileDataDialogs mobileDataDialogFactory;

    protected abstract T createPresenter();

    public abstract void initializeContent();

    @Override // eu.ixnerex.brasterandroid.ui.base2.MobileDataView
    public Observable<Boolean> retryConnection() {
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            // C0 may return null. In that case the dialog gets a null container instead of failing
            // here.
            androidx.fragment.app.d_2 activity = C0();
            // The presenter returned by createPresenter must implement MobileDataListener, or the
            // cast fails.
            return mobileDataDialogs.askCellularLimit(activity != null ? ActivityUtils.topLevelContainer(activity) : null, (MobileDataListener) createPresenter());
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
        throw null;
    }

    @Override // eu.ixnerex.brasterandroid.ui.base2.MobileDataView
    public Observable<Boolean> retryMobileData() {
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            androidx.fragment.app.d_2 activity = C0();
            // The presenter must also implement MobileDataCallback for this cast to succeed.
            return mobileDataDialogs.askLimitOverride(activity != null ? ActivityUtils.topLevelContainer(activity) : null, (MobileDataCallback) createPresenter());
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
        throw null;
    }

    @Override
    public void o1() {
        super.o1();
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            mobileDataDialogs.dismissDialog();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
            throw null;
        }
    }

    @Override
    public void p1() {
        super.p1();
        if (!IxnerexApplication.Companion.isDebugEnabled()) {
            onSessionExpired();
        }
    }

    public void onSessionExpired() {
    }

    @Override
    public void m1() {
        super.m1();
        initializeContent();
    }
}
