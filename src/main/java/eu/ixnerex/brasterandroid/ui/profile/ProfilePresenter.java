/*
 * Presenter for the profile screen that loads the user profile, shows the most recent login as
 * e-mail, and opens a product-line link. The fragment calls attachView once in onCreate,
 * clearSubscriptions at each onStart and createRetryFunction at each onResume. The profile stream
 * is also cut at PAUSE through the lifecycle provider. Every subscription goes into one
 * CompositeDisposable, so clearSubscriptions cancels profile loads and pending link requests
 * alike.
 */
package eu.ixnerex.brasterandroid.ui.profile;

import android.content.Context;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dashboard.LinkLauncher;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePresenter extends BaseMobileDataPresenter<ProfileView> {
    /**
     * The main-thread scheduler returned by retryMobileData; the profile stream observes on it, so
     * showProfile runs on the UI thread.
     */
    private Scheduler scheduler;
    private final RecentLoginRepository recentLoginRepository;
    private final ExaminerInteractor examinerContext;
    private final LinkLauncher navigator;
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider;
    /**
     * Holds every subscription this presenter makes, so one clear cancels them all.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ProfilePresenter(RecentLoginRepository recentLoginRepository, ExaminerInteractor examinerContext, LinkLauncher navigator, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider) {
        Intrinsics.checkParameterIsNotNull(recentLoginRepository, "recentLoginRepository");
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
        this.recentLoginRepository = recentLoginRepository;
        this.examinerContext = examinerContext;
        this.navigator = navigator;
        this.lifecycleProvider = lifecycleProvider;
        Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(mainThread, "AndroidSchedulers.mainThread()");
        this.scheduler = mainThread;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private final void showRecentEmail() {
        String login = this.recentLoginRepository.getLogin();
        // An empty or whitespace-only login is skipped, leaving the e-mail view with its previous
        // text.
        if (!kotlin.text.StringsKt.isBlank(login)) {
            getView().showEmail(login);
        }
    }

    private final void observeUserProfile() {
        // The fetch runs on an io thread, results are delivered on the main thread, and the stream
        // ends at PAUSE; errors only reach ProfileLoadErrorHandler, so the view is not told about
        // a failure.
        io.reactivex.disposables.Disposable disposable = this.examinerContext.getUserProfile().compose(this.lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.PAUSE)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(retryMobileData()).subscribe(new io.reactivex.functions.Consumer<UserProfile>() {
            @Override
            public final void accept(UserProfile profile) {
                ProfileView view = getView();
                Intrinsics.checkExpressionValueIsNotNull(profile, "it");
                view.showProfile(profile);
            }
        }, ProfileLoadErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "examinerContext.userProf…ile\") }\n                )");
        // Also added to the composite, so the next clearSubscriptions disposes it even if PAUSE
        // has not ended it.
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, this.disposables);
    }

    public final void clearSubscriptions() {
        // clear rather than dispose keeps the composite usable for the subscriptions made after
        // the next resume.
        this.disposables.clear();
    }

    /**
     * The profile load is asynchronous and showRecentEmail is not, so the e-mail is normally
     * displayed before the profile fields.
     */
    public final void createRetryFunction() {
        observeUserProfile();
        showRecentEmail();
    }

    public final void attachView(ProfileView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        setView(view);
    }

    @Override
    protected io.reactivex.Scheduler retryMobileData() {
        return this.scheduler;
    }

    public final void openLink(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The product-line request is wrapped in a Function0 handed to runIfAllowed, so the base
        // presenter decides whether getProductLine is called at all.
        io.reactivex.disposables.Disposable disposable = runIfAllowed(new kotlin.jvm.functions.Function0<io.reactivex.Observable<ProductLine>>() {
            @Override
            public final io.reactivex.Observable<ProductLine> invoke() {
                return examinerContext.getProductLine().toObservable();
            }
        }).subscribe(new io.reactivex.functions.Consumer<ProductLine>() {
            @Override
            public final void accept(ProductLine productLine) {
                LinkLauncher launcher = navigator;
                Intrinsics.checkExpressionValueIsNotNull(productLine, "it");
                // Uses the context captured from the click; any error goes to LinkErrorHandler,
                // which only logs it.
                launcher.openProductLineLink(context, productLine);
            }
        }, LinkErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "shouldAllowOnMobileDataO…link\")}\n                )");
        // Unlike the profile load, this subscription has no lifecycle binding; only
        // clearSubscriptions at the next onStart cancels it.
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, this.disposables);
    }
}
