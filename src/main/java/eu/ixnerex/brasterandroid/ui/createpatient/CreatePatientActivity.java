/*
 * Runs the shared create-patient screen, which subclasses finish by supplying the presenter type
 * and the dialogs for general errors. onCreate inflates the layout, binds the injected animator
 * and toolbar model, wires the toolbar and prefills the form from intent extras. onStart attaches
 * click listeners and text watchers; these live in separate classes that reach private helpers
 * through the static access methods. Every field edit triggers presenter validation, which calls
 * showFieldsValid to enable or disable the create button. The presenter then drives the result
 * through showProgress, showSuccess or resolveError, and the form stays unclickable while a
 * request or animation is in progress.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractThreeViewBinding;
import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;
import eu.ixnerex.brasterandroid.databinding.ToolbarBinding;
import eu.ixnerex.brasterandroid.model.PatientBadRequestException;
import eu.ixnerex.brasterandroid.service.LanguageNames;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.base.DialogActivity;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.createpatient.animation.CreatePatientAnimator;
import eu.ixnerex.brasterandroid.ui.dialog.DatePickerDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DatePickerDialog;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;
import eu.ixnerex.brasterandroid.ui.dialog.LanguageDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.LanguagePickerDialog;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.List;

/**
 * T is the concrete presenter, but most calls cast getFlowPresenter() to the raw
 * CreatePatientPresenter, so only its shared methods are used here.
 */
public abstract class CreatePatientActivity<T extends CreatePatientPresenter<?, ?>> extends DialogActivity<T>
        implements CreatePatientView {

    /**
     * Only exposes putPatientExtras, which writes the extras that fillFieldsFromIntent later
     * reads.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Assigned in onCreate and read by nearly every method, so none of them may run before
     * onCreate.
     */
    protected AbstractThreeViewBinding binding;

    /**
     * Set from outside through CreatePatientActivityMembersInjector; getDialogFactory throws until
     * that happens.
     */
    protected DialogFactory dialogFactory;

    /**
     * Also injected, and it must be set before onCreate, which passes it to the animator and the
     * toolbar binding.
     */
    public ToolbarViewModel toolbarViewModel;
    /**
     * Injected as well; onCreate, showProgress, showSuccess and stopLoadingAnimation all throw if
     * it is still null.
     */
    public CreatePatientAnimator animationController;

    /**
     * Used by every dialog path (errors, date picker, language picker), so the injected factory
     * must be present before any of them is shown.
     */
    @Override
    protected DialogFactory getDialogFactory() {
        DialogFactory dialogFactory = this.dialogFactory;
        if(dialogFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
            throw null;
        }
        return dialogFactory;
    }

    /**
     * Gives subclasses access to the binding and fails fast with an uninitialized-property error
     * if onCreate has not run yet.
     */
    protected final AbstractThreeViewBinding getBinding() {
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return abstractThreeViewBinding;
    }

    /**
     * Same fail-fast rule as getBinding, here for the injected toolbar model.
     */
    public final ToolbarViewModel getToolbarViewModel() {
        ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        if(toolbarViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        }
        return toolbarViewModel;
    }

    /**
     * Binds the toolbar layout to the shared view model, switches it to back/close navigation and
     * routes its two buttons to the presenter; onCreate calls it only after binding and
     * toolbarViewModel are set.
     */
    protected void setupToolbar() {
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbarBinding = abstractThreeViewBinding.navigationToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbarBinding, "navigationToolbarLayout");
        ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        if(toolbarViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        }
        toolbarBinding.setViewModel(toolbarViewModel);
        ToolbarViewModel toolbarViewModel2 = this.toolbarViewModel;
        if(toolbarViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        }
        toolbarViewModel2.getNavigationMode().set(NavigationMode.BACK_CLOSE);
        // The right toolbar button brings the presenter back to the form state.
        abstractThreeViewBinding.navigationToolbar.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CreatePatientActivity.getPresenter(CreatePatientActivity.this).showForm();
            }
        });
        // The left toolbar button leaves the screen without returning a result to the caller.
        abstractThreeViewBinding.navigationToolbar.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CreatePatientActivity.getPresenter(CreatePatientActivity.this).finishWithoutResult();
            }
        });
    }

    /**
     * Copies the patient ID, date of birth and document language from the intent into the form,
     * then validates once. This runs in onCreate, before onStart adds the text watchers, so the
     * setText calls here trigger no validation on their own, and the explicit validateFields call
     * at the end is what sets the initial button state.
     */
    protected void fillFieldsFromIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CreatePatientFormBaseBinding createPatientFormBaseBinding = abstractThreeViewBinding.createPatientLayout;
        // An extra that is absent comes back as null from getStringExtra.
        createPatientFormBaseBinding.externalPatientIdField.setText(intent.getStringExtra("EXTRA_EXTERNAL_PATIENT_ID"));
        createPatientFormBaseBinding.dateOfBirthField.setText(intent.getStringExtra("EXTRA_DATE_OF_BIRTH"));
        // The presenter maps the raw language extra to a language code or to null. On null the
        // field keeps its current text; otherwise it shows the language's display name rather than
        // the code.
        String resolvedLanguage = ((CreatePatientPresenter) getFlowPresenter()).resolveDocumentLanguage(intent.getStringExtra("EXTRA_DOCUMENT_LANGUAGE"));
        if(resolvedLanguage != null) {
            createPatientFormBaseBinding.documentLanguageField.setText(LanguageNames.Companion.getDisplayName(resolvedLanguage));
        }
        CreatePatientPresenter createPatientPresenter = (CreatePatientPresenter) getFlowPresenter();
        AppCompatEditText externalPatientId = createPatientFormBaseBinding.externalPatientIdField;
        Intrinsics.checkNotNullExpressionValue(externalPatientId, "externalPatientId");
        String string = String.valueOf(externalPatientId.getText());
        AppCompatEditText dateOfBirth = createPatientFormBaseBinding.dateOfBirthField;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dateOfBirth");
        String string2 = String.valueOf(dateOfBirth.getText());
        AppCompatEditText documentLanguage = createPatientFormBaseBinding.documentLanguageField;
        Intrinsics.checkNotNullExpressionValue(documentLanguage, "documentLanguage");
        // Passes the current text of all three fields, so the create button reflects the prefilled
        // values before the user edits anything.
        createPatientPresenter.validateFields(string, string2, String.valueOf(documentLanguage.getText()));
    }

    /**
     * Called by the presenter after each validation; true enables the create button and false
     * disables it.
     */
    @Override
    public void showFieldsValid(boolean z) {
        applyCreateButtonVisibility(z);
    }

    /**
     * Picks the error dialog from the type of the throwable and shows it as a warning. It
     * dismisses any open dialog first, so only one dialog is on screen.
     */
    public final void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        dismissDialog();
        DialogDefinition createPatientErrorDialog;
        // A bad-request error from patient creation gets this class's own dialog, which carries
        // the exception's code.
        if(th instanceof PatientBadRequestException) {
            createPatientErrorDialog = createPatientErrorDialog(((PatientBadRequestException) th).getErrorCode());
        } else {
            // Any other ErrorCodeException passes on its code. A throwable of any other type, or
            // one with a null code, falls back to UNKNOWN_ERROR, and the subclass builds that
            // dialog.
            ErrorCodeException errorCodeException = (ErrorCodeException) (!(th instanceof ErrorCodeException) ? null : th);
            ErrorCode errorCode = errorCodeException != null ? errorCodeException.getErrorCode() : null;
            if(errorCode == null) {
                errorCode = ErrorCode.UNKNOWN_ERROR;
            }
            createPatientErrorDialog = createErrorDialog(errorCode);
        }
        // The dialog view is attached to the activity's top-level container before showWarning
        // displays it.
        DialogView createDialog = getDialogFactory().createDialog(createPatientErrorDialog);
        createDialog.attach(ActivityUtils.topLevelContainer(this));
        showWarning(createDialog);
    }

    /**
     * Builds the dialog shown for a rejected patient. It has a fixed header and body text, an OK
     * button and the given error code. The callback it carries makes the form clickable again,
     * which undoes the setFormClickable(false) done when the create button was tapped.
     */
    public final DialogDefinition createPatientErrorDialog(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        // The callback takes no arguments and returns Unit, as the dialog expects; invoking it
        // only re-enables the form.
        final class ReenableFormAfterError extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                enableForm();
                return Unit.INSTANCE;
            }

            public final void enableForm() {
                CreatePatientActivity.this.setFormClickable(true);
            }

            ReenableFormAfterError() {
                super(0);
            }
        }
        return new DialogDefinition(R.string.add_patient_error_id_already_exists_header, Integer.valueOf(R.string.add_patient_error_id_already_exists_content), null, null, null, null, Integer.valueOf(R.string.ok_button),
                null, false, null, null, false, null,
                null, false, new ReenableFormAfterError(), false, false, true, errorCode, 229308, null);
    }

    /**
     * Called when creation succeeds. It keeps the form locked, clears the progress animation and
     * plays the success animation, passing a callback that makes the form clickable again.
     */
    @Override
    public void showSuccess() {
        setFormClickable(false);
        stopLoadingAnimation();
        CreatePatientAnimator createPatientAnimator = this.animationController;
        if(createPatientAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("createPatientAnimationController");
            throw null;
        }
        final class ReenableFormAfterSuccess extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                enableForm();
                return Unit.INSTANCE;
            }

            public final void enableForm() {
                CreatePatientActivity.this.setFormClickable(true);
            }

            ReenableFormAfterSuccess() {
                super(0);
            }
        }
        createPatientAnimator.animateSuccess(new ReenableFormAfterSuccess());
    }

    /**
     * Starts the progress animation on the injected animator; it is reset again by
     * stopLoadingAnimation on success or error.
     */
    @Override
    public void showProgress() {
        CreatePatientAnimator createPatientAnimator = this.animationController;
        if(createPatientAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("createPatientAnimationController");
            throw null;
        }
        createPatientAnimator.startProgressAnimation();
    }

    /**
     * Order matters here: binding must be assigned before the animator is bound, before
     * setupToolbar and before fillFieldsFromIntent, because each reads it. toolbarViewModel and
     * animationController must already be injected, or this throws.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_create_patient);
        Intrinsics.checkNotNullExpressionValue(contentView, "DataBindingUtil.setConte\u2026.activity_create_patient)");
        this.binding = (AbstractThreeViewBinding) contentView;
        CreatePatientAnimator createPatientAnimator = this.animationController;
        if(createPatientAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("createPatientAnimationController");
            throw null;
        }
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        if(toolbarViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        }
        createPatientAnimator.bind(abstractThreeViewBinding, toolbarViewModel);
        setupToolbar();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        fillFieldsFromIntent(intent);
    }

    /**
     * Clears the presenter's subscriptions before the activity is torn down, so no callback
     * reaches this view after destruction.
     */
    @Override
    protected void onDestroy() {
        ((CreatePatientPresenter) getFlowPresenter()).clearSubscriptions();
        super.onDestroy();
    }

    /**
     * Listeners and watchers are attached here rather than in onCreate. As a result, the prefill
     * in onCreate runs without any watcher attached.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bindClickListeners();
        bindTextWatchers();
    }

    /**
     * Attaches click handlers to the date field, the create button, the language field and the
     * success screen's continue button; each handler class gets the form binding and this
     * activity.
     */
    private final void bindClickListeners() {
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CreatePatientFormBaseBinding createPatientFormBaseBinding = abstractThreeViewBinding.createPatientLayout;

        createPatientFormBaseBinding.dateOfBirthField.setOnClickListener(new DateOfBirthClickListener(createPatientFormBaseBinding, this));
        createPatientFormBaseBinding.createPatientButton.setOnClickListener(new CreatePatientClickListener(createPatientFormBaseBinding, this));
        createPatientFormBaseBinding.documentLanguageField.setOnClickListener(new LanguageClickListener(createPatientFormBaseBinding, this));

        AbstractThreeViewBinding abstractThreeViewBinding2 = this.binding;
        if(abstractThreeViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Locks the form first so a second tap cannot trigger finishWithSuccess again while the
        // screen closes.
        abstractThreeViewBinding2.successCreatePatientLayout.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CreatePatientActivity.this.setFormClickable(false);
                CreatePatientActivity.getPresenter(CreatePatientActivity.this).finishWithSuccess();
            }
        });
    }

    /**
     * Each of the three fields gets its own watcher, and each watcher revalidates all three
     * values, so a change in any field refreshes the create button state.
     */
    private final void bindTextWatchers() {
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CreatePatientFormBaseBinding createPatientFormBaseBinding = abstractThreeViewBinding.createPatientLayout;
        EditText externalPatientId = createPatientFormBaseBinding.externalPatientIdField;
        Intrinsics.checkNotNullExpressionValue(externalPatientId, "externalPatientId");
        externalPatientId.addTextChangedListener(new ExternalIdWatcher(createPatientFormBaseBinding, this));
        EditText dateOfBirth = createPatientFormBaseBinding.dateOfBirthField;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dateOfBirth");
        dateOfBirth.addTextChangedListener(new DateOfBirthWatcher(createPatientFormBaseBinding, this));
        EditText documentLanguage = createPatientFormBaseBinding.documentLanguageField;
        Intrinsics.checkNotNullExpressionValue(documentLanguage, "documentLanguage");
        documentLanguage.addTextChangedListener(new LanguageWatcher(createPatientFormBaseBinding, this));
    }

    /**
     * Toggles clickability of both toolbar buttons, the date and ID fields, the create button and
     * the continue button together. It is used to lock the screen during a request or animation
     * and to unlock it afterwards.
     */
    protected final void setFormClickable(boolean z) {
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbarBinding = abstractThreeViewBinding.navigationToolbar;
        ImageButton imageButton = toolbarBinding.leftButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "toolbarNavigationButton");
        imageButton.setClickable(z);
        ImageButton imageButton2 = toolbarBinding.rightButton;
        Intrinsics.checkNotNullExpressionValue(imageButton2, "toolbarRightNavigationButton");
        imageButton2.setClickable(z);
        AbstractThreeViewBinding abstractThreeViewBinding2 = this.binding;
        if(abstractThreeViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CreatePatientFormBaseBinding createPatientFormBaseBinding = abstractThreeViewBinding2.createPatientLayout;
        EditText dateOfBirth = createPatientFormBaseBinding.dateOfBirthField;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dateOfBirth");
        dateOfBirth.setClickable(z);
        EditText externalPatientId = createPatientFormBaseBinding.externalPatientIdField;
        Intrinsics.checkNotNullExpressionValue(externalPatientId, "externalPatientId");
        externalPatientId.setClickable(z);
        Button button = createPatientFormBaseBinding.createPatientButton;
        Intrinsics.checkNotNullExpressionValue(button, "createPatientButton");
        button.setClickable(z);
        AbstractThreeViewBinding abstractThreeViewBinding3 = this.binding;
        if(abstractThreeViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button2 = abstractThreeViewBinding3.successCreatePatientLayout.continueButton;
        Intrinsics.checkNotNullExpressionValue(button2, "continueButton");
        button2.setClickable(z);
    }

    /**
     * Static entry point that lets the listener classes open the private date picker.
     */
    public static final void accessShowDatePickerDialog(CreatePatientActivity activity, int titleRes, Function1 onDateSelected, Calendar minDate, Calendar maxDate, int defaultYear, String selectedDate) {
        activity.showDatePickerDialog(titleRes, onDateSelected, minDate, maxDate, defaultYear, selectedDate);
    }

    /**
     * Static entry point that lets the listener classes open the private language picker.
     */
    public static final void accessShowLanguagePickerDialog(CreatePatientActivity activity, int titleRes, Function1 onLanguageSelected, List languages, String selectedLanguage) {
        activity.showLanguagePickerDialog(titleRes, onLanguageSelected, languages, selectedLanguage);
    }

    /**
     * Static entry point to the private nullIfEmpty, used by DateOfBirthClickListener for the
     * preselected date.
     */
    public static final String accessNullIfEmpty(CreatePatientActivity activity, String str) {
        return activity.nullIfEmpty(str);
    }

    /**
     * The listener and watcher classes use this to reach the presenter; the cast discards T.
     */
    public static final CreatePatientPresenter getPresenter(CreatePatientActivity activity) {
        return (CreatePatientPresenter) activity.getFlowPresenter();
    }

    /**
     * Text that is empty or only whitespace becomes null, and anything else is returned unchanged;
     * for example "  " gives null and "abc" gives "abc".
     */
    private final String nullIfEmpty(String str) {
        return StringsKt.isBlank(str) ? null : str;
    }

    /**
     * Resets the progress animation and throws if no animator has been injected.
     */
    private final void stopLoadingAnimation() {
        CreatePatientAnimator createPatientAnimator = this.animationController;
        if(createPatientAnimator != null) {
            createPatientAnimator.resetProgressAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("createPatientAnimationController");
            throw null;
        }
    }

    /**
     * Enables the create button when true and disables it when false; the button stays visible in
     * both cases.
     */
    private final void applyCreateButtonVisibility(boolean z) {
        AbstractThreeViewBinding abstractThreeViewBinding = this.binding;
        if(abstractThreeViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CreatePatientFormBaseBinding createPatientFormBaseBinding = abstractThreeViewBinding.createPatientLayout;
        if(z) {
            MontserratRegularButton montserratRegularButton = createPatientFormBaseBinding.createPatientButton;
            Intrinsics.checkNotNullExpressionValue(montserratRegularButton, "createPatientButton");
            ViewUtils.enable(montserratRegularButton);
            return;
        }
        MontserratRegularButton montserratRegularButton2 = createPatientFormBaseBinding.createPatientButton;
        Intrinsics.checkNotNullExpressionValue(montserratRegularButton2, "createPatientButton");
        ViewUtils.disable(montserratRegularButton2);
    }

    /**
     * Opens a date picker titled by i, limited to the range from calendar to calendar2, opening at
     * year i2 with str preselected. It reuses the confirmation and cancel labels. Any open dialog
     * is dismissed first, and the chosen Calendar is delivered to kotlinFunction1.
     */
    private final void showDatePickerDialog(int i, Function1<? super Calendar, Unit> kotlinFunction1, Calendar calendar, Calendar calendar2, int i2, String str) {
        dismissDialog();
        DatePickerDefinition datePickerDefinition = new DatePickerDefinition(R.string.confirmation_label, kotlinFunction1, R.string.cancel_button, i, calendar, calendar2, i2, str);
        DatePickerDialog datePickerDialog = getDialogFactory().createDatePickerDialog(datePickerDefinition);
        // The same definition is applied to the created dialog before it is attached and shown.
        datePickerDialog.setupDatePicker(datePickerDefinition);
        datePickerDialog.attach(ActivityUtils.topLevelContainer(this));
        showWarning(datePickerDialog);
    }

    /**
     * Opens a language picker offering the codes in list with str preselected. It dismisses any
     * open dialog first and hands the picked code to kotlinFunction1.
     */
    private final void showLanguagePickerDialog(int i, Function1<? super String, Unit> kotlinFunction1, List<String> list, String str) {
        dismissDialog();
        LanguageDefinition languageDefinition = new LanguageDefinition(R.string.confirmation_label, kotlinFunction1, R.string.cancel_button, i, list, str);
        LanguagePickerDialog languagePickerDialog = getDialogFactory().createLanguagePickerDialog(languageDefinition);
        languagePickerDialog.setupLanguagePicker(languageDefinition);
        languagePickerDialog.attach(ActivityUtils.topLevelContainer(this));
        showWarning(languagePickerDialog);
    }

    /**
     * Error path from the presenter: it stops the progress animation first, then shows the
     * matching error dialog.
     */
    @Override
    public void resolveError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        stopLoadingAnimation();
        showError(th);
    }

    /**
     * Subclasses build the dialog for every error that is not a PatientBadRequestException,
     * including UNKNOWN_ERROR.
     */
    public abstract DialogDefinition createErrorDialog(ErrorCode errorCode);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each bit in i marks an argument to replace with null: 2 clears str, 4 clears str2 and 8
         * clears str3. For example, i = 6 nulls the patient ID and the date of birth but keeps
         * str3. The intent itself is returned.
         */
        public static /* synthetic */ Intent putPatientExtras$default(Companion companion, Intent intent, String str, String str2, String str3, int i, Object obj) {
            if((i & 2) != 0) {
                str = null;
            }
            if((i & 4) != 0) {
                str2 = null;
            }
            if((i & 8) != 0) {
                str3 = null;
            }
            companion.putPatientExtras(intent, str, str2, str3);
            return intent;
        }

        /**
         * Writes only non-null values, under the same keys that fillFieldsFromIntent reads, so an
         * omitted value leaves any existing extra in place; the same intent is returned for
         * chaining.
         */
        public final Intent putPatientExtras(Intent intent, String str, String str2, String str3) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            if(str != null) {
                intent.putExtra("EXTRA_EXTERNAL_PATIENT_ID", str);
            }
            if(str2 != null) {
                intent.putExtra("EXTRA_DATE_OF_BIRTH", str2);
            }
            if(str3 != null) {
                intent.putExtra("EXTRA_DOCUMENT_LANGUAGE", str3);
            }
            return intent;
        }
    }
}
