/*
 * Maps a UserProfile to PatientQuestions for the profile fallback in PatientQuestionsHolder. apply
 * casts its argument to UserProfile, so any other type fails with a ClassCastException.
 */
package eu.ixnerex.brasterandroid.examination.patient;

import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.service.DateUtils;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class PatientQuestionsMapper<T, R> implements Function {

    public static final PatientQuestionsMapper INSTANCE = new PatientQuestionsMapper();

    @Override
    public Object apply(Object profile) {
        return toPatientQuestions((UserProfile) profile);
    }

    public final PatientQuestions toPatientQuestions(UserProfile it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Integer breastSizeValue = it.getBreastSize();
        // A profile without a breast size throws here, because PatientQuestions requires one.
        if (breastSizeValue == null) {
            Intrinsics.throwNpe();
        }

        BreastSize breastSize = new BreastSize(breastSizeValue);
        // The profile date is described by the pattern yyyy-MM-dd and handed to
        // DateUtils.reformatDate with the shared dd-MM-yyyy format as target.
        String dateOfBirth = DateUtils.reformatDate(it.getDateOfBirth(), "yyyy-MM-dd", PatientQuestions.Companion.getDateFormat());
        // Mask 12 (4+8) nulls the identifier and the language.
        return new PatientQuestions(breastSize, dateOfBirth, (String) null, (String) null, 12, (DefaultConstructorMarker) null);
    }
}
