/*
 * Presenter behind the dashboard drawer. It loads the examiner's user profile on the io scheduler
 * and sends the result to the view as either a shown profile or a cleared one. It also closes the
 * drawer whenever the logout signal emits, starts the logout service and opens the privacy page.
 * attachView must be called before loadUserProfile is subscribed, since the callbacks use getView.
 * UI-side work is observed on uiScheduler and tied to the fragment lifecycle through the injected
 * provider.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.content.ComponentName;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.session.LogoutService;
import eu.ixnerex.brasterandroid.session.SessionSignal;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DashboardPresenter2 extends BaseMobileDataPresenter<DashboardView2> {
    private final LifecycleProvider<FragmentEvent> lifecycleProvider;
    private Scheduler uiScheduler;
    private final SessionSignal logoutBus;
    private final Context context;
    private final WebPageNavigator navigator;
    private final ExaminerInteractor examinerContext;

    public final Maybe<UserProfile> loadUserProfile() {
        // An empty Maybe becomes IllegalStateException, so the error path clears the profile rows
        // instead of completing with nothing. Nothing runs until a caller subscribes.
        Maybe<UserProfile> userProfile = this.examinerContext.getUserProfile()
                .switchIfEmpty(Maybe.<UserProfile>error(new IllegalStateException()))
                .subscribeOn(Schedulers.io())
                .observeOn(this.retryMobileData())
                .compose(this.lifecycleProvider.<UserProfile>bindToLifecycle())
                .doOnSuccess(new Consumer<UserProfile>() {
                    @Override
                    public final void accept(UserProfile profile) {
                        DashboardPresenter2.this.getView().showUserProfile(profile.getFirstName(), profile.getLastName(), profile.getProductLine());
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        DashboardPresenter2.this.getView().clearProfile();
                    }
                });
        return userProfile;
    }

    public final ComponentName createRetryFunction() {
        Context context = this.context;
        // startService returns the started service's ComponentName, or null when no matching
        // service is found.
        return context.startService(LogoutService.Companion.newIntent(context));
    }

    public final void attachView(DashboardView2 view) {
        super.setView(view);
        // Every emission on the logout subject, whatever its value, closes the drawer on the UI
        // scheduler. The subscription ends with the fragment lifecycle.
        this.logoutBus.getSubject()
                .observeOn(this.retryMobileData())
                .compose(this.lifecycleProvider.<Boolean>bindToLifecycle())
                .subscribe(new CloseDrawerObserver(view));
    }

    @Override
    protected Scheduler retryMobileData() {
        return this.uiScheduler;
    }

    public final void openWebPage(final Context context) {

        // Wraps the navigation in a Kotlin Function0. The page opens only if subscribeIfAllowed
        // invokes this action.
        final class OpenWebPageAction extends Lambda<Unit> implements Function0<Unit> {
            public final void navigate() {
                DashboardPresenter2.this.navigator.openWebPage(context);
            }

            @Override
            public Unit invoke() {
                this.navigate();
                return Unit.INSTANCE;
            }

            OpenWebPageAction() {
                super(0);
            }
        }

        this.subscribeIfAllowed(new OpenWebPageAction());
    }

    public DashboardPresenter2(
            LifecycleProvider<FragmentEvent> fragmentLifecycleProvider,
            SessionSignal logoutNotificationBus,
            Context context,
            WebPageNavigator navigator,
            ExaminerInteractor examinerContext
    ) {
        super();

        this.lifecycleProvider = fragmentLifecycleProvider;
        this.logoutBus = logoutNotificationBus;
        this.context = context;
        this.navigator = navigator;
        this.examinerContext = examinerContext;

        // The main thread is fixed here, so the view callbacks in loadUserProfile and attachView
        // run where views may be touched.
        this.uiScheduler = AndroidSchedulers.mainThread();
    }
}
