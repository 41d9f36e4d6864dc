/*
 * Drives the user's own examination list: it first loads the unsent examinations from the examiner
 * interactor and shows them, then switches to downloading result pages. Each page load, retry and
 * next-page load hands runOrFallback a download function paired with a fallback that sets the
 * LIMIT status and shows the empty state. The list counts as empty only if both the downloaded
 * examinations and the unsent ones are empty. It also lets only one unsent examination be sent at
 * a time, guarded by sendSubscription, and routes opening details and closing the screen to the
 * navigator.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingState;
import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.ui.examinations.ExaminationsPresenter;
import eu.ixnerex.brasterandroid.ui.examination.LoadStatus;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;
import java.util.concurrent.Callable;

public final class MyExaminationPresenter extends ExaminationsPresenter<MyExaminationView> {

    /**
     * Same status object that is passed to the superclass; kept here so showMobileDataEnabled can
     * set LIMIT on its state.
     */
    private final ObservableStatus infoPanelViewModel;
    private final ExaminationListingNavigator examinationListingNavigator;
    /**
     * Non-null while a send is running; sendUnsentExamination refuses a second send, and doFinally
     * resets this to null.
     */
    private Disposable sendSubscription;
    private final ExaminerInteractor examinerContext;

    public MyExaminationPresenter(ExaminationRepository examinationsProvider,
                                  ObservableStatus infoPanelViewModel,
                                  Scheduler mainThreadScheduler,
                                  com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
                                  ExaminationListingNavigator examinationListingNavigator,
                                  ExaminerInteractor examinerContext) {
        super(examinationsProvider, infoPanelViewModel, lifecycleProvider, mainThreadScheduler);
        Intrinsics.checkParameterIsNotNull(examinationsProvider, "examinationsProvider");
        Intrinsics.checkParameterIsNotNull(infoPanelViewModel, "infoPanelViewModel");
        Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
        Intrinsics.checkParameterIsNotNull(examinationListingNavigator, "examinationListingNavigator");
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");
        this.infoPanelViewModel = infoPanelViewModel;
        this.examinationListingNavigator = examinationListingNavigator;
        this.examinerContext = examinerContext;
    }

    /**
     * Blocks the calling thread until fetchExaminations completes, collects every item into a
     * list, then reports whether that list is empty.
     */
    private boolean hasNoUnsentExaminations() {
        return examinerContext.fetchExaminations().toList().blockingGet().isEmpty();
    }

    /**
     * Runs on subscription, because fromCallable defers the work: sets the info panel state to
     * LIMIT, maps the Unit to an empty result, then shows the view's empty state on the main
     * thread; it emits one empty result.
     */
    private Observable<ExaminationResultData> showMobileDataEnabled() {
        Observable<ExaminationResultData> observable = Observable.fromCallable(
                new Callable<Unit>() {
                    public final void notifyLimitExceeded() {
                        MyExaminationPresenter.this.infoPanelViewModel.getState().set(LoadStatus.LIMIT);
                    }

                    @Override
                    public Unit call() {
                        notifyLimitExceeded();
                        return Unit.INSTANCE;
                    }
                }
        )
                .map(EmptyInfoPanelMapper.INSTANCE)
                .observeOn(getMainThreadScheduler())
                .doOnNext(new Consumer<ExaminationResultData>() {
                    @Override
                    public final void accept(ExaminationResultData it) {
                        MyExaminationPresenter.this.getView().showEmptyState();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "Observable.fromCallable …w.showExaminationFail() }");
        return observable;
    }

    /**
     * Collects all unsent examinations into one list, logs its size, hands it to the view on the
     * main thread and emits that single list as an Observable.
     */
    private Observable<List<UnsentExamination>> getUnsentExaminations() {
        return examinerContext.fetchExaminations()
                .toList()
                .doOnSuccess(UnsentCountLogger.INSTANCE)
                .observeOn(getMainThreadScheduler())
                .doOnSuccess(new Consumer<List<UnsentExamination>>() {
                    @Override
                    public final void accept(List<UnsentExamination> it) {
                        MyExaminationPresenter.this.getView().showUnsentExaminations(it);
                    }
                })
                .toObservable();
    }

    @Override
    protected Observable<ExaminationResultData> getRetryExaminations() {
        return getExaminationsWithMobileDataCheck();
    }

    /**
     * runOrFallback receives bound references to downloadExaminationsPage and
     * showMobileDataEnabled; the choice of which one runs is made there.
     */
    public final Observable<ExaminationResultData> getExaminationsWithMobileDataCheck() {
        return runOrFallback(
                new ExaminationsFunction(this),
                new MobileDataFunction(this));
    }

    @Override
    public void onPositionRemoved(int position) {
        examinationListingNavigator.finishWithTransition(position);
    }

    @Override
    public void openExamination(String resultHref) {
        Intrinsics.checkParameterIsNotNull(resultHref, "resultHref");
        // The href is opened by the navigator as an ACTION_VIEW intent.
        examinationListingNavigator.openDetailsUrl(resultHref);
    }

    @Override
    public Observable<ExaminationResultData> downloadExaminations() {
        // The unsent examinations are loaded and shown first, and switchMap then ignores the list
        // and starts the result download. Because getUnsentExaminations emits once, the download
        // is started once.
        return getUnsentExaminations()
                .switchMap(new Function<List<UnsentExamination>, Observable<ExaminationResultData>>() {
                    @Override
                    public final Observable<ExaminationResultData> apply(List<UnsentExamination> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return MyExaminationPresenter.this.getExaminationsWithMobileDataCheck();
                    }
                })
                .doOnError(ExaminationsErrorLogger.INSTANCE);
    }

    @Override
    protected boolean isExaminationEmpty(List<Examination> examinations) {
        Intrinsics.checkParameterIsNotNull(examinations, "examinations");
        // Short-circuit: the blocking unsent lookup runs only when the superclass already finds
        // the downloaded list empty. Example: zero downloaded and two unsent gives true && false =
        // false, so the list is not treated as empty.
        return super.isExaminationEmpty(examinations) && hasNoUnsentExaminations();
    }

    @Override
    public Observable<ExaminationResultData> createRetryFunction() {
        // Same pairing as getExaminationsWithMobileDataCheck, but for the next page, with
        // downloadNextExaminationsPage as the primary function.
        return runOrFallback(
                new NextExaminationsFunction(this),
                new NextMobileDataFunction(this));
    }

    @Override
    public void onPositionChanged(int adapterPosition) {
        examinationListingNavigator.finishWithTransition(adapterPosition);
    }

    /**
     * synchronized so two calls cannot both pass the null check before sendSubscription is
     * assigned.
     */
    public final synchronized void sendUnsentExamination(final UnsentExamination unsentExamination) {
        Intrinsics.checkParameterIsNotNull(unsentExamination, "unsentExamination");
        // A send is still running, so this click is logged as an error and ignored.
        if (sendSubscription != null) {
            Timber.e("Send already subscribed");
            return;
        }
        Timber.i("User clicked to send unsent examination " + unsentExamination);
        // runIfAllowed receives a function rather than an Observable, so the navigator's send is
        // built only if runIfAllowed invokes it.
        Observable<SendingState> sendObservable =
                runIfAllowed(
                        new Function0<Observable<SendingState>>() {
                            @Override
                            public final Observable<SendingState> invoke() {
                                return examinationListingNavigator.validateUnsentExamination(unsentExamination);
                            }
                        }
                )
                        .doFinally(
                                new Action() {
                                    @Override
                                    public final void run() {
                                        // Runs after completion, error or disposal: it disposes
                                        // the held subscription and clears the field so that the
                                        // next click can start a send.
                                        Disposable subscription = sendSubscription;
                                        if (subscription != null) {
                                            subscription.dispose();
                                        }
                                        sendSubscription = null;
                                    }
                                });
        // The Disposable returned below is stored in sendSubscription, which is what marks a send
        // as running.
        Intrinsics.checkExpressionValueIsNotNull((Object) sendObservable, "shouldAllowOnMobileDataO\u2026 = null\n                }");
        // Only an error handler is supplied; the remaining callbacks do nothing.
        sendSubscription = io.reactivex.rxkotlin.SubscribersKt.subscribeBy(
                sendObservable,
                new UnsentSendErrorHandler(unsentExamination),
                () -> kotlin.Unit.INSTANCE,
                it -> kotlin.Unit.INSTANCE);
    }

    /**
     * Bound function reference whose invoke calls downloadExaminationsPage on the receiver
     * presenter; getName and getSignature report getExaminations to Kotlin reflection.
     */
    static final class ExaminationsFunction extends FunctionReference implements Function0 {
        ExaminationsFunction(MyExaminationPresenter myExaminationPresenter) {
            super(0, myExaminationPresenter);
        }

        @Override
        public final String getName() {
            return "getExaminations";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MyExaminationPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "getExaminations()Lio/reactivex/Observable;";
        }

        @Override
        public final Observable<ExaminationResultData> invoke() {
            return ((MyExaminationPresenter) receiver).downloadExaminationsPage();
        }
    }

    /**
     * Bound reference to showMobileDataEnabled, used as the first-page fallback.
     */
    static final class MobileDataFunction extends FunctionReference implements Function0 {
        MobileDataFunction(MyExaminationPresenter myExaminationPresenter) {
            super(0, myExaminationPresenter);
        }

        @Override
        public final String getName() {
            return "showMobileDataEnabled";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MyExaminationPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "showMobileDataEnabled()Lio/reactivex/Observable;";
        }

        @Override
        public final Observable<ExaminationResultData> invoke() {
            return ((MyExaminationPresenter) receiver).showMobileDataEnabled();
        }
    }

    /**
     * Bound reference whose invoke calls downloadNextExaminationsPage, reported to reflection as
     * getNextExaminations.
     */
    static final class NextExaminationsFunction extends FunctionReference implements Function0 {
        NextExaminationsFunction(MyExaminationPresenter myExaminationPresenter) {
            super(0, myExaminationPresenter);
        }

        @Override
        public final String getName() {
            return "getNextExaminations";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MyExaminationPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "getNextExaminations()Lio/reactivex/Observable;";
        }

        @Override
        public final Observable<ExaminationResultData> invoke() {
            return ((MyExaminationPresenter) receiver).downloadNextExaminationsPage();
        }
    }

    /**
     * Same target as MobileDataFunction, kept as a separate class for the next-page pairing in
     * createRetryFunction.
     */
    static final class NextMobileDataFunction extends FunctionReference implements Function0 {
        NextMobileDataFunction(MyExaminationPresenter myExaminationPresenter) {
            super(0, myExaminationPresenter);
        }

        @Override
        public final String getName() {
            return "showMobileDataEnabled";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MyExaminationPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "showMobileDataEnabled()Lio/reactivex/Observable;";
        }

        @Override
        public final Observable<ExaminationResultData> invoke() {
            return ((MyExaminationPresenter) receiver).showMobileDataEnabled();
        }
    }
}
