/*
 * A question screen where the user picks a date of birth from a DatePicker limited to an allowed
 * age range. Construction injects dependencies, inflates the layout and registers the view with
 * the presenter. bind sets the picker's year range and starting date from PatientQuestions and
 * subscribes so that every picked date is formatted and stored in the presenter. It then pushes
 * the date currently shown straight away. submit forwards the presenter's date to buttonListener
 * only when the presenter reports one, and returns whether it did.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.brasterandroid.ui.DatePicker;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.DateOfBirthInput;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

@SuppressLint("ViewConstructor")
public final class DatePickerQuestionView extends BaseQuestionView {
    /**
     * Index 0 describes the datePicker property used by datePickerDelegate.
     */
    static final KProperty[] $$delegatedProperties;

    @Inject
    public DateOfBirthInput patientDataPresenter;

    /**
     * Resolves the view with id date_picker lazily, on the first getDatePicker call.
     */
    private final ReadOnlyProperty datePickerDelegate = ViewBindings.bindView(this, R.id.date_picker);

    private Function1<? super String, Unit> buttonListener = DatePickerQuestionViewDefaultListener.INSTANCE;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DatePickerQuestionView.class), "datePicker",
                "getDatePicker()Leu/ixnerex/brasterandroid/ui/DatePicker;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public DatePickerQuestionView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Must come before the presenter is read below, since that read throws if injection left
        // the field null.
        IxnerexApplication.Companion.getAppComponent().inject(this);

        RelativeLayout.inflate(context, R.layout.screen_date_picker_question, this);

        DateOfBirthInput dateOfBirthInput = this.patientDataPresenter;
        if (dateOfBirthInput != null) {
            dateOfBirthInput.setView(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
            throw null;
        }
    }

    private final DatePicker getDatePicker() {
        return (DatePicker) datePickerDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final void setupDatePicker() {
        DatePicker datePicker = getDatePicker();

        Calendar instance = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so this is the current year.
        int i = instance.get(1);
        Integer maxAge = PatientQuestions.Companion.getMaxAge();
        Intrinsics.checkExpressionValueIsNotNull(maxAge, "PatientQuestions.MAX_AGE");
        int intValue = i - maxAge.intValue();
        Calendar instance2 = Calendar.getInstance();
        int i2 = instance2.get(1);
        Integer minAge = PatientQuestions.Companion.getMinAge();
        Intrinsics.checkExpressionValueIsNotNull(minAge, "PatientQuestions.MIN_AGE");
        // The oldest allowed age gives the lower bound and the youngest gives the upper bound. For
        // example, a maximum age of 100 and a minimum of 18 in current year Y give the range Y−100
        // to Y−18.
        datePicker.setYearRange(intValue, i2 - minAge.intValue());

        String dateOfBirth = getPatientQuestions().getDateOfBirth();
        // Stays true when the stored date of birth is null, empty or only whitespace.
        boolean z = true;
        if (dateOfBirth != null && !StringsKt.isBlank(dateOfBirth)) {
            z = false;
        }

        if (z) {
            Calendar instance3 = Calendar.getInstance();
            int i3 = instance3.get(1);
            Integer defaultAge = PatientQuestions.Companion.getDefaultAge();
            Intrinsics.checkExpressionValueIsNotNull(defaultAge, "PatientQuestions.DEFAULT_AGE");
            // Keeps today's month and day and moves the year back by the default age; a default
            // age of 40 gives today's date 40 years earlier.
            instance3.set(1, i3 - defaultAge.intValue());
            Intrinsics.checkExpressionValueIsNotNull(instance3, "Calendar.getInstance().a\u2026Questions.DEFAULT_AGE ) }");

            datePicker.setDate(instance3);
        } else {
            String dateOfBirth2 = getPatientQuestions().getDateOfBirth();
            if (dateOfBirth2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The stored value is in the app's date format; it is rewritten as yyyy-MM-dd and then
            // parsed with that same pattern to get the picker's date.
            String formatIsoDate = DateUtils.reformatDate(dateOfBirth2, PatientQuestions.Companion.getDateFormat(), "yyyy-MM-dd");
            datePicker.setDate(DateUtils.parseDate(formatIsoDate, "yyyy-MM-dd", null));
        }

        // Each date the picker emits is formatted in the app's date format and stored in the
        // presenter.
        datePicker.getDateChanges().subscribe(new Consumer<Calendar>() {
            @Override
            public final void accept(Calendar it) {
                DateOfBirthInput patientDataPresenter = DatePickerQuestionView.this.getPatientDataPresenter();
                // Locale.US keeps the formatted text the same whatever the device locale is.
                String format = new SimpleDateFormat(PatientQuestions.Companion.getDateFormat(), Locale.US).format(it.getTime());
                patientDataPresenter.setDateOfBirth(format);
            }
        });
    }

    @Override
    public void bind(PatientDataQuestion question, PatientQuestions patientQuestions) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(patientQuestions, "patientQuestions");
        super.bind(question, patientQuestions);

        // Must follow super.bind, because setupDatePicker reads getPatientQuestions.
        setupDatePicker();
        DateOfBirthInput dateOfBirthInput = this.patientDataPresenter;
        if (dateOfBirthInput != null) {
            // Pushes the date currently shown, such as the default-age date, so the presenter
            // holds a value even if the user never moves the picker.
            String format = new SimpleDateFormat(PatientQuestions.Companion.getDateFormat(), Locale.US)
                    .format(getDatePicker().getCurrentDate().getTime());

            Intrinsics.checkExpressionValueIsNotNull((Object) format, "SimpleDateFormat(Patient\u2026ePicker.currentDate.time)");
            dateOfBirthInput.setDateOfBirth(format);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
            throw null;
        }
    }

    public final Function1<String, Unit> getButtonListener() {
        return (Function1<String, Unit>) this.buttonListener;
    }

    public final void setButtonListener(Function1<? super String, Unit> buttonListener) {
        Intrinsics.checkParameterIsNotNull(buttonListener, "<set-?>");
        this.buttonListener = buttonListener;
    }

    public final DateOfBirthInput getPatientDataPresenter() {
        DateOfBirthInput dateOfBirthInput = this.patientDataPresenter;
        if (dateOfBirthInput != null) {
            return dateOfBirthInput;
        }
        Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
        throw null;
    }

    public final void setPatientDataPresenter(DateOfBirthInput patientDataPresenter) {
        Intrinsics.checkParameterIsNotNull(patientDataPresenter, "<set-?>");
        this.patientDataPresenter = patientDataPresenter;
    }

    @Override
    protected boolean submit() {
        DateOfBirthInput dateOfBirthInput = this.patientDataPresenter;
        if (dateOfBirthInput != null) {
            boolean hasDateOfBirth = dateOfBirthInput.hasDateOfBirth();
            if (hasDateOfBirth) {
                buttonListener.invoke(dateOfBirthInput.getDateOfBirth());
            }

            // False tells the caller that the step is incomplete and that the listener was not
            // called.
            return hasDateOfBirth;
        }
        Intrinsics.throwUninitializedPropertyAccessException("patientDataPresenter");
        throw null;
    }
}
