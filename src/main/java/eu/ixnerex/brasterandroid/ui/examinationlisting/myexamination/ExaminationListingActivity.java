/*
 * Shows the user's own examinations in a RecyclerView backed by an injected adapter and driven by
 * an injected presenter. onCreate injects dependencies, gives itself to the presenter as its view,
 * then sets up the FAB, the list and the entry transition. The presenter pushes results back
 * through the view callbacks, which forward content, next pages, clearing and unsent items to the
 * adapter. Both click listeners share the resumed flag, so only one click per resume reaches the
 * presenter.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.ExaminationListingBaseBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.decoration.StickyHeaderDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ExaminationListingActivity extends eu.ixnerex.brasterandroid.ui.examinations.ExaminationListingActivity2<MyExaminationPresenter> implements MyExaminationView {

    /**
     * Static entry point whose createIntent builds an explicit Intent for this activity.
     */
    public static final Launcher companion = new Launcher(null);

    /**
     * Assigned by ExaminationListingInjector.injectToolbar; this class never reads it.
     */
    protected DialogFactory toolbar;

    /**
     * getPresenter and createPresenter both return this field, so it must be assigned before the
     * base class calls either of them.
     */
    public MyExaminationPresenter presenter;

    public ExaminationListAdapter examinationsAdapter;

    // Set when the screen resumes; cleared on the first item click so repeated taps are ignored.
    private boolean resumed;

    /**
     * Animation resource ids; onCreate passes the enter and exit ids to overridePendingTransition.
     */
    private final int enterAnim = R.anim.slide_top;
    private final int exitAnim = R.anim.fade_out;
    private final int finishAnim = R.anim.slide_finish_top;


    @Override
    public void onExaminationResult(ExaminationResultData examinationResultData) {
        // Replaces the adapter's content with this result together with its isLast flag, whereas
        // updateExaminations appends to it.
        examinationsAdapter.setExaminations(examinationResultData.getContent(), examinationResultData.isLast());
    }


    @Override
    public int getEnterAnim() {
        return enterAnim;
    }

    @Override
    public int getExitAnim() {
        return exitAnim;
    }

    @Override
    public int getExaminationId() {
        // Returns the finish animation resource id; onBackPressed hands this value to the
        // presenter.
        return finishAnim;
    }

    @Override
    protected void bindToolbar() {
        super.bindToolbar();
        getBinding();
        getToolbarViewModel().getTitle().set(getString(R.string.examination_list_my_examinations));
        // Limits the toolbar to a close control only.
        getToolbarViewModel().getNavigationMode().set(NavigationMode.ONLY_CLOSE);
    }

    // Places the FAB just beyond the right edge of the screen.
    public final void positionFab() {
        final ExaminationListingBaseBinding binding = getBinding();
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        // Reads the width from the default display. On a display 1080 pixels wide, the FAB moves
        // 1080 pixels right of its laid-out position.
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        FloatingActionButton floatingActionButton = binding.addButton;
        floatingActionButton.setTranslationX(displaymetrics.widthPixels);
    }

    public final void setupRecyclerView() {
        // The adapter is started before the sticky header decoration is attached to the list.
        examinationsAdapter.start();
        final ExaminationListingBaseBinding binding = getBinding();
        RecyclerView recyclerView = binding.recyclerView;
        // The decoration gets the same adapter instance, so its headers come from the adapter's
        // current data.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(examinationsAdapter));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity here; the
        // presenter decides what happens next.
        getPresenter().onPositionChanged(getExaminationId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because getPresenter returns the injected field, which is null
        // until this call.
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationListingActivity(this);
        getPresenter().setView(this);
        // The presenter is injected and has its view before the base onCreate runs, so it is ready
        // if the base class uses it there.
        super.onCreate(savedInstanceState);
        positionFab();
        setupRecyclerView();
        overridePendingTransition(getEnterAnim(), getExitAnim());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms click handling, which the first item click turns off.
        resumed = true;
    }


    @Override
    public void showEmptyState() {
        // For the empty state, the adapter shows its loading state.
        examinationsAdapter.showLoading();
    }

    @Override
    public void updateExaminations(ExaminationResultData examinationResultData) {
        examinationsAdapter.appendExaminations(examinationResultData.getContent(), examinationResultData.isLast());
    }

    @Override
    public void showLoading() {
        // For loading, the adapter's items are cleared.
        examinationsAdapter.clear();
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return examinationsAdapter;
    }

    @Override
    protected MyExaminationPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected MyExaminationPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showUnsentExaminations(List<UnsentExamination> notSentExamination) {
        ExaminationListingBaseBinding binding;

        // The spinner is stopped and removed only when unsent items exist. zipAll combines the
        // header fade-out with the list fade-in, and subscribe starts them while ignoring the
        // result.
        if (!notSentExamination.isEmpty()) {
            binding = getBinding();
            binding.progressView.stopSpinning();
            CircleProgressView circleProgressView = binding.progressView;
            ViewUtils.goAway(circleProgressView);
            ObservableUtilsKt.zipAll(ViewUtils.fadeOut(binding.headerText), ViewUtils.fadeIn(binding.recyclerView)).subscribe();
        }
        // The adapter always receives the list, including when it is empty.
        examinationsAdapter.setUnsentExaminations(notSentExamination);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        examinationsAdapter.setExaminationClickListener(new Function1<Examination, Unit>() {
            public final void onClick(Examination examination) {
                // For example, two fast taps before the screen is left: the first clears the flag
                // and reaches the presenter, and the second is dropped until onResume.
                if (resumed) {
                    resumed = false;
                    getPresenter().onExaminationSelected(examination);
                }
            }

            @Override
            public Unit invoke(Examination examination) {
                // Adapts Kotlin's Function1 to onClick and returns Unit.INSTANCE, as Kotlin
                // callers expect.
                onClick(examination);
                return Unit.INSTANCE;
            }
        });
        examinationsAdapter.setUnsentClickListener(new Function1<UnsentExamination, Unit>() {
            public final void onClick(UnsentExamination examination) {
                // Shares the same flag as examination clicks, so either kind of tap blocks both
                // until the next resume.
                if (resumed) {
                    resumed = false;
                    getPresenter().sendUnsentExamination(examination);
                }
            }

            @Override
            public Unit invoke(UnsentExamination unsentExamination) {
                onClick(unsentExamination);
                return Unit.INSTANCE;
            }
        });

    }

    public static final class Launcher {

        /**
         * The private constructor keeps instantiation to this class, via the marker constructor
         * used by the static field.
         */
        private Launcher() {
            
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, ExaminationListingActivity.class);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
