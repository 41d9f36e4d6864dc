/*
 * A question screen where the user types an identifier into a text field and submits it. On
 * construction the view injects itself, inflates its layout and registers with the presenter. bind
 * fills the field from the stored patient questions, mirrors every edit into the presenter and
 * hooks the keyboard action to submit. submit passes the presenter's identifier to buttonListener
 * only when the presenter reports one, and its boolean result tells the caller whether the step is
 * complete.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.service.widget.InputFieldUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.ExaminationIdPresenter;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

@SuppressLint("ViewConstructor")
public final class DataEntryQuestionView extends BaseQuestionView {
    /**
     * Property metadata handed to the view-binding delegate; index 0 describes the examinationId
     * property.
     */
    static final KProperty[] $$delegatedProperties;

    @Inject
    public ExaminationIdPresenter patientDataPresenter;

    /**
     * Starts as a listener that accepts and discards the value, so submit can call it before a
     * real listener is set.
     */
    private Function1<? super String, Unit> buttonListener = DataEntryQuestionViewDefaultListener.INSTANCE;
    /**
     * Resolves the view with id data_entry_text on first access through getExaminationId.
     */
    private final ReadOnlyProperty examinationIdDelegate = ViewBindings.bindView(this, R.id.data_entry_text);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DataEntryQuestionView.class), "examinationId",
                "getExaminationId()Landroid/widget/EditText;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public DataEntryQuestionView(final Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Injection must come before the presenter is read below; without it the field is null and
        // construction throws an uninitialized-property exception.
        IxnerexApplication.Companion.getAppComponent().inject(this);

        // Inflates into this view, so the bound EditText exists before bind looks it up.
        RelativeLayout.inflate(context, R.layout.screen_data_question, this);

        ExaminationIdPresenter examinationIdPresenter = this.patientDataPresenter;
        if (examinationIdPresenter != null) {
            examinationIdPresenter.setView(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
            throw null;
        }
    }

    @Override
    public void bind(PatientDataQuestion question, PatientQuestions patientQuestions) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(patientQuestions, "patientQuestions");
        // The base bind runs first, and getPatientQuestions below relies on it.
        super.bind(question, patientQuestions);

        getExaminationId().setHint(R.string.patient_data_name_placeholder);
        String patientIdentifier = getPatientQuestions().getPatientIdentifier();
        // A null, empty or whitespace-only stored identifier leaves the field empty and the
        // presenter untouched.
        if (patientIdentifier != null && !StringsKt.isBlank(patientIdentifier)) {
            // This runs before the text watcher is attached, so the prefill does not reach the
            // presenter through the watcher; the following statements pass it on explicitly
            // instead.
            getExaminationId().setText(getPatientQuestions().getPatientIdentifier());
            ExaminationIdPresenter patientDataPresenter = this.patientDataPresenter;
            if (patientDataPresenter != null) {
                String currentIdentifier = getPatientQuestions().getPatientIdentifier();
                if (currentIdentifier == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                patientDataPresenter.setPatientIdentifier(currentIdentifier);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
                throw null;
            }
        }


        // From here on, each change to the field is sent to the presenter as the full current
        // text, including deletions down to an empty string.
        getExaminationId().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                ExaminationIdPresenter patientDataPresenter = DataEntryQuestionView.this.getPatientDataPresenter();
                String value = s.toString();
                patientDataPresenter.setPatientIdentifier(value);
            }
        });

        // The keyboard action reaches submit through SubmitAction, which ignores submit's result.
        SubmitAction action = new SubmitAction();
        EditTextUtilsKt.setOnDoneAction(getExaminationId(), action);

        // An empty field at bind time asks for the buttons to be disabled; nothing in this class
        // enables them again.
        if (InputFieldUtils.isEmpty(getExaminationId())) {
            setButtonsEnable(false);
        }
    }

    public final Function1<String, Unit> getButtonListener() {
        return (Function1<String, Unit>) this.buttonListener;
    }

    public final void setButtonListener(Function1<? super String, Unit> buttonListener) {
        Intrinsics.checkParameterIsNotNull(buttonListener, "<set-?>");
        this.buttonListener = buttonListener;
    }

    public final ExaminationIdPresenter getPatientDataPresenter() {
        ExaminationIdPresenter examinationIdPresenter = this.patientDataPresenter;
        if (examinationIdPresenter != null) {
            return examinationIdPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
        // Unreachable, because throwUninitializedPropertyAccessException always throws.
        throw null;
    }

    public final void setPatientDataPresenter(ExaminationIdPresenter patientDataPresenter) {
        Intrinsics.checkParameterIsNotNull(patientDataPresenter, "<set-?>");
        this.patientDataPresenter = patientDataPresenter;
    }

    /**
     * The cast relies on the view with id data_entry_text in the inflated layout being an
     * EditText.
     */
    private final EditText getExaminationId() {
        return (EditText) examinationIdDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    protected boolean submit() {
        ExaminationIdPresenter examinationIdPresenter = this.patientDataPresenter;
        if (examinationIdPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
            throw null;
        }
        // When hasPatientIdentifier reports true, the listener receives the identifier and true is
        // returned; otherwise the listener is skipped and false is returned.
        boolean hasPatientIdentifier = examinationIdPresenter.hasPatientIdentifier();
        if (hasPatientIdentifier) {
            Function1 listener = this.buttonListener;
            ExaminationIdPresenter currentPresenter = this.patientDataPresenter;
            if (currentPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
                throw null;
            }
            listener.invoke(currentPresenter.getPatientIdentifier());
        }
        return hasPatientIdentifier;
    }

    /**
     * A zero-argument callback for the editor action hook; it calls submit and returns Unit, as
     * Function0 requires.
     */
    final class SubmitAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.submitFromListener();
            return Unit.INSTANCE;
        }

        public final void submitFromListener() {
            DataEntryQuestionView.this.submit();
        }

        SubmitAction() {
            super(0);
        }
    }
}
