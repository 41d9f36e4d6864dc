/*
 * Matrix selection step of the examination. The activity implements SelectMatrixView for an
 * injected SelectMatrixPresenter and turns the presenter's requests into overlays, tutorials,
 * summary screens and dialogs. Most work goes to injected controllers. The matrix verifier runs
 * verification and reports pauses, the selection and change summary controllers show foil and
 * dirt-level results as Observable<Boolean> streams, and the overlay animation controller shows
 * views. onCreate injects first, then gives the verifier its view attacher and attaches this view
 * before the base set-up. The flow and tutorial presenters save their state to, and restore it
 * from, the same Bundle.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.StackedButtonsDialogView;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.TutorialCompletionListener;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.OverlayViewAnimationController;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier.MatrixVerifierController;
import eu.ixnerex.brasterandroid.ui.infopanel.BreastMessages;
import eu.ixnerex.brasterandroid.ui.infopanel.BreastInfoPanel;
import eu.ixnerex.brasterandroid.ui.scanning.common.ViewAttacher;
import eu.ixnerex.brasterandroid.ui.examination.flow.TouchdownBaseActivity;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

public final class SelectMatrixActivity extends TouchdownBaseActivity implements SelectMatrixView {
    /**
     * Every field below is filled by injection in onCreate, and each read checks for null and
     * throws UninitializedPropertyAccessException naming the field.
     */
    public SelectMatrixPresenter presenter;
    public DirtLevelScreens matrixSelectionSummaryController;
    public MatrixChangeScreens matrixChangeSummaryController;
    public TutorialPresenter tutorialViewController;
    public SelectMatrixTutorialPresenter tutorialViewPresenter;
    public InteractiveViewPresenter overlayViewController;
    public OverlayViewAnimationController overlayViewAnimationController;
    public MatrixVerifierController matrixVerification;
    /**
     * Message the base class shows when the connection drops during this step;
     * getConnectionLostMessageRes returns it unchanged.
     */
    private int connectionLostMessageRes = R.string.connection_lost_matrix_selection_reconnect_content;

    /**
     * Static accessor through which HideImageViewReference calls hideExaminationImage.
     */
    public static final void access$hideImageView(SelectMatrixActivity activity) {
        activity.hideExaminationImage();
    }

    /**
     * Gives the verifier a ViewAttacher whose Completable shows a view and then resets the info
     * panel views. It needs matrixVerification to be injected, which is why onCreate calls it
     * after injection.
     */
    private final void setupMatrixVerification() {
        ViewAttacher viewAttacher = new ViewAttacher() {
            @Override
            public Completable attachView(View view, boolean flag) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // Nothing happens until subscription. Once the show completes, resetViews runs,
                // and ignoreElements drops its items, so the result completes when the reset
                // stream does.
                Completable completable = Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public final void subscribe(CompletableEmitter subscriber) {
                        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
                        Timber.d(subscriber.getClass().getName() + " requested to attach view");
                        // A view that is already shown full screen completes at once. Otherwise
                        // the animation controller shows it, passing flag through, and completes
                        // the emitter through CompleteEmitterReference when it invokes that
                        // callback.
                        if (SelectMatrixActivity.this.getOverlayViewAnimationController().isFullScreenView(view)) {
                            subscriber.onComplete();
                        } else {
                            SelectMatrixActivity.this.getOverlayViewAnimationController().showView(view, new CompleteEmitterReference(subscriber), flag);
                        }
                    }
                }).andThen(SelectMatrixActivity.this.getInfoPanelController().resetViews()).ignoreElements();
                Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { sub\u2026        .ignoreElements()");
                return completable;
            }
        };
        MatrixVerifierController matrixVerifierController = matrixVerification;
        if (matrixVerifierController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixVerification");
            throw null;
        }
        matrixVerifierController.setViewAttacher(viewAttacher);
    }

    @Override
    public Completable prepareMatrixSelection() {
        MatrixVerifierController matrixVerifierController = matrixVerification;
        if (matrixVerifierController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixVerification");
            throw null;
        }
        // Function reference bound to this activity; getName, getOwner and getSignature only
        // describe showMatrixSelection for reflection.
        final class ShowMatrixSelectionReference extends FunctionReference implements Function0 {
            @Override
            public final Completable invoke() {
                return ((SelectMatrixActivity) receiver).showMatrixSelection();
            }

            ShowMatrixSelectionReference(SelectMatrixActivity selectMatrixActivity) {
                super(0, selectMatrixActivity);
            }

            @Override
            public final String getName() {
                return "showMatrixSelection";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(SelectMatrixActivity.class);
            }

            @Override
            public final String getSignature() {
                return "showMatrixSelection()Lio/reactivex/Completable;";
            }
        }
        return matrixVerifierController.startVerification(new ShowMatrixSelectionReference(this));
    }

    @Override
    protected int getConnectionLostMessageRes() {
        return connectionLostMessageRes;
    }

    @Override
    public Completable verifyCorrectMatrixIsAttached(Foil expectedMatrix, boolean flag) {
        Intrinsics.checkParameterIsNotNull(expectedMatrix, "expectedMatrix");
        MatrixVerifierController matrixVerifierController = matrixVerification;
        if (matrixVerifierController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixVerification");
            throw null;
        }
        return matrixVerifierController.verifyMatrix(expectedMatrix, flag);
    }

    @Override
    public void showBreastMessages(boolean nonProfessional) {
        BreastInfoPanel infoPanelController = getInfoPanelController();
        BreastMessages rightBreastMessages;
        rightBreastMessages = new BreastMessages(nonProfessional ? R.string.step4_right_text
                : R.string.pro_step4_right_text,
                R.string.select_matrix_right_breast_scanning_areas,
                R.string.step4_preparing_for_right_breast,
                R.string.step4_apply_the_device,
                R.string.step4_press_and_hold,
                R.string.step4_release_button,
                R.string.step4_transmission_in_progress,
                R.string.step4_processing_select_matrix_data);
        BreastMessages leftBreastMessages;
        leftBreastMessages = new BreastMessages(nonProfessional ? R.string.step4_left_text
                : R.string.pro_step4_left_text,
                R.string.select_matrix_left_breast_scanning_areas,
                R.string.step4_preparing_for_left_breast,
                R.string.step4_apply_the_device,
                R.string.step4_press_and_hold,
                R.string.step4_release_button,
                R.string.step4_transmission_in_progress,
                R.string.step4_processing_select_matrix_data);
        // The order is right then left; swapping the arguments would show each breast's texts for
        // the other side.
        infoPanelController.setBreastMessages(rightBreastMessages, leftBreastMessages);
    }

    @Override
    protected void prepareOverlayViews() {
        InteractiveViewPresenter overlayController = overlayViewController;
        if (overlayController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlayViewController");
            throw null;
        }
        InteractiveViewPresenter.hideOverlayDefaults(overlayController, null, 1, null);
    }

    /**
     * Public so the anonymous ViewAttacher can reach it; it throws if called before injection.
     */
    public final OverlayViewAnimationController getOverlayViewAnimationController() {
        OverlayViewAnimationController animationController = overlayViewAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlayViewAnimationController");
            throw null;
        }
        return animationController;
    }

    /**
     * Completable.fromAction defers the title change until subscription, so calling this method
     * alone changes nothing.
     */
    public Completable showMatrixSelection() {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                SelectMatrixActivity.this.getToolbarViewModel().getTitle()
                        .set(SelectMatrixActivity.this.getString(R.string.select_matrix_title));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026rix_title))\n            }");
        return completable;
    }

    @Override
    public Observable<Boolean> isPaused() {
        Observable[] observables = new Observable[2];
        MatrixVerifierController matrixVerifierController = matrixVerification;
        if (matrixVerifierController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixVerification");
            throw null;
        }
        observables[0] = matrixVerifierController.observePaused();
        observables[1] = super.isPaused();
        return ObservableUtilsKt.mergeAll(observables);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectSelectMatrixActivity(this);
        setupMatrixVerification();
        getFlowPresenter().setView(this);
        if (bundle != null) {
            getFlowPresenter().restoreState(bundle);
        }
        super.onCreate(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        SelectMatrixTutorialPresenter selectMatrixTutorialPresenter = tutorialViewPresenter;
        if (selectMatrixTutorialPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialViewPresenter");
            throw null;
        }
        selectMatrixTutorialPresenter.restoreState(savedInstanceState);
        getFlowPresenter().restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        getFlowPresenter().saveState(outState);
        SelectMatrixTutorialPresenter selectMatrixTutorialPresenter = tutorialViewPresenter;
        if (selectMatrixTutorialPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialViewPresenter");
            throw null;
        }
        selectMatrixTutorialPresenter.saveState(outState);
    }

    @Override
    public void clearOverlay() {
        TutorialPresenter tutorialController = tutorialViewController;
        if (tutorialController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialViewController");
            throw null;
        }
        SelectMatrixTutorialPresenter tutorialPresenter = tutorialViewPresenter;
        if (tutorialPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialViewPresenter");
            throw null;
        }
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        tutorialController.showTutorial(tutorialPresenter, ResourcesKt.isRTL(resources));
        getToolbarViewModel().getTitle().set(getString(R.string.select_matrix_title));
        SelectMatrixTutorialPresenter selectMatrixTutorialPresenter = tutorialViewPresenter;
        if (selectMatrixTutorialPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialViewPresenter");
            throw null;
        }
        selectMatrixTutorialPresenter.setCompletionListener(new TutorialCompletionListener() {
            @Override
            public void onCompleted() {
                SelectMatrixActivity.this.getFlowPresenter().inferCurrentStep();
            }
        });
    }

    @Override
    public BaseMobileDataPresenter createPresenter() {
        return getFlowPresenter();
    }

    @Override
    public void showStackedButtonDialog(DialogDefinition stackedButtonDialogDefinition) {
        Intrinsics.checkParameterIsNotNull(stackedButtonDialogDefinition, "stackedButtonDialogDefinition");
        new StackedButtonsDialogView(this, stackedButtonDialogDefinition).attach(ActivityUtils.topLevelContainer(this));
    }

    @Override
    public Observable<Boolean> checkFoilPair(Foil fromMatrix, Foil toMatrix, boolean flag) {
        Intrinsics.checkParameterIsNotNull(fromMatrix, "fromMatrix");
        Intrinsics.checkParameterIsNotNull(toMatrix, "toMatrix");
        MatrixChangeScreens changeSummaryController = matrixChangeSummaryController;
        if (changeSummaryController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixChangeSummaryController");
            throw null;
        }
        return changeSummaryController.showChange(fromMatrix, toMatrix, flag);
    }

    @Override
    protected SelectMatrixPresenter getFlowPresenter() {
        SelectMatrixPresenter selectMatrixPresenter = presenter;
        if (selectMatrixPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return selectMatrixPresenter;
    }

    @Override
    public Observable<Boolean> checkFoilPairAttached(Foil fromMatrix, Foil toMatrix, boolean flag) {
        Intrinsics.checkParameterIsNotNull(fromMatrix, "fromMatrix");
        Intrinsics.checkParameterIsNotNull(toMatrix, "toMatrix");
        MatrixChangeScreens changeSummaryController = matrixChangeSummaryController;
        if (changeSummaryController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixChangeSummaryController");
            throw null;
        }
        return changeSummaryController.showChangeBeforeSummary(fromMatrix, toMatrix, flag);
    }

    @Override
    public Observable<Boolean> checkFoil(Foil determinedMatrix, boolean flag) {
        Intrinsics.checkParameterIsNotNull(determinedMatrix, "determinedMatrix");
        DirtLevelScreens selectionSummaryController = matrixSelectionSummaryController;
        if (selectionSummaryController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixSelectionSummaryController");
            throw null;
        }
        // Reference bound to this activity; invoking it hides the examination image through the
        // static accessor, and its name and signature are reflection metadata only.
        final class HideImageViewReference extends FunctionReference implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                SelectMatrixActivity.access$hideImageView((SelectMatrixActivity) receiver);
            }

            HideImageViewReference(SelectMatrixActivity selectMatrixActivity) {
                super(0, selectMatrixActivity);
            }

            @Override
            public final String getName() {
                return "hideImageView";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(SelectMatrixActivity.class);
            }

            @Override
            public final String getSignature() {
                return "hideImageView()V";
            }
        }
        // bindUntilEvent(STOP) ends the stream when the activity stops, and observeOn delivers the
        // emissions on the main thread for view work.
        Observable observable = selectionSummaryController.showSuccess(determinedMatrix, new HideImageViewReference(this), flag).compose(bindUntilEvent(ActivityEvent.STOP)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "matrixSelectionSummaryCo\u2026dSchedulers.mainThread())");
        return observable;
    }

    @Override
    public Observable<Boolean> checkDirtLevel(DirtLevel dirtLevel, boolean flag) {
        Intrinsics.checkParameterIsNotNull(dirtLevel, "dirtLevel");
        DirtLevelScreens selectionSummaryController = matrixSelectionSummaryController;
        if (selectionSummaryController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matrixSelectionSummaryController");
            throw null;
        }
        Observable observable = selectionSummaryController.showDirtLevelSummary(dirtLevel, flag).compose(bindUntilEvent(ActivityEvent.STOP)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "matrixSelectionSummaryCo\u2026dSchedulers.mainThread())");
        return observable;
    }
}
