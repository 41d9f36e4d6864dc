package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.model.ExaminationPage;
import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationData;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.examination.LoadStatus;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

import h.b.q;
import h.b.y;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Base presenter for examination lists. Every load clears earlier subscriptions first, so only the
 * latest request can update the view.
 */
public abstract class ExaminationsPresenter<T extends ExaminationsView> extends BaseMobileDataPresenter<T> {
    private final ExaminationRepository examinationsProvider;
    private final ObservableStatus infoPanelViewModel;
    private final e.h.a.b<e.h.a.f.a> lifecycleProvider;
    private y mainThreadScheduler;
    private h.b.g0.b disposables;
    private final ExaminationData filter;

    public abstract q<ExaminationResultData> downloadExaminations();

    public abstract q<ExaminationResultData> createRetryFunction();

    public abstract void onPositionChanged(int position);

    public abstract void onPositionRemoved(int position);

    public abstract void openExamination(String href);

    public ExaminationsPresenter(ExaminationRepository examinationRepository, ObservableStatus observableStatus, e.h.a.b<e.h.a.f.a> lifecycleProvider, y mainThreadScheduler) {
        this.examinationsProvider = examinationRepository;
        this.infoPanelViewModel = observableStatus;
        this.lifecycleProvider = lifecycleProvider;
        this.mainThreadScheduler = mainThreadScheduler;
        // One shared filter holds the paging position; the first-page load resets it and a
        // successful next-page load advances it.
        this.filter = new ExaminationData(null, 0, 0, null, 15, null);
        this.disposables = new h.b.g0.b();
    }

    protected final ExaminationData observeAllowance() {
        return this.filter;
    }

    protected final q<ExaminationResultData> downloadExaminationsPage() {
        // A page that arrives sets the info panel to SUCCESS before it is mapped; work runs on the
        // scheduler from h.b.p0.b.b().
        q<ExaminationResultData> subscribeOn = this.examinationsProvider.findPatients(this.filter).doOnNext(new h.b.i0.g_2<ExaminationPage>() {

            public final void a(ExaminationPage examinationPage) {
                ExaminationsPresenter.this.infoPanelViewModel.getState().set(LoadStatus.SUCCESS);
            }
        }).map(ExaminationsMapper.INSTANCE).compose(this.lifecycleProvider.A0()).subscribeOn(h.b.p0.b.b());
        return subscribeOn;
    }

    protected final q<ExaminationResultData> downloadNextExaminationsPage() {
        // The request uses an advanced copy of the filter, and the shared filter moves forward
        // only after a page is delivered, so a failed request leaves the position unchanged.
        q<ExaminationResultData> subscribeOn = this.examinationsProvider.findPatients(this.filter.copyAndAdvance()).doOnNext(new h.b.i0.g_2<ExaminationPage>() {

            public final void a(ExaminationPage examinationPage) {
                ExaminationsPresenter.this.infoPanelViewModel.getState().set(LoadStatus.SUCCESS);
            }
        }).map(NextExaminationsMapper.INSTANCE).compose(this.lifecycleProvider.A0()).doOnNext(new h.b.i0.g_2<ExaminationResultData>() {

            public final void a(ExaminationResultData examinationResultData) {
                ExaminationsPresenter.this.observeAllowance().nextPage();
            }
        }).subscribeOn(h.b.p0.b.b());
        return subscribeOn;
    }

    public final void downloadNextExaminations() {
        // Clears subscriptions still pending so an older response cannot arrive after this one.
        this.disposables.a();
        h.b.g0.c_2 subscribe = createRetryFunction().compose(this.lifecycleProvider.A0()).observeOn(retryMobileData()).doOnError(new h.b.i0.g_2<Throwable>() {

            public final void a(Throwable error) {
                ExaminationsPresenter.this.handleExaminationsFailure(false);
            }
        }).subscribe(new h.b.i0.g_2<ExaminationResultData>() {

            public final void a(ExaminationResultData examinationResultData) {
                ExaminationsPresenter.this.showExaminationsList(examinationResultData);
            }
        }, GetErrorLogger.INSTANCE);
        h.b.o0.a.a(subscribe, this.disposables);
    }

    public final void downloadExaminations2() {
        // The page is reset when the subscription starts, so each full reload begins from the
        // first page.
        this.disposables.a();
        h.b.g0.c_2 subscribe = downloadExaminations().compose(this.lifecycleProvider.A0()).observeOn(retryMobileData()).doOnSubscribe(new h.b.i0.g_2<h.b.g0.c_2>() {

            public final void a(h.b.g0.c_2 disposable) {
                ExaminationsPresenter.this.observeAllowance().resetPage();
                ((ExaminationsView) ExaminationsPresenter.this.dismissDialog()).showLoading();
                ((ExaminationsView) ExaminationsPresenter.this.dismissDialog()).hideLoading();
            }
        }).doOnError(new h.b.i0.g_2<Throwable>() {

            public final void a(Throwable error) {
                ExaminationsPresenter.this.handleExaminationsFailure(true);
            }
        }).subscribe(new h.b.i0.g_2<ExaminationResultData>() {

            public final void a(ExaminationResultData examinationResultData) {
                ExaminationsPresenter.this.handleExaminations(examinationResultData);
            }
        }, DownloadErrorLogger.INSTANCE);
        h.b.o0.a.a(subscribe, this.disposables);
    }

    public final void dispose() {
        this.disposables.dispose();
    }

    public final void setInitState() {
        this.infoPanelViewModel.getState().set(LoadStatus.INIT);
    }

    protected q<ExaminationResultData> getRetryExaminations() {
        return downloadExaminations();
    }

    public final void retryDownloadExaminations() {
        this.disposables.a();
        h.b.g0.c_2 subscribe = getRetryExaminations().compose(this.lifecycleProvider.A0()).observeOn(retryMobileData()).doOnError(new h.b.i0.g_2<Throwable>() {

            public final void a(Throwable error) {
                ExaminationsPresenter.this.handleExaminationsFailure(false);
            }
        }).subscribe(new h.b.i0.g_2<ExaminationResultData>() {

            public final void a(ExaminationResultData examinationResultData) {
                ExaminationsPresenter.this.handleExaminations(examinationResultData);
            }
        }, RetryErrorLogger.INSTANCE);
        h.b.o0.a.a(subscribe, this.disposables);
    }

    @Override // eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter
    protected y retryMobileData() {
        return this.mainThreadScheduler;
    }

    private final void showExaminationsList(ExaminationResultData examinationResultData) {
        ((ExaminationsView) dismissDialog()).updateExaminations(examinationResultData);
    }

    @Override // eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter
    public void setView(T view) {
        super.setView(view);
    }

    /**
     * Marks the panel FAIL and shows the empty state; only the first-page load passes true.
     */
    private final void handleExaminationsFailure(boolean showNoExaminationsIfEmpty) {
        this.infoPanelViewModel.getState().set(LoadStatus.FAIL);
        ((ExaminationsView) dismissDialog()).showEmptyState();
        // The empty check here runs on an empty list, so it is always true and the flag alone
        // decides whether "no examinations" is shown.
        if (isExaminationEmpty$default(this, null, 1, null) && showNoExaminationsIfEmpty) {
            ((ExaminationsView) dismissDialog()).showNoExaminations();
        }
    }

    private final void handleExaminations(ExaminationResultData examinationResultData) {
        // An empty page shows the no-examinations state rather than appending nothing.
        if (isExaminationEmpty(examinationResultData.getContent())) {
            ((ExaminationsView) dismissDialog()).showNoExaminations();
        } else {
            ((ExaminationsView) dismissDialog()).addExaminations(examinationResultData);
        }
    }

    // Bit 1 of mask selects the default (empty) list
    static boolean isExaminationEmpty$default(ExaminationsPresenter examinationsPresenter, List list, int mask, Object handler) {
        // A non-null handler means a super call with defaults, which is not supported and throws.
        if (handler == null) {
            if ((mask & 1) != 0) {
                list = CollectionsKt.emptyList();
            }
            return examinationsPresenter.isExaminationEmpty(list);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isExaminationEmpty");
    }

    protected boolean isExaminationEmpty(List<Examination> list) {
        return list.isEmpty();
    }

    /**
     * Returns null without opening anything when the examination has no result link.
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
