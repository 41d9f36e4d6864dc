/*
 * Base screen for touchdown examination steps: it inflates the examination layout, sets up a
 * close-only toolbar and forwards lifecycle events to the flow presenter. Several view methods
 * return Observable<Boolean> and combine the info panel, video overlay and thermogram controllers;
 * hideAll covers the screen with a spinner and viewHider, and isReleased fades that cover away.
 * canRecover maps an ErrorCode to a dialog whose continuing button emits true and completes, while
 * abort buttons call abortExamination instead. Before a new dialog is attached, the current one
 * and the presenter's warning queue are cleared. Subclasses supply the connection-lost message and
 * may fill in prepareOverlayViews.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.DeviceConnectedBaseBinding;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.ui.base.DialogActivity;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.ActionDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;
import eu.ixnerex.brasterandroid.ui.infopanel.BreastInfoPanel;
import eu.ixnerex.brasterandroid.ui.messages.progress.BreastVideoOverlay;
import eu.ixnerex.brasterandroid.ui.thermogram.ThermogramController;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.a.protocol.ImageFrame;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

abstract public class TouchdownBaseActivity<T extends BaseExaminationPresenter<?, ?, ?>>
        extends DialogActivity<T> implements MessagesView
{
    /**
     * Assigned in onCreate; the view helpers that read it, such as isReleased, hideAll and
     * setupToolbar, work only after onCreate has run.
     */
    protected DeviceConnectedBaseBinding binding;

    @Inject protected DialogFactory dialogFactory;
    /**
     * The three controllers that hideAll, requestSync and showWarning(step) drive together.
     */
    @Inject public BreastInfoPanel infoPanelController;
    @Inject public BreastVideoOverlay imageController;
    @Inject public ThermogramController thermogramPreviewController;

    @Inject public ToolbarViewModel toolbarViewModel;

    /**
     * Hands the injected factory to DialogActivity; every dialog built below is created through
     * this getter.
     */
    @Override
    protected DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    protected DeviceConnectedBaseBinding getBinding() {
        return binding;
    }

    public BreastInfoPanel getInfoPanelController() {
        return infoPanelController;
    }

    public ThermogramController getThermogramPreviewController() {
        return thermogramPreviewController;
    }

    public ToolbarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    protected void hideExaminationImage() {
        ViewUtils.hide(binding.examinationImage);
    }

    @Override
    public void hideMessages() {
        // Only updates the info panel; the fade-out of the cover view is done separately by
        // isReleased.
        infoPanelController.markReleased();
    }

    @Override
    public Observable<Boolean> isReleased() {
        // Mask 1 keeps the default value of the optional fade argument
        return ViewUtils.fadeOut(binding.viewHider, android.view.View.GONE)
                .doOnNext(ignore -> binding.progress.stopSpinning());
    }

    @Override
    public void showTokenSync() {
        // Both the shown dialog and the queued warnings go first, so the token-sync dialog stands
        // alone.
        dismissDialogs();

        ActionDefinition dialogDef = buildTokenSyncDialog();

        DialogView dialogView = getDialogFactory().createActionDialog(dialogDef);
        dialogView.attach(ActivityUtils.topLevelContainer(this));

        // The dialog's only action aborts the examination through the presenter.
        showWarning(dialogView);
    }

    @Override
    public void showError(ErrorCode cause) {
        // Clears the current and queued dialogs, as showTokenSync does, before showing the sync
        // error.
        dismissDialogs();

        DialogDefinition dialogDef = buildSyncErrorDialog(cause);

        DialogView dialogView = getDialogFactory().createDialog(dialogDef);
        dialogView.attach(ActivityUtils.topLevelContainer(this));

        showWarning(dialogView);
    }

    /** The device is back (after the token synchronization too): the dialog shown meanwhile goes. */
    @Override
    public void showReconnect(boolean usb) {
        // Unlike dismissDialogs, this leaves the presenter's warning queue untouched; only the
        // dialog currently shown is removed.
        super.showReconnect(usb);
        dismissDialog();
    }

    @Override
    public Observable<Boolean> isPaused() {
        // Dialogs are dismissed only when hideAll emits, so they stay visible while the
        // controllers reset.
        return hideAll()
                .doOnNext(ignore -> dismissDialogs());
    }

    @Override
    public Observable<Boolean> isFinished() {
        // Same reset as isPaused, but any dialog on screen is kept.
        return hideAll();
    }

    /**
     * Removes the visible dialog, then empties the presenter's pending warnings so none of them
     * reappears afterwards.
     */
    private void dismissDialogs() {
        dismissDialog();
        clearDialogQueue();
    }

    private void clearDialogQueue() {
        // Mask 1 keeps the default value of the optional list argument
        BaseExaminationPresenter.dismissAllWarnings$default(getFlowPresenter(), null, 1, null);
    }

    /**
     * Nothing runs until subscription: fromCallable starts the spinner and shows viewHider at that
     * moment, and zipAll combines it with the reset or hide of the three controllers.
     */
    private Observable<Boolean> hideAll() {
        return ObservableUtilsKt.zipAll(
                Observable
                        .fromCallable(() -> {
                            binding.progress.spin();
                            ViewUtils.show(binding.viewHider);
                            return Unit.INSTANCE;
                        }),
                infoPanelController.resetViews(),
                imageController.reset(),
                thermogramPreviewController.hide()
        );
    }

    /**
     * Binds the toolbar view model, sets the examination title and close-only mode, and routes the
     * right button to the presenter's onCloseClicked.
     */
    private void setupToolbar() {
        binding.navigationToolbarLayout.setViewModel(toolbarViewModel);
        toolbarViewModel.getTitle().set(getString(R.string.dashboard_examination));
        toolbarViewModel.getNavigationMode().set(NavigationMode.ONLY_CLOSE);
        binding.navigationToolbarLayout.rightButton.setOnClickListener(v ->
                getFlowPresenter().onCloseClicked()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set right after super, because setupToolbar and bindViews below both read
        // it.
        super.onCreate(savedInstanceState);

        binding = (DeviceConnectedBaseBinding)
                DataBindingUtil.setContentView(this, R.layout.activity_examination);

        setupToolbar();
        // Runs in onCreate, which Android calls before onStart, so the presenter's subjects exist
        // before subscribeToDeviceStates.
        getFlowPresenter().initSubjects();

        // The overlay controller gets the image, touchdown area and hider layer views from the
        // fresh binding.
        imageController.bindViews(
                binding.examinationImage,
                binding.touchdownAreaImage,
                binding.videoHiderLayer);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Each lifecycle callback runs super first and then notifies the presenter.
        getFlowPresenter().onPauseController();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getFlowPresenter().onResumeController();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Device state subscription restarts every time the activity becomes visible again.
        getFlowPresenter().subscribeToDeviceStates();
    }

    @Override
    public Observable<Boolean> requestSync(TouchdownProgress touchdownProgress, ExaminationProcessStep step, boolean showPreview) {
        // If the panel reports the touchdown-complete view as visible, true is emitted at once and
        // neither the progress nor the preview is shown. Otherwise the progress display and the
        // optional preview frame are combined through zipAll.
        return infoPanelController.isTouchdownCompleteVisible()
                .flatMap(it -> {
                    if (it) {
                        return Observable.just(true);
                    }
                    return ObservableUtilsKt.zipAll(
                            getInfoPanelController().showTouchdownProgress(touchdownProgress, step),
                            previewFrame(touchdownProgress.getImage(), showPreview));
                });
    }

    private Observable<Boolean> previewFrame(ImageFrame frame, boolean show) {
        // Deferred so the show flag is checked at subscription; with show false it emits true
        // immediately, giving zipAll a value without touching the thermogram preview.
        return Observable.defer(() -> {
            if (show) {
                return getThermogramPreviewController().showFrame(frame);
            }
            return Observable.just(true);
        });
    }

    @Override
    public Observable<Boolean> canRecover(ErrorCode cause) {

        // Each subscription runs this block again, so every subscriber gets its own dialog and its
        // own callback Ref. The observable emits true and completes only through the continuing
        // buttons; the abort buttons never reach the observer.
        return Observable.unsafeCreate(observer -> {

            // Replaced by a no-op on dispose so a late button click emits nothing
            Ref.ObjectRef<Function0<Unit>> callbackRef = new Ref.ObjectRef<>();
            callbackRef.element = new EmitCompletion(observer);
            // Reads callbackRef.element at click time rather than capturing EmitCompletion, so a
            // swap made on disposal reaches dialogs that are already built.
            Function0<Unit> callback = () -> callbackRef.element.invoke();

            // Any earlier dialog and queued warnings are cleared so the recovery dialog is the
            // only one shown.
            dismissDialogs();

            DialogDefinition dialogDef;
            // A null cause throws NullPointerException here, since Java switches on enums cannot
            // take null. Causes without their own case, such as GRIP_RELEASED, fall to
            // failureDialog, which picks the texts.
            switch(cause) {
                case CONNECTION_LOST:
                    dialogDef = connectionLostDialog(cause, callback);
                    break;

                case FIRST_FRAME_TOO_HOT:
                    dialogDef = instructionDialog(callback);
                    break;

                case TOKEN_SYNC_REQUIRED:
                    dialogDef = noTokenDialog(cause, callback);
                    break;

                case TOKEN_NOT_VALID:
                    dialogDef = noTokenAvailableDialog(cause, callback);
                    break;

                default:
                    dialogDef = failureDialog(cause, callback);
                    break;
            }

            DialogView errorDialog = getDialogFactory().createDialog(dialogDef);
            errorDialog.attach(ActivityUtils.topLevelContainer(this));
            showWarning(errorDialog);

            // Disposing only silences the callback through DisposeAction; the attached dialog
            // stays on screen.
            observer.onSubscribe(Disposables.fromAction(new DisposeAction(callbackRef)));
        });
    }

    /**
     * Builds the generic failure dialog: the primary button completes canRecover with true, and
     * the second button aborts the examination.
     */
    private DialogDefinition failureDialog(ErrorCode cause, Function0<Unit> callback) {

        int headerRes;
        // Header and content are chosen by two parallel switches with the same cases; a new cause
        // must be added to both or its texts will mismatch. Example: NOT_ENOUGH_IMAGES gets both
        // fail_download_images texts, while any unlisted cause gets the
        // touchdown_preconditions_failure pair.
        switch (cause) {
            case GRIP_PRESSED:
                headerRes = R.string.grip_pressed_too_soon_header;
                break;

            case GRIP_RELEASED:
                headerRes = R.string.fail_pressure_short_header;
                break;

            case NOT_ENOUGH_IMAGES:
                headerRes = R.string.fail_download_images_header;
                break;

            default:
                headerRes = R.string.touchdown_preconditions_failure_title;
        }

        int contentRes;
        switch (cause) {
            case GRIP_PRESSED:
                contentRes = R.string.grip_pressed_too_soon_content;
                break;

            case GRIP_RELEASED:
                contentRes = R.string.fail_pressure_short_content;
                break;

            case NOT_ENOUGH_IMAGES:
                contentRes = R.string.fail_download_images_content;
                break;

            default:
                contentRes = R.string.touchdown_preconditions_failure_content;
        }

        // The trailing mask selects which arguments take their default values
        return new DialogDefinition(
                headerRes,
                contentRes,
                null,
                null,
                null,
                null,
                R.string.fail_presure_button,
                new PressureRetryCallback(callback),
                false,
                null,
                null,
                false,
                R.string.cancel_examination_yes_button,
                () -> {
                    // Aborting never invokes the callback, so the canRecover observable neither
                    // emits nor completes on this path.
                    getFlowPresenter().abortExamination();
                    return Unit.INSTANCE;
                },
                false,
                null,
                false,
                false,
                true,
                cause,
                249660,
                null
        );
    }

    private Observable<Boolean> showStepAndHideOverlays(ExaminationProcessStep step) {
        // Deferred so the log line, the prepareOverlayViews hook and the fade-out run at
        // subscription, in that order; it emits whatever isReleased emits.
        return Observable.defer(() -> {
            Timber.w("Showing " + step + " and hide overlay views.");
            prepareOverlayViews();
            return isReleased();
        });
    }

    @Override
    public Observable<Boolean> showWarning(ExaminationProcessStep step) {

        // Despite its name, this local only shows the step on all three controllers, combined
        // through zipAll.
        Observable<Boolean> hideAll = ObservableUtilsKt.zipAll(
                infoPanelController.showStep(step),
                imageController.showStep(step),
                thermogramPreviewController.showStep(step)
        );

        // mergeWith subscribes both sources together, so showing the step and fading the cover
        // overlap. lastElement keeps only the final value from either source, and switchIfEmpty
        // makes sure exactly one value, true, comes out even if both complete without emitting.
        return hideAll
                .mergeWith(showStepAndHideOverlays(step))
                .lastElement()
                .switchIfEmpty(Single.just(true))
                .toObservable();
    }

    /**
     * A hook for subclasses, empty here, called just before the cover fades out in
     * showWarning(step).
     */
    protected void prepareOverlayViews() {
    }

    /**
     * Dialog for TOKEN_SYNC_REQUIRED: the synchronization button only completes canRecover with
     * true and does not start a sync itself, leaving that to the subscriber; the other button
     * aborts.
     */
    private DialogDefinition noTokenDialog(ErrorCode code, Function0<Unit> callback) {

        return new DialogDefinition(
                R.string.no_token_available_error_header,
                R.string.no_token_available_error_content,
                null,
                null,
                null,
                null,
                R.string.no_token_synchronizaton_button,
                new NoTokenSyncCallback(callback),
                false,
                null,
                null,
                false,
                R.string.examination_error_abort_button,
                () -> {
                    getFlowPresenter().abortExamination();
                    return Unit.INSTANCE;
                },
                false,
                null,
                false,
                false,
                true,
                code,
                249660,
                null);
    }

    /**
     * Dialog for TOKEN_NOT_VALID: the header and content texts are the same as in noTokenDialog,
     * but the primary button is a try-again that completes canRecover with true.
     */
    private DialogDefinition noTokenAvailableDialog(ErrorCode code, Function0<Unit> callback) {

        return new DialogDefinition(
                R.string.no_token_available_error_header,
                R.string.no_token_available_error_content,
                null,
                null,
                null,
                null,
                R.string.try_again_button,
                new NoTokenRetryCallback(callback),
                false,
                null,
                null,
                false,
                R.string.examination_error_abort_button,
                () -> {
                    getFlowPresenter().abortExamination();
                    return Unit.INSTANCE;
                },
                false,
                null,
                false,
                false,
                true,
                code,
                249660,
                null);
    }

    /**
     * Dialog for CONNECTION_LOST: its body text comes from the subclass, and the reconnect button
     * completes canRecover with true.
     */
    private DialogDefinition connectionLostDialog(ErrorCode code, Function0<Unit> callback) {

        return new DialogDefinition(
                R.string.connection_lost_title,
                getConnectionLostMessageRes(),
                null,
                null,
                null,
                null,
                R.string.connection_lost_reconnect_button,
                new ConnectionLostCallback(callback),
                false,
                null,
                null,
                false,
                R.string.connection_lost_cancel_button,
                () -> {
                    getFlowPresenter().abortExamination();
                    return Unit.INSTANCE;
                },
                false,
                null,
                false,
                false,
                true,
                code,
                249660,
                null);
    }

    /**
     * Dialog for FIRST_FRAME_TOO_HOT, the only one here whose two buttons both complete
     * canRecover; unlike the others, it passes no ErrorCode.
     */
    private DialogDefinition instructionDialog(Function0<Unit> callback) {

        return new DialogDefinition(
                R.string.application_instruction_header,
                R.string.application_instruction_content,
                null,
                R.string.application_instruction_subheader,
                R.string.application_instruction_subcontent,
                null,
                R.string.fail_presure_button,
                new InstructionCallback(callback),
                false,
                null,
                null,
                false,
                R.string.success_continue,
                () -> {
                    // The presenter learns of the acceptance before the observable emits true, so
                    // subscribers that react to that value see the presenter already updated.
                    getFlowPresenter().onInstructionAccepted();
                    callback.invoke();
                    return Unit.INSTANCE;
                },
                false,
                null,
                false,
                false,
                true,
                null,
                773924,
                null);
    }

    /**
     * Not tied to any observable: its buttons act directly on the presenter, either restarting
     * device synchronization or aborting.
     */
    private DialogDefinition buildSyncErrorDialog(ErrorCode errorCode) {

        return new DialogDefinition(
                R.string.token_synchronization_error_title,
                R.string.token_synchronization_error_content,
                null,
                null,
                null,
                null,
                R.string.try_again_button,
                () -> {
                    getFlowPresenter().startDeviceSynchronization();
                    return Unit.INSTANCE;
                },
                false,
                null,
                null,
                false,
                R.string.examination_error_abort_button,
                () -> {
                    getFlowPresenter().abortExamination();
                    return Unit.INSTANCE;
                },
                false,
                null,
                false,
                false,
                true,
                errorCode,
                249660,
                null);
    }

    /**
     * Action dialog with a title and a single abort action.
     */
    private ActionDefinition buildTokenSyncDialog() {

        return new ActionDefinition(
                R.string.token_synchronization_title,
                R.string.examination_error_abort_button,
                () -> {
                    getFlowPresenter().abortExamination();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * String resource for the connection-lost body, read each time connectionLostDialog builds its
     * definition.
     */
    abstract protected int getConnectionLostMessageRes();


}
