/*
 * Drives the examination-sending screen. It loads the unsent examination by row id together with
 * the examiner's product line and hands it to the view. It starts ExaminationSendingService with
 * that id and a test flag, and relays progress from the shared ExaminationProgress bus to the
 * view. The bus is reset before the navigation and restart actions, so a previous send's state
 * does not carry over. onDestroy disposes the progress subscription and the loading subscriptions
 * held in a CompositeDisposable.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationProgress;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService;
import eu.ixnerex.brasterandroid.domain.upload.Percent;
import eu.ixnerex.brasterandroid.domain.upload.ProgressState;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public final class ExaminationSendingPresenter extends BaseMobileDataPresenter<ExaminationSendingView> {
    /**
     * Set from the examination's selected patient when one exists; left unchanged otherwise.
     */
    private int savedRowId;
    /**
     * Null until the view answers the test question; while null, checkTestExamination may ask, and
     * startSendingService sends false.
     */
    private Boolean testExamination;
    private final DashboardNavigator navigator;
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider;
    private final ExaminationProgress progressBus;
    private final Context context;
    private final ExaminerInteractor examinerContext;
    /**
     * Progress subscription; subscribeSendingProgress disposes the old one before replacing it.
     */
    private Disposable sendingSubscription;
    private  Scheduler mainThreadScheduler;
    private final UnsentExaminationRepository unsentExaminationRepository;
    /**
     * -1 until loadExamination or restoreSendingState sets a real row id.
     */
    private int unsentExaminationId;
    /**
     * True from construction until markNotFirstResume; while true, onResume resets the bus and
     * leaves for the dashboard.
     */
    private boolean isFirstResume;
    private final CompositeDisposable disposables;

    public final void markNotFirstResume() {
        this.isFirstResume = false;
    }

    public final void onResume() {
        if (this.isFirstResume) {
            this.progressBus.reset();
            this.navigator.navigateToDashboard();
        }
    }

    public final void onDestroy() {
        this.disposables.dispose();
        Disposable subscription = this.sendingSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

    }

    /**
     * Resets the bus and goes back to the dashboard through onCloseClicked.
     */
    public final void onCancelSending() {
        this.progressBus.reset();
        this.onCloseClicked();
    }

    /** A send still on the bus is dropped before a new one starts; the new one is watched. */
    public final void cancelSending() {
        this.progressBus.reset();
        this.subscribeSendingProgress();
    }

    public final void onBackPressed() {
        this.progressBus.reset();
        this.navigator.navigateToDashboard();
    }

    /**
     * The bus is cleared of the failed state and the view subscribes before the service is
     * started, so the observer is in place when the new send reports progress.
     */
    public final void onRetryClicked() {
        this.progressBus.reset();
        this.subscribeSendingProgress();
        this.startSendingService();
    }

    public final void restoreSendingState() {
        // The bus id replaces unsentExaminationId only when it is not -1, so an id set earlier by
        // loadExamination survives an empty bus.
        final ProgressState sendingStatus = this.progressBus.getState();
        Throwable error = this.progressBus.getError();
        Integer unitId = this.progressBus.getUnitId();

        // -1 means the bus holds no examination id
        if (unitId == -1 ? false : true)
            this.unsentExaminationId = unitId;

        Timber.v("Continue examination sending rowID=" + this.unsentExaminationId + " sendingStatus=" + sendingStatus + " withError=" +  error);
        // INIT and PROGRESS both resubscribe for progress; FINISHED shows completion with false,
        // unlike the live path, which passes true; ERROR shows the stored error. A null state
        // makes this switch throw NullPointerException.
        switch (sendingStatus) {
            case INIT:
                this.subscribeSendingProgress();
                Timber.v("Started and wait for action");
                break;
            case PROGRESS:
                this.subscribeSendingProgress();
                break;
            case FINISHED:
                this.showSendingCompleted(false);
                break;
            case ERROR:
                this.showError(error);
                break;
        }

    }

    public final void sendTestExamination() {
      // A non-consumer line maps to false, passes the negating filter and goes straight to
      // doOnSuccess; a consumer line maps to true, is dropped, and checkTestExamination runs
      // instead. Example: PRO_BASIC gives false, kept, service started; CONSUMER gives true,
      // dropped, view may be asked, then service started. The emitted Boolean itself is ignored.
      this.examinerContext.getProductLine().map(ConsumerLineMapper.INSTANCE).filter(NegateBooleanPredicate.INSTANCE).switchIfEmpty(checkTestExamination()).
              doOnSuccess(new Consumer<Boolean>() {
                  @Override
                  public final void accept(Boolean it) {
                      startSendingService();
                  }
              })
              .subscribeOn(Schedulers.computation())
              .subscribe();
    }

    public final void onCloseClicked() {
        this.progressBus.reset();
        this.navigator.navigateToDashboard();
    }

    private final void showProPremiumExamination(final UnsentExamination examination) {
        this.getView().showProExamination(examination);
    }

    private final void showProBasicExamination(final UnsentExamination examination) {
        this.getView().showProExamination(examination);
    }

    private final void showConsumerExamination(final UnsentExamination examination) {
        this.getView().showConsumerExamination(examination);
    }

    private final void showSendingCompleted(final boolean success) {
        Timber.v("Showing examination send completed");
        this.getView().showSendingCompleted(success);
    }

    private final void showError(final Throwable error) {
        Timber.v("Showing sending examination error");
        this.getView().showError(error);
    }

    private final void dispatchExamination(final ProductLine line, final UnsentExamination examination) {
        // Both pro lines open the pro layout; a line not listed here leaves the view unchanged.
        switch (line) {
            case CONSUMER:
                this.showConsumerExamination(examination);
                break;
            case PRO_BASIC:
                this.showProBasicExamination(examination);
                break;
            case PRO_PREMIUM:
                this.showProPremiumExamination(examination);
                break;
        }

    }

    // Asks the view once whether a test examination should be sent; defaults to true when not asked.
    private final Single<Boolean> checkTestExamination() {
        Single<Boolean> testExaminationCheck = this.examinerContext.getTestExaminationsAvailable()
                .map(PositiveIntMapper.INSTANCE).filter(new Predicate<Boolean>() {
            @Override
            public final boolean test(Boolean it) {
                // Asks only when tests are available and no answer is stored yet: a count of 2
                // with a null answer reaches the view, while a count of 0 or a stored answer
                // empties the chain and yields true.
                return it && testExamination == null;
            }
        }).observeOn(retryMobileData()).flatMap(new Function<Boolean, Maybe<Boolean>>() {
            @Override
            public final Maybe<Boolean> apply(Boolean it) {
                ExaminationSendingView view = getView();

                return view.askTestExamination();
            }
    }).doOnSuccess(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                // Storing the answer stops later calls from asking again and lets
                // startSendingService put it in the intent.
                testExamination = it;
             }
        }).switchIfEmpty(Single.just(true));

        return testExaminationCheck;
    }

    private final void dispatchUnsentExamination() {
        // Maybe.zip emits only when both the product line and the first stored row for
        // unsentExaminationId exist; if either is empty, nothing is dispatched.
        Maybe<Unit> zipped = Maybe.zip(this.examinerContext.getProductLine(), unsentExaminationRepository.findByRowid(unsentExaminationId).firstElement(),  new BiFunction<ProductLine, UnsentExamination, Unit>() {
            @Override
            public Unit apply(ProductLine line, UnsentExamination examination) {
                this.dispatch((ProductLine) line, (UnsentExamination) examination);
                return Unit.INSTANCE;
            }

            public final void dispatch(ProductLine line, UnsentExamination examination) {
                SelectedPatient selectedPatient = examination.getSelectedPatient();
                if (selectedPatient != null) {
                    // Without a selected patient, savedRowId keeps its previous value.
                    savedRowId = selectedPatient.getPatientId();
                }

                dispatchExamination(line, examination);
            }
        }).observeOn(retryMobileData());
        // Results are observed on the injected main scheduler, errors go to SetupErrorLogger, and
        // the subscription joins disposables so onDestroy cancels it.
        io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(zipped, SetupErrorLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE), disposables);
    }

    private final void startSendingService() {
        // No start intent is sent while the service reports that it is already sending.
        if (!ExaminationSendingService.SENDING_STATUS.isSending()) {
            Intent intent = new Intent(context, ExaminationSendingService.class);
            intent.putExtra("UNSENT_EXAMINATION_ID", this.unsentExaminationId);
            Boolean testExamination = this.testExamination;
                  // A null testExamination, meaning the view was never asked, is sent as false.
                  intent.putExtra("UNSENT_IS_TEST_EXAMINATION_KEY", testExamination != null ? testExamination.booleanValue() : false);
            context.startService(intent);
        }

    }

    private final void subscribeSendingProgress() {
        Disposable subscription = this.sendingSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        // Only one progress subscription lives at a time. It ends at activity STOP and moves to
        // the main thread before touching the view.
        this.sendingSubscription = this.progressBus.getProgress()
                .compose(this.lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.STOP))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(TerminationLogger.INSTANCE)
                .subscribe(new Consumer<Percent>() {
                    @Override
                    public final void accept(Percent it) {
                        // A Percent that is both complete and finished shows completion with true;
                        // any other value updates the status.
                        if (it.isComplete() && it.isFinished()) {
                            showSendingCompleted(true);
                        } else {
                            ExaminationSendingView view = getView();
                            view.showSendingStatus(it);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        Timber.v(it, "Sending examination error");
                        showError(it);
                    }
                });
    }

    @Override
    protected Scheduler retryMobileData() {
        return mainThreadScheduler;
    }

    /**
     * setView runs before the dispatch so the loaded result has a view to go to; without
     * loadExamination the id is still -1.
     */
    public final void attachView(ExaminationSendingView view) {
        this.setView(view);
        dispatchUnsentExamination();
    }

    /**
     * Each call adds another loading subscription to disposables.
     */
    public final void loadExamination(int rowId) {
        this.unsentExaminationId = rowId;
        this.dispatchUnsentExamination();
    }

    public final void setTestExamination(Boolean testExamination) {
        this.testExamination = testExamination;
    }

    public ExaminationSendingPresenter(DashboardNavigator navigator, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, ExaminationProgress progressBus, Context context,
                                       ExaminerInteractor examinerContext, Scheduler mainThreadScheduler ,
                                       UnsentExaminationRepository unsentExaminationRepository) {
        this.navigator = navigator;
        this.lifecycleProvider = lifecycleProvider;
        this.progressBus = progressBus;
        this.context = context;
        this.examinerContext = examinerContext;
        this.mainThreadScheduler=mainThreadScheduler;
        this.unsentExaminationRepository = unsentExaminationRepository;
        this.unsentExaminationId = -1;
        this.isFirstResume = true;
        this.disposables = new CompositeDisposable();
    }

}
