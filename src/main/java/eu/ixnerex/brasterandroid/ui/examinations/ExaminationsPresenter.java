/*
 * Loads a paged list of examinations into an ExaminationsView and tracks load status in a shared
 * info panel model. Subclasses supply the observables for a first load and a next page. The two
 * protected page helpers query the repository with one shared ExaminationData filter, whose page
 * is reset on a first load and advanced after each next page arrives. Each public download entry
 * point clears the same CompositeDisposable before it subscribes, so only the latest request keeps
 * running, and each delivers results on the scheduler from retryMobileData. Failures set the
 * status to FAIL and show the empty state.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.model.ExaminationPage;
import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationData;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.examination.LoadStatus;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ExaminationsPresenter<T extends ExaminationsView> extends BaseMobileDataPresenter<T> {
    private final ExaminationRepository examinationsProvider;
    /**
     * Shared load-status holder: a fetched page sets it to SUCCESS, a failure sets FAIL, and
     * setInitState sets INIT.
     */
    private final ObservableStatus infoPanelViewModel;
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider;
    /**
     * retryMobileData returns this scheduler, so by default every observeOn in this class delivers
     * on it.
     */
    private Scheduler mainThreadScheduler;
    /**
     * It is cleared, not disposed, at the start of every download so that it can take the new
     * subscription; dispose() ends it for good, and any subscription added after that is disposed
     * at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * One filter instance serves every query; resetPage and nextPage change it in place, so its
     * paging position carries over between calls.
     */
    private final ExaminationData filter;

    public abstract Observable<ExaminationResultData> downloadExaminations();

    public abstract Observable<ExaminationResultData> createRetryFunction();

    public abstract void onPositionChanged(int position);

    public abstract void onPositionRemoved(int position);

    public abstract void openExamination(String href);

    public ExaminationsPresenter(ExaminationRepository examinationRepository, ObservableStatus observableStatus, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, Scheduler mainThreadScheduler) {
        this.examinationsProvider = examinationRepository;
        this.infoPanelViewModel = observableStatus;
        this.lifecycleProvider = lifecycleProvider;
        this.mainThreadScheduler = mainThreadScheduler;
        this.filter = new ExaminationData(null, 0, 0, null, 15, null);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    protected final Scheduler getMainThreadScheduler() {
        return this.mainThreadScheduler;
    }

    protected final ExaminationData observeAllowance() {
        return this.filter;
    }

    protected final Observable<ExaminationResultData> downloadExaminationsPage() {
        // A page that arrives sets the info panel to SUCCESS before it is mapped; work runs on the
        // io scheduler.
        Observable<ExaminationResultData> subscribeOn = this.examinationsProvider.findPatients(this.filter).doOnNext(new Consumer<ExaminationPage>() {

            public final void accept(ExaminationPage examinationPage) {
                ExaminationsPresenter.this.infoPanelViewModel.getState().set(LoadStatus.SUCCESS);
            }
        }).map(ExaminationsMapper.INSTANCE).compose(this.lifecycleProvider.bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return subscribeOn;
    }

    protected final Observable<ExaminationResultData> downloadNextExaminationsPage() {
        // The query uses copyAndAdvance() instead of the filter itself, and nextPage() on the
        // shared filter runs only once a page has been fetched and mapped.
        Observable<ExaminationResultData> subscribeOn = this.examinationsProvider.findPatients(this.filter.copyAndAdvance()).doOnNext(new Consumer<ExaminationPage>() {

            public final void accept(ExaminationPage examinationPage) {
                ExaminationsPresenter.this.infoPanelViewModel.getState().set(LoadStatus.SUCCESS);
            }
        }).map(NextExaminationsMapper.INSTANCE).compose(this.lifecycleProvider.bindToLifecycle()).doOnNext(new Consumer<ExaminationResultData>() {

            public final void accept(ExaminationResultData examinationResultData) {
                ExaminationsPresenter.this.observeAllowance().nextPage();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return subscribeOn;
    }

    public final void downloadNextExaminations() {
        // Clearing first cancels any load still running, so a late response from an older request
        // cannot reach the view.
        this.disposables.clear();
        // observeOn comes before doOnError and subscribe, so both the failure handler and
        // updateExaminations run on the scheduler from retryMobileData; after doOnError the error
        // still reaches GetErrorLogger.
        io.reactivex.disposables.Disposable subscribe = createRetryFunction().compose(this.lifecycleProvider.bindToLifecycle()).observeOn(retryMobileData()).doOnError(new Consumer<Throwable>() {

            public final void accept(Throwable error) {
                ExaminationsPresenter.this.handleExaminationsFailure(false);
            }
        }).subscribe(new Consumer<ExaminationResultData>() {

            public final void accept(ExaminationResultData examinationResultData) {
                // Next-page results skip the emptiness check and go to updateExaminations, while
                // first and retried loads go through handleExaminations.
                ExaminationsPresenter.this.showExaminationsList(examinationResultData);
            }
        }, GetErrorLogger.INSTANCE);
        io.reactivex.rxkotlin.DisposableKt.addTo(subscribe, this.disposables);
    }

    public final void downloadExaminations2() {
        this.disposables.clear();
        io.reactivex.disposables.Disposable subscribe = downloadExaminations().compose(this.lifecycleProvider.bindToLifecycle()).observeOn(retryMobileData()).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {

            public final void accept(io.reactivex.disposables.Disposable disposable) {
                // The shared filter's page is reset at subscription, before any result arrives, so
                // paging starts over with each first load.
                ExaminationsPresenter.this.observeAllowance().resetPage();
                ((ExaminationsView) ExaminationsPresenter.this.getView()).showLoading();
                ((ExaminationsView) ExaminationsPresenter.this.getView()).hideLoading();
            }
        }).doOnError(new Consumer<Throwable>() {

            public final void accept(Throwable error) {
                // A failed first load passes true, so an empty list also brings up the
                // no-examinations view.
                ExaminationsPresenter.this.handleExaminationsFailure(true);
            }
        }).subscribe(new Consumer<ExaminationResultData>() {

            public final void accept(ExaminationResultData examinationResultData) {
                ExaminationsPresenter.this.handleExaminations(examinationResultData);
            }
        }, DownloadErrorLogger.INSTANCE);
        io.reactivex.rxkotlin.DisposableKt.addTo(subscribe, this.disposables);
    }

    public final void dispose() {
        this.disposables.dispose();
    }

    /**
     * Returns the info panel to INIT; later downloads move it to SUCCESS or FAIL.
     */
    public final void setInitState() {
        this.infoPanelViewModel.getState().set(LoadStatus.INIT);
    }

    /**
     * This is the retry source; it defaults to the first-load observable, and a subclass may
     * override it.
     */
    protected Observable<ExaminationResultData> getRetryExaminations() {
        return downloadExaminations();
    }

    public final void retryDownloadExaminations() {
        // Unlike downloadExaminations2, a retry neither resets the page nor calls the loading
        // methods, and its failure passes false.
        this.disposables.clear();
        io.reactivex.disposables.Disposable subscribe = getRetryExaminations().compose(this.lifecycleProvider.bindToLifecycle()).observeOn(retryMobileData()).doOnError(new Consumer<Throwable>() {

            public final void accept(Throwable error) {
                ExaminationsPresenter.this.handleExaminationsFailure(false);
            }
        }).subscribe(new Consumer<ExaminationResultData>() {

            public final void accept(ExaminationResultData examinationResultData) {
                ExaminationsPresenter.this.handleExaminations(examinationResultData);
            }
        }, RetryErrorLogger.INSTANCE);
        io.reactivex.rxkotlin.DisposableKt.addTo(subscribe, this.disposables);
    }

    @Override // eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter
    protected Scheduler retryMobileData() {
        return this.mainThreadScheduler;
    }

    private final void showExaminationsList(ExaminationResultData examinationResultData) {
        ((ExaminationsView) getView()).updateExaminations(examinationResultData);
    }

    @Override // eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter
    public void setView(T view) {
        super.setView(view);
    }

    /**
     * Every failure sets FAIL and shows the empty state; the flag controls only the extra
     * no-examinations view.
     */
    private final void handleExaminationsFailure(boolean showNoExaminationsIfEmpty) {
        this.infoPanelViewModel.getState().set(LoadStatus.FAIL);
        ((ExaminationsView) getView()).showEmptyState();
        // The default helper checks an empty list, so with the base isExaminationEmpty this test
        // is true and the flag alone decides; a subclass override can change that.
        if (isExaminationEmpty$default(this, null, 1, null) && showNoExaminationsIfEmpty) {
            ((ExaminationsView) getView()).showNoExaminations();
        }
    }

    private final void handleExaminations(ExaminationResultData examinationResultData) {
        // An empty page content shows the no-examinations view instead of adding an empty page.
        if (isExaminationEmpty(examinationResultData.getContent())) {
            ((ExaminationsView) getView()).showNoExaminations();
        } else {
            ((ExaminationsView) getView()).addExaminations(examinationResultData);
        }
    }

    // Bit 1 of mask selects the default (empty) list
    static boolean isExaminationEmpty$default(ExaminationsPresenter examinationsPresenter, List list, int mask, Object handler) {
        // A non-null handler throws UnsupportedOperationException; otherwise mask 1 replaces list
        // with emptyList(), and mask 0 keeps the list passed in.
        if (handler == null) {
            if ((mask & 1) != 0) {
                list = CollectionsKt.emptyList();
            }
            return examinationsPresenter.isExaminationEmpty(list);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isExaminationEmpty");
    }

    /**
     * This is a protected hook for subclasses; the base version calls list.isEmpty(), so a null
     * list throws NullPointerException.
     */
    protected boolean isExaminationEmpty(List<Examination> list) {
        return list.isEmpty();
    }

    /**
     * Returns null without opening anything when the examination has no result link; otherwise it
     * opens that link and returns Unit.INSTANCE.
     */
    public final Unit onExaminationSelected(Examination examination) {
        String resultHref = examination.getResultHref();
        if (resultHref == null) {
            return null;
        }
        openExamination(resultHref);
        return Unit.INSTANCE;
    }
}
