/*
 * Screen for creating a patient while an unsent examination is being sent, built on the shared
 * create-patient activity. IntentFactory packs the unsent examination id together with the patient
 * extras. onCreate injects the presenter, attaches this view to it and only then runs the base
 * onCreate; fillFieldsFromIntent later hands the id to the presenter. The activity adds its own
 * toolbar titles, its own success text and an error dialog whose buttons either retry with the
 * form's current input or hand off to the presenter's dismiss path.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientActivity;
import eu.ixnerex.core.ErrorCode;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExaminationSendingCreatePatientActivity extends CreatePatientActivity implements ExaminationSendingCreatePatientView {
    /**
     * Single shared factory instance; the marker constructor exists because the no-argument
     * constructor is private.
     */
    public static final IntentFactory Companion = new IntentFactory(null);

    @Inject
    public ExaminationSendingCreatePatientPresenter presenter;

    public static final class IntentFactory {
        private IntentFactory() {
        }

        public final Intent createIntent(Context context, int unsentExaminationId, String documentLanguage, String externalPatientId, String patientBirthDate) {
            Intent intent = new Intent(context, ExaminationSendingCreatePatientActivity.class);
            // The id goes under the key that fillFieldsFromIntent reads back with -1 as the
            // default, so an intent built without it leaves the presenter at -1.
            intent.putExtra("EXTRA_UNSENT_EXAMINATION_ID", unsentExaminationId);
            CreatePatientActivity.companion.putPatientExtras(intent, documentLanguage, externalPatientId, patientBirthDate);
            return intent;
        }

        public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public ExaminationSendingCreatePatientPresenter getPresenter() {
        // Throws a NullPointerException until injection has set the field, so nothing may reach
        // this before the injection line in onCreate.
        ExaminationSendingCreatePatientPresenter examinationSendingCreatePatientPresenter = this.presenter;
        if (examinationSendingCreatePatientPresenter != null) {
            return examinationSendingCreatePatientPresenter;
        }
        throw null;
    }

    @Override
    public eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter createPresenter() {
        // Returns the same injected presenter, so the base class works with this screen's
        // subclass.
        return getPresenter();
    }

    private final void bindSuccessContent() {
        getBinding().successCreatePatientLayout.mainLabel.setText(R.string.add_patient_before_sending_success_content);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        getBinding();
        // Title and subtitle are set after the base setup, so these strings win over any it
        // assigns.
        getToolbarViewModel().getTitle().set(getString(R.string.examination_sending_main_title));
        getToolbarViewModel().getSubtitle().set(getString(R.string.add_patient_title));
    }

    @Override
    protected void fillFieldsFromIntent(Intent intent) {
        super.fillFieldsFromIntent(intent);
        // Runs after the base class has filled the patient fields from the same intent.
        getPresenter().setUnsentExaminationId(intent.getIntExtra("EXTRA_UNSENT_EXAMINATION_ID", -1));
    }

    @Override
    public DialogDefinition createErrorDialog(ErrorCode errorCode) {
        // Retries with the values currently entered in the form.
        Function0<Unit> retryAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CreatePatientFormBaseBinding form = getBinding().createPatientLayout;
                // Passes the external id first and then the date of birth, both read from the
                // fields at the moment the button is pressed.
                getPresenter().createPatient(String.valueOf(form.externalPatientIdField.getText()), String.valueOf(form.dateOfBirthField.getText()));
                return Unit.INSTANCE;
            }
        };
        Function0<Unit> cancelAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getPresenter().onDismissed();
                return Unit.INSTANCE;
            }
        };
        Function0<Unit> dismissAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Makes the form clickable again when the dialog goes away.
                setFormClickable(true);
                return Unit.INSTANCE;
            }
        };
        // The try-again label is paired with retryAction and the cancel label with cancelAction;
        // dismissAction and errorCode are passed through along with the generic header and content
        // strings.
        return new DialogDefinition(R.string.add_patient_generic_error_header, Integer.valueOf(R.string.add_patient_generic_error_content_if_cannot_continue), null, null, null, null, Integer.valueOf(R.string.try_again_button), retryAction, false, null, null, false, Integer.valueOf(R.string.cancel_button), cancelAction, false, dismissAction, false, false, true, errorCode, 216892, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection must come first: getPresenter throws until the field is set, and attachView,
        // as well as any base hook that calls createPresenter, depends on it.
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationSendingCreatePatientActivity(this);
        getPresenter().attachView(this);
        super.onCreate(bundle);
        // Runs after super.onCreate, so the label is written once the base class has done its own
        // setup.
        bindSuccessContent();
    }
}
