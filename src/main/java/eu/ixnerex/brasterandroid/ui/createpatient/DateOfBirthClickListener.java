/*
 * Handles a tap on the date-of-birth field by opening a date picker whose range follows the
 * patient age limits. The earliest date lies MAX_AGE years back, the latest MIN_AGE years back,
 * and the picker opens at the year DEFAULT_AGE years back. A chosen date is formatted into the
 * field, which in turn fires DateOfBirthWatcher and revalidates the form.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.service.CalendarExtensionsKt;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds the form binding to read and write the date field, and the activity to reach the presenter
 * and the picker.
 */
final class DateOfBirthClickListener implements View.OnClickListener {
    final CreatePatientFormBaseBinding binding;
    final CreatePatientActivity activity;

    DateOfBirthClickListener(CreatePatientFormBaseBinding binding, CreatePatientActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Hides the soft keyboard before the picker opens.
        ViewAnimKt.hideKeyboard(it);
        CreatePatientActivity createPatientActivity = this.activity;

        // Receives the chosen Calendar, returns Unit and writes the date into the field as text
        // formatted by DateUtils from its epoch millis.
        final class DateSelectedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onDateSelected((Calendar) o);
                return Unit.INSTANCE;
            }

            public final void onDateSelected(Calendar calendar) {
                Intrinsics.checkNotNullParameter(calendar, "calendar");
                EditText editText = DateOfBirthClickListener.this.binding.dateOfBirthField;
                Date time = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                editText.setText(DateUtils.formatMillis(time.getTime()));
            }

            DateSelectedHandler() {
                super(1);
            }
        }

        DateSelectedHandler dateSelectedHandler = new DateSelectedHandler();
        // earliest selectable birth date: MAX_AGE years ago
        Calendar calendar = Calendar.getInstance();
        // Calendar.get(1) reads the YEAR field of the current date.
        int currentYear = calendar.get(1);
        Integer maxAge = PatientQuestions.Companion.getMaxAge();
        Intrinsics.checkNotNullExpressionValue(maxAge, "PatientQuestions.MAX_AGE");
        // Only the year is changed, so with a MAX_AGE of 100 the lower bound is today's date moved
        // back 100 years.
        CalendarExtensionsKt.changeYear(calendar, currentYear - maxAge.intValue());
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance().a…tientQuestions.MAX_AGE) }");
        // latest selectable birth date: MIN_AGE years ago
        Calendar calendar2 = Calendar.getInstance();
        int currentYear2 = calendar2.get(1);
        Integer minAge = PatientQuestions.Companion.getMinAge();
        Intrinsics.checkNotNullExpressionValue(minAge, "PatientQuestions.MIN_AGE");
        CalendarExtensionsKt.changeYear(calendar2, currentYear2 - minAge.intValue());
        Intrinsics.checkNotNullExpressionValue(calendar2, "Calendar.getInstance().a…tientQuestions.MIN_AGE) }");
        // The picker opens at the year DEFAULT_AGE years before the current year, for example 40
        // years back for a DEFAULT_AGE of 40.
        int currentYear3 = Calendar.getInstance().get(1);
        Integer defaultAge = PatientQuestions.Companion.getDefaultAge();
        Intrinsics.checkNotNullExpressionValue(defaultAge, "PatientQuestions.DEFAULT_AGE");
        int intValue = currentYear3 - defaultAge.intValue();
        CreatePatientActivity createPatientActivity2 = this.activity;
        AppCompatEditText dateOfBirth = this.binding.dateOfBirthField;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dateOfBirth");
        // The field's current text is passed as the preselected date, but blank text is passed as
        // null, so no preselection is made for an empty field.
        CreatePatientActivity.accessShowDatePickerDialog(createPatientActivity, R.string.patient_data_age_header, dateSelectedHandler, calendar, calendar2, intValue, CreatePatientActivity.accessNullIfEmpty(createPatientActivity2, String.valueOf(dateOfBirth.getText())));
    }
}
