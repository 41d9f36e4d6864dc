/*
 * Base activity for screens that ask the user about mobile-data use. retryConnection and
 * retryMobileData ask the injected MobileDataDialogs for a dialog and return the user's answer as
 * an Observable<Boolean>, with a presenter from createPresenter as its listener or callback. The
 * same mobileDataDialogFactory field serves both retry paths and onPause, and BaseActivityInjector
 * must set it before any of them runs. onPause asks the factory to dismiss its dialog, and
 * onResume calls the onSessionExpired hook while the application's debug flag is off.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.ui.mobiledata.MobileDataDialogs;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<T extends BaseMobileDataPresenter<?>> extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity implements MobileDataView {
    /**
     * Public so BaseActivityInjector can assign it directly; it stays null until then, and every
     * method that reads it throws if it is still null.
     */
    public MobileDataDialogs mobileDataDialogFactory;

    protected abstract T createPresenter();

    @Override // eu.ixnerex.brasterandroid.ui.base2.MobileDataView
    public Observable<Boolean> retryConnection() {
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            // createPresenter is called again on each retry, and its result is cast to
            // MobileDataListener, so the subclass's presenter type must implement that interface
            // or this line throws ClassCastException.
            return mobileDataDialogs.askCellularLimit(ActivityUtils.topLevelContainer(this), (MobileDataListener) createPresenter());
        }
        // Reached only when the dialog factory was never injected; this throws
        // UninitializedPropertyAccessException naming the field.
        Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
        throw null;
    }

    @Override // eu.ixnerex.brasterandroid.ui.base2.MobileDataView
    public Observable<Boolean> retryMobileData() {
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            return mobileDataDialogs.askLimitOverride(ActivityUtils.topLevelContainer(this), (MobileDataCallback) createPresenter());
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
        throw null;
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        MobileDataDialogs mobileDataDialogs = this.mobileDataDialogFactory;
        if (mobileDataDialogs != null) {
            // super.onPause runs first, so a missing factory fails after the platform's pause work
            // has completed.
            mobileDataDialogs.dismissDialog();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mobileDataDialogFactory");
            throw null;
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        if (!IxnerexApplication.Companion.isDebugEnabled()) {
            onSessionExpired();
        }
    }

    /**
     * Empty by default; subclasses override it to react when onResume runs with debug off.
     */
    public void onSessionExpired() {
    }
}
