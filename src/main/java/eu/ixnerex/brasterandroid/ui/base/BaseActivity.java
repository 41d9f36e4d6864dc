/*
 * Base screen that adds login-state routing on top of the base2 activity. onCreate pulls an
 * AuthorizationChecker and a SessionSignal from the application component, and subclasses then
 * call verifyLoginState or subscribeToLogoutNotification. Both paths end on the main thread in
 * openStartScreen or restartOrFinish. Their subscriptions share one CompositeDisposable that
 * onDestroy disposes.
 */
package eu.ixnerex.brasterandroid.ui.base;

import android.os.Bundle;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.session.SessionSignal;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity<T extends BaseMobileDataPresenter<?>>
        extends eu.ixnerex.brasterandroid.ui.base2.BaseActivity<T>
        implements MainNavigator {

    /**
     * Null until onCreate assigns it from the app component, so the verification and logout
     * methods work only after super.onCreate has run.
     */
    public AuthorizationChecker authenticationVerifier;
    public SessionSignal logoutNotificationBus;

    /**
     * At the task root there is no earlier activity to return to, so the start screen is opened;
     * otherwise finish() returns to the previous activity in the task.
     */
    private void restartOrFinish() {
        if (isTaskRoot()) {
            openStartScreen(false);
        } else {
            timber.log.Timber.i("Not a root, finishing activity.");
            finish();
        }
    }

    /**
     * After onDestroy disposes it, RxJava disposes any subscription added later at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Automatically disposed at onDestroy */
    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Empty. Do nothing.
    }

    /**
     * Checks whether the user is logged in and navigates depending on the result.
     */
    protected final void verifyLoginState() {
        // The check runs on the io scheduler and its result is handled on the main thread, because
        // both branches navigate or finish the activity.
        DisposableKt.addTo(
                authenticationVerifier
                        .isAuthorized()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isLoggedIn -> {
                            timber.log.Timber.i("Verified if user is logged in: " + isLoggedIn);

                            if (isLoggedIn) {
                                openStartScreen(false);
                            } else {
                                restartOrFinish();
                            }
                        }),
                disposables);
    }

    /**
     * Switching to the main thread lets subscribers finish the activity or navigate directly.
     */
    protected final Observable<Boolean> setupLogoutNotification() {
        return logoutNotificationBus.getSubject()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Automatically disposed on onDestroy.
     */
    protected final void subscribeToLogoutNotification() {
        // Each call adds a separate subscription, so calling it twice reacts twice to one
        // notification.
        Disposable verifyLoggedIn = setupLogoutNotification()
            .subscribe(loggedOut -> {
                timber.log.Timber.i("Received logout notification.");
                restartOrFinish();
            });

        DisposableKt.addTo(verifyLoggedIn, disposables);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        authenticationVerifier = IxnerexApplication.Companion.getAppComponent().authorizationChecker();
        logoutNotificationBus = IxnerexApplication.Companion.getAppComponent().sessionSignal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.dispose();
    }
}
