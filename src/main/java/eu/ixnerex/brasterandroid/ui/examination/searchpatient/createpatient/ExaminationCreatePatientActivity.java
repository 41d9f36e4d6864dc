/*
 * Screen for entering a new patient during an examination. It reuses the base create-patient form
 * and toolbar, reads the external patient ID and date of birth from the form, and hands them to an
 * injected ExaminationCreatePatientPresenter. The presenter is injected in onCreate and attached
 * to this view before the base set-up runs, and every later call reaches it through
 * getFlowPresenter. In the error dialog, the retry and continue buttons both re-read the form
 * fields, and closing the dialog makes the form clickable again.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractThreeViewBinding;
import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientActivity;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientPresenter;
import eu.ixnerex.core.ErrorCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExaminationCreatePatientActivity extends CreatePatientActivity implements ExaminationCreatePatientView {

    /**
     * Holds newIntent; the constructor that takes the marker only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set by the members injector during onCreate; reading it through getFlowPresenter before then
     * throws.
     */
    public ExaminationCreatePatientPresenter presenter;

    /**
     * Static accessor that lets the local RetryAction class reach the binding of the enclosing
     * activity.
     */
    public static final AbstractThreeViewBinding access$getBinding(ExaminationCreatePatientActivity activity) {
        return activity.getBinding();
    }

    /**
     * Static accessor through which ContinueAction runs the private submitPatientForm.
     */
    public static final void access$submitPatientForm(ExaminationCreatePatientActivity activity) {
        activity.submitPatientForm();
    }

    /**
     * Reads both text fields as strings and passes them, with the presenter's document language,
     * to the three-argument createPatient. String.valueOf on a null Editable yields the text
     * "null", not a null reference.
     */
    private final void submitPatientForm() {
        CreatePatientFormBaseBinding form = getBinding().createPatientLayout;
        ExaminationCreatePatientPresenter flowPresenter = getFlowPresenter();
        AppCompatEditText externalPatientId = form.externalPatientIdField;
        Intrinsics.checkExpressionValueIsNotNull(externalPatientId, "externalPatientId");
        String externalPatientIdText = String.valueOf(externalPatientId.getText());
        AppCompatEditText dateOfBirth = form.dateOfBirthField;
        Intrinsics.checkExpressionValueIsNotNull(dateOfBirth, "dateOfBirth");
        flowPresenter.createPatient(externalPatientIdText, String.valueOf(dateOfBirth.getText()), getFlowPresenter().getDocumentLanguage());
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        getBinding();
        // Both values are set after super.setupToolbar, so they replace anything the base set-up
        // put there. The title names the examination dashboard and the subtitle names the
        // add-patient step.
        getToolbarViewModel().getTitle().set(getString(R.string.dashboard_examination));
        getToolbarViewModel().getSubtitle().set(getString(R.string.add_patient_title));
    }

    @Override
    public DialogDefinition createErrorDialog(ErrorCode errorCode) {
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                // The fields are read when the button is pressed, not when the dialog is built.
                CreatePatientFormBaseBinding form = ExaminationCreatePatientActivity.access$getBinding(ExaminationCreatePatientActivity.this).createPatientLayout;
                CreatePatientPresenter flowPresenter = ExaminationCreatePatientActivity.this.getFlowPresenter();
                AppCompatEditText externalPatientId = form.externalPatientIdField;
                Intrinsics.checkExpressionValueIsNotNull(externalPatientId, "externalPatientId");
                String externalPatientIdText = String.valueOf(externalPatientId.getText());
                AppCompatEditText dateOfBirth = form.dateOfBirthField;
                Intrinsics.checkExpressionValueIsNotNull(dateOfBirth, "dateOfBirth");
                flowPresenter.createPatient(externalPatientIdText, String.valueOf(dateOfBirth.getText()));
            }

            RetryAction() {
                super(0);
            }
        }
        final class ContinueAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                ExaminationCreatePatientActivity.access$submitPatientForm(ExaminationCreatePatientActivity.this);
            }

            ContinueAction() {
                super(0);
            }
        }
        // Runs when the dialog goes, after any of its buttons, and makes the form clickable again.
        final class CloseAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                ExaminationCreatePatientActivity.access$setFormClickable(ExaminationCreatePatientActivity.this, true);
            }

            CloseAction() {
                super(0);
            }
        }

        // The try-again label pairs with RetryAction and the continue label with ContinueAction;
        // CloseAction and the error code come further along. The nulls and falses fill options
        // this dialog does not use.
        return new DialogDefinition(R.string.add_patient_generic_error_header,
                Integer.valueOf(R.string.add_patient_generic_error_content_if_can_continue),
                null, null, null, null, Integer.valueOf(R.string.try_again_button), new RetryAction(),
                false, null, null, false, Integer.valueOf(R.string.continue_button), new ContinueAction(),
                false, new CloseAction(), false, false, true, errorCode, 216892, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection must come first because getFlowPresenter throws until presenter is set.
        // Attaching the view before super.onCreate means the presenter already holds this view
        // during the base class's own set-up.
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationCreatePatientActivity(this);
        getFlowPresenter().attachView(this);
        super.onCreate(bundle);
    }

    public static final void access$setFormClickable(ExaminationCreatePatientActivity activity, boolean clickable) {
        activity.setFormClickable(clickable);
    }

    /**
     * Gives the base class the same injected presenter, so base and flow code share one instance.
     */
    @Override
    public BaseMobileDataPresenter createPresenter() {
        return getFlowPresenter();
    }

    @Override
    protected ExaminationCreatePatientPresenter getFlowPresenter() {
        ExaminationCreatePatientPresenter flowPresenter = presenter;
        // Null means injection has not run, so an UninitializedPropertyAccessException naming
        // presenter is thrown; the throw null after it is never reached.
        if (flowPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return flowPresenter;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an intent that targets this activity, with both strings put as patient extras by
         * the base activity's helper, which fills its remaining option itself.
         */
        public final Intent newIntent(Context context, String firstExtra, String secondExtra) {
            Intent intent = new Intent(context, ExaminationCreatePatientActivity.class);
            CreatePatientActivity.Companion.putPatientExtras$default(CreatePatientActivity.companion, intent, firstExtra, secondExtra, null, 8, null);
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
