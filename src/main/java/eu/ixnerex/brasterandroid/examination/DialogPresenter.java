/*
 * Shows examination dialogs on top of an activity and keeps a reference to the one on screen.
 * showDialog maps an ExaminationError to a DialogDefinition, has the factory build a view and
 * attaches it to the activity's top-level container. showObservableDialog does the same for the
 * Bluetooth and unfinished-examination prompts, and also returns an Observable that delivers the
 * button choice through a shared result reference. Button callbacks are inner lambdas.
 * Cancel-style ones run the caller's dismissAction and clear the active dialog, and navigation
 * ones call the navigator or link launcher. The active-dialog field is the shared state: each show
 * method writes it, and dismissDialog or a cancel callback clears it.
 */
package eu.ixnerex.brasterandroid.examination;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.ui.dashboard.LinkLauncher;
import eu.ixnerex.brasterandroid.ui.dialog.Dialog;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;
import eu.ixnerex.brasterandroid.ui.examination.navigation.ExaminationNavigator;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.core.ErrorCode;
import io.reactivex.Observable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DialogPresenter {
    /**
     * Holds the dialog attached by the latest show call. It is null before any call, after
     * dismissDialog, and after a cancel or dismiss callback has run.
     */
    private Dialog activeDialog;
    private final DialogFactory dialogFactory;
    private final LinkLauncher webpagePresenter;
    private final ExaminationNavigator navigator;

    /**
     * All three collaborators are required. The Kotlin intrinsics throw on a null argument before
     * any field is assigned.
     */
    public DialogPresenter(DialogFactory dialogFactory,
                           LinkLauncher webpagePresenter,
                           ExaminationNavigator navigator) {
        Intrinsics.checkParameterIsNotNull(dialogFactory, "dialogFactory");
        Intrinsics.checkParameterIsNotNull(webpagePresenter, "webpagePresenter");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.dialogFactory = dialogFactory;
        this.webpagePresenter = webpagePresenter;
        this.navigator = navigator;
    }

    /**
     * Returns null when no dialog has been shown or the last one has been cleared.
     */
    public final Dialog getActiveDialog() {
        return this.activeDialog;
    }

    /**
     * The dismissAction is not called here. It is wrapped into the model's cancel callback and
     * runs only when the dialog invokes that callback.
     */
    public final void showDialog(Activity activity, ExaminationError dialogType, Function0<Unit> dismissAction) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(dialogType, "dialogType");
        Intrinsics.checkParameterIsNotNull(dismissAction, "dismissAction");
        DialogView dialog = this.dialogFactory.createDialog(this.buildDialogModel((Context)activity, dialogType, dismissAction));
        // The view is attached before it is recorded, so if attach throws, the previous
        // active-dialog reference stays as it was.
        dialog.attach(ActivityUtils.topLevelContainer(activity));
        this.activeDialog = dialog;
    }

    /**
     * The dialog is attached immediately. The choice arrives only through the returned Observable,
     * which delivers nothing to anyone until it is subscribed.
     */
    public final Observable<Boolean> showObservableDialog(Activity activity, RestoreMode observableDialogType, Function0<Unit> dismissAction) {
        Observable<Boolean> observable;
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(observableDialogType, "observableDialogType");
        Intrinsics.checkParameterIsNotNull(dismissAction, "dismissAction");
        switch (observableDialogType) {
        case RESTORE_EXAMINATION:
            observable = this.createUnfinishedExaminationDialog(activity, dismissAction);
            break;
        case BLUETOOTH:
            observable = this.createBluetoothDialog(activity, dismissAction);
            break;
        default:
            // Reached only for a RestoreMode constant that this switch does not name.
            throw new NoWhenBranchMatchedException();
        }
        return observable;
    }

    /**
     * Picks one builder per ExaminationError. Only the battery, disk-space and profile builders
     * take the Context: the first two format text with it, and the profile builder hands it to a
     * button action.
     */
    private final DialogDefinition buildDialogModel(Context context, ExaminationError dialogType, Function0<Unit> dismissAction) {
        DialogDefinition model;
        switch (dialogType) {
        case INSUFFICIENT_BATTERY:
            model = this.createBatteryDialog(context, dismissAction);
            break;
        case INSUFFICENT_SPACE:
            model = this.createDiskSpaceDialog(context, dismissAction);
            break;
        case BREAST_SIZE_MISSING:
            model = this.createProfileNotFilledDialog(context, dismissAction);
            break;
        case INSUFFICIENT_CREDITS:
            model = this.createCreditsDialog(dismissAction);
            break;
        case OFFLINE_EXAMINATION_LIMIT_EXCEEDED:
            model = this.createOfflineLimitDialog(dismissAction);
            break;
        case SELECT_IXNEREX:
            model = this.createDeviceSelectedDialog(dismissAction);
            break;
        case EXPIRED_MATRICES:
            model = this.createMatrixExpiredDialog(dismissAction);
            break;
        case GENERIC:
            model = this.createGenericErrorDialog(dismissAction);
            break;
        default:
            // Reached only for an ExaminationError constant that this switch does not name.
            throw new NoWhenBranchMatchedException();
        }

        return model;
    }

    /**
     * Single-button dialog with its content taken from a string resource. The only callback
     * supplied is the wrapped dismissAction, and it is the only builder here that passes an
     * ErrorCode, UNKNOWN_ERROR.
     */
    private final DialogDefinition createGenericErrorDialog(Function0<Unit> dismissAction) {
        return new DialogDefinition(
                R.string.generic_validation_error_title,
                R.string.generic_validation_error_content,
                null,
                null,
                null,
                null,
                R.string.generic_validation_error_cancel,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                new GenericCancelAction(dismissAction),
                true,
                false,
                true,
                ErrorCode.UNKNOWN_ERROR,
                163772,
                null);
    }

    private final DialogDefinition createBatteryDialog(Context context, Function0<Unit> dismissAction) {
        // The Settings value is read on every call, so the next dialog shows its current value.
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // The battery message is formatted with the required battery percentage. The disk-space
        // dialog below uses the required free space instead.
        String content = ResourcesKt.getFormattedString(
            resources,
            R.string.phone_battery_level_validator_screen_content,
            Settings.validation.required_battery_percentage);

        // The resource-content slot is null because the formatted string goes in the next slot
        // instead.
        return new DialogDefinition(
                R.string.phone_battery_level_validator_screen_title,
                null,
                content,
                null,
                null,
                null,
                R.string.phone_battery_level_validator_screen_cancel_button,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                new BatteryCancelAction(dismissAction),
                true,
                false,
                true,
                null,
                688058,
                null);
    }

    /**
     * Same shape as the battery dialog, except that Settings.validation.required_free_space_mb is
     * formatted into the content string in place of the battery percentage.
     */
    private final DialogDefinition createDiskSpaceDialog(Context context, Function0<Unit> dismissAction) {
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        String content = ResourcesKt.getFormattedString(
                resources,
                R.string.phone_not_enough_disk_space_validator_screen_content,
                Settings.validation.required_free_space_mb);

        return new DialogDefinition(
                R.string.phone_not_enough_disk_space_validator_screen_title,
                null,
                content,
                null,
                null,
                null,
                R.string.phone_not_enough_disk_space_validator_screen_cancel_button,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                new DiskSpaceCancelAction(dismissAction),
                true,
                false,
                true,
                null,
                688058,
                null);
    }

    /**
     * One OK-labelled button with no button action of its own. The only callback supplied is the
     * wrapped dismissAction.
     */
    private final DialogDefinition createCreditsDialog(Function0<Unit> dismissAction) {
        return new DialogDefinition(
                R.string.exhausted_credits_screen_title,
                R.string.exhausted_credits_screen_content,
                null,
                null,
                null,
                null,
                R.string.exhausted_credits_screen_ok_button,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                new CreditsCancelAction(dismissAction),
                true,
                false,
                true,
                null,
                688060,
                null);
    }

    /**
     * Two-label dialog. The first button opens the examination list through the navigator and
     * leaves the active dialog recorded, the second label has no action of its own, and the
     * wrapped dismissAction is the cancel callback.
     */
    private final DialogDefinition createOfflineLimitDialog(Function0<Unit> dismissAction) {
        return new DialogDefinition(
                R.string.offline_examination_limit_reached_title,
                R.string.offline_examination_limit_reached_content,
                null,
                null,
                null,
                null,
                R.string.show_examination_list_button,
                new OpenExaminationListAction(),
                false,
                null,
                null,
                false,
                R.string.last_examination_not_send_validator_cancel_button,
                null,
                false,
                new OfflineLimitCancelAction(dismissAction),
                true,
                false,
                true,
                null,
                683836,
                null);
    }

    /**
     * Same layout as the offline-limit dialog, except that the first button opens device
     * management.
     */
    private final DialogDefinition createDeviceSelectedDialog(Function0<Unit> dismissAction) {
        return new DialogDefinition(
                R.string.examination_preconditions_device_selected_header,
                R.string.examination_preconditions_device_selected_content,
                null,
                null,
                null,
                null,
                R.string.examination_preconditions_device_selected_go_to_list_button,
                new OpenDeviceManagementAction(),
                false,
                null,
                null,
                false,
                R.string.cancel_button,
                null,
                false,
                new DeviceSelectedCancelAction(dismissAction),
                true,
                false,
                true,
                null,
                683836,
                null);
    }

    /**
     * The Context passed to showDialog is captured by GoToMyAccountAction and used only when that
     * button's action runs.
     */
    private final DialogDefinition createProfileNotFilledDialog(Context context, Function0<Unit> dismissAction) {
        return new DialogDefinition(
                R.string.profile_not_filled_validator_screen_header,
                R.string.profile_not_filled_validator_screen_content,
                null,
                null,
                null,
                null,
                R.string.profile_not_filled_validator_screen_go_to_my_account_button,
                new GoToMyAccountAction(context),
                false,
                null,
                null,
                false,
                R.string.profile_not_filled_validator_screen_back_button,
                null,
                false,
                new ProfileNotFilledCancelAction(dismissAction),
                true,
                false,
                true,
                null,
                683836,
                null);
    }

    /**
     * Same shape as the credits dialog: one OK-labelled button, with the wrapped dismissAction as
     * the only callback.
     */
    private final DialogDefinition createMatrixExpiredDialog(Function0<Unit> dismissAction) {
        return new DialogDefinition(
                R.string.matrix_expired_title,
                R.string.matrix_expired_content,
                null,
                null,
                null,
                null,
                R.string.matrix_expired_button_ok,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                new MatrixExpiredCancelAction(dismissAction),
                true,
                false,
                true,
                null,
                688060,
                null);
    }

    /**
     * Builds and attaches the Bluetooth prompt at once and returns a lazy Observable. Confirm
     * emits true and cancel emits false. Dismiss runs dismissAction, clears the active dialog and
     * then emits false. Example: subscribe, then press cancel, and the observer gets false
     * followed by completion.
     */
    private final Observable<Boolean> createBluetoothDialog(Activity activity, Function0<Unit> dismissAction) {
        // Holds the current result callback; replaced once an observer subscribes.
        final Ref.ObjectRef resultRef = new Ref.ObjectRef();
        // Without this start value, the element would be null and a click before subscription
        // would fail on the cast and invoke. Instead, the click is simply dropped.
        resultRef.element = BluetoothNoOpCallback.INSTANCE;

        final DialogDefinition model = new DialogDefinition(
                R.string.bluetooth_prompt_title,
                R.string.bluetooth_prompt_content,
                null,
                null,
                null,
                null,
                R.string.precondition_survey_ok_button_title,
                new BluetoothConfirmAction(resultRef),
                false,
                null,
                null,
                false,
                R.string.generic_validation_error_cancel,
                new BluetoothCancelAction(resultRef),
                false,
                new BluetoothDismiss(resultRef, dismissAction),
                true,
                false,
                false,
                null,
                937788,
                null);

        // The dialog is shown before anyone subscribes, and subscribing later does not show it
        // again.
        DialogView dialog = this.dialogFactory.createDialog(model);
        dialog.attach(ActivityUtils.topLevelContainer(activity));
        this.activeDialog = dialog;

        // Each subscription goes through BluetoothResultObservable, which re-points resultRef at
        // that subscriber. The dialog itself is not rebuilt.
        Observable<Boolean> observable = Observable.unsafeCreate(new BluetoothResultObservable<Boolean>(resultRef));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.unsafeCreate<\u2026 action = {} })\n        }");
        return observable;
    }

    /**
     * Same pattern as the Bluetooth prompt, with resume emitting true and delete emitting false.
     * Its dismiss callback only runs dismissAction and clears the active dialog, so a subscriber
     * receives neither a value nor completion when the dialog is dismissed.
     */
    private final Observable<Boolean> createUnfinishedExaminationDialog(Activity activity, Function0<Unit> dismissAction) {
        final Ref.ObjectRef resultRef = new Ref.ObjectRef();
        // No-op start value, so a click before subscription is dropped instead of failing on a
        // null callback.
        resultRef.element = UnfinishedNoOpCallbackHolder.INSTANCE;

        final DialogDefinition model = new DialogDefinition(
                R.string.unfinished_examination_header,
                R.string.unfinished_examination_content,
                null,
                null,
                null,
                null,
                R.string.unfinished_examination_resume_button,
                new UnfinishedResumeAction(resultRef),
                false,
                null,
                null,
                false,
                R.string.unfinished_examination_delete_button,
                new UnfinishedDeleteAction(resultRef),
                false,
                new UnfinishedDismiss(dismissAction),
                false,
                false,
                false,
                null,
                937788,
                null);

        DialogView dialog = this.dialogFactory.createDialog(model);
        dialog.attach(ActivityUtils.topLevelContainer(activity));
        this.activeDialog = dialog;

        // Subscribing replaces the start value with a forwarder to the observer, and disposing
        // swaps in a different no-op.
        Observable<Boolean> observable = Observable.unsafeCreate(new UnfinishedResultObservable<Boolean>(resultRef));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.unsafeCreate<\u2026 action = {} })\n        }");
        return observable;
    }

    /**
     * The action runs before the field is cleared, so code inside it still sees the dialog through
     * getActiveDialog. If the action throws, the field stays set. The view's dismiss is not called
     * here.
     */
    private final void clearAndInvokeAction(Function0<Unit> action) {
        action.invoke();
        this.activeDialog = null;
    }

    /**
     * With no active dialog, this only sets the field to null again. Otherwise the view is
     * dismissed first.
     */
    public final void dismissDialog() {
        Dialog dialog = this.activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.activeDialog = null;
    }

    /**
     * The inner action classes reach the private method and fields through these static bridges.
     */
    public static final void clearAndInvoke(DialogPresenter presenter, Function0 dismissAction) {
        presenter.clearAndInvokeAction(dismissAction);
    }

    public static final ExaminationNavigator getNavigator(DialogPresenter presenter) {
        return presenter.navigator;
    }

    public static final LinkLauncher getWebpagePresenter(DialogPresenter presenter) {
        return presenter.webpagePresenter;
    }

    /**
     * Dismiss callback for the Bluetooth prompt. dismissAction runs and the active dialog is
     * cleared before false is emitted, so by the time a subscriber reacts, the presenter no longer
     * reports a dialog.
     */
    private final class BluetoothDismiss extends Lambda implements Function0 {
        final Ref.ObjectRef resultRef;
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
            ((Function1)resultRef.element).invoke(false);
        }

        BluetoothDismiss(Ref.ObjectRef resultRef, Function0<Unit> dismissAction) {
            super(0);
            this.resultRef = resultRef;
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Dismiss callback for the unfinished-examination prompt. It holds no resultRef, so a
     * dismissal produces no Observable value.
     */
    private final class UnfinishedDismiss extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        UnfinishedDismiss(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Cancel callback for the credits dialog. It hands clearAndInvoke a wrapper, so the caller's
     * dismissAction runs first and the active dialog is cleared afterwards.
     */
    private final class CreditsCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        CreditsCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Same body as CreditsCancelAction; used by the battery dialog.
     */
    private final class BatteryCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        BatteryCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Same body as CreditsCancelAction; used by the disk-space dialog.
     */
    private final class DiskSpaceCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        DiskSpaceCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Same body as CreditsCancelAction; used by the generic error dialog.
     */
    private final class GenericCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        GenericCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Opens the portal page through the link launcher with the captured Context. It neither
     * dismisses nor clears the active dialog.
     */
    private final class GoToMyAccountAction extends Lambda implements Function0 {
        final Context context;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            getWebpagePresenter(DialogPresenter.this).openHcpPortal(context);
        }

        GoToMyAccountAction(Context context) {
            super(0);
            this.context = context;
        }
    }

    /**
     * Same body as CreditsCancelAction; used by the expired-matrix dialog.
     */
    private final class MatrixExpiredCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        MatrixExpiredCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Same body as CreditsCancelAction; used by the profile dialog.
     */
    private final class ProfileNotFilledCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        ProfileNotFilledCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Same body as CreditsCancelAction; used by the device-selected dialog.
     */
    private final class DeviceSelectedCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        DeviceSelectedCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Navigation-only button action. The dialog stays recorded as active unless something else
     * dismisses it.
     */
    private final class OpenExaminationListAction extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            getNavigator(DialogPresenter.this).openExaminationListing();
        }

        OpenExaminationListAction() {
            super(0);
        }
    }

    /**
     * Same body as CreditsCancelAction; used by the offline-limit dialog.
     */
    private final class OfflineLimitCancelAction extends Lambda implements Function0 {
        final Function0<Unit> dismissAction;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            clearAndInvoke(DialogPresenter.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    dismissAction.invoke();
                }
            });
        }

        OfflineLimitCancelAction(Function0<Unit> dismissAction) {
            super(0);
            this.dismissAction = dismissAction;
        }
    }

    /**
     * Like OpenExaminationListAction, but it opens device management instead.
     */
    private final class OpenDeviceManagementAction extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            getNavigator(DialogPresenter.this).openDeviceManagement();
        }

        OpenDeviceManagementAction() {
            super(0);
        }
    }
}
