/*
 * Supplies patient questions from two sources: a value set locally through setPatientQuestions,
 * and otherwise the examiner's user profile mapped by PatientQuestionsMapper. The local field is
 * read only when the returned Maybe is subscribed. A value set after getPatientQuestions is called
 * but before subscription therefore still wins. Likewise, clearPatientQuestions only resets the
 * field once its Completable is subscribed.
 */
package eu.ixnerex.brasterandroid.examination.patient;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public class PatientQuestionsHolder {

    private final ExaminerInteractor examinerContext;

    private PatientQuestions patientQuestions;

    private Maybe<PatientQuestions> getForcedPatientDataQuestions() {
        Maybe<PatientQuestions> forcedQuestions = Maybe.fromCallable(new Callable<PatientQuestions>() {
            @Override
            public final PatientQuestions call() {
                PatientQuestions questions = PatientQuestionsHolder.this.patientQuestions;
                // An unset field completes this source empty (a null from the callable).
                return questions;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(forcedQuestions, "Maybe.fromCallable {\n   \u2026 locally.\")\n            }");
        return forcedQuestions;
    }

    private Maybe<PatientQuestions> getPatientQuestionsFromProfile() {
        // If the profile has a null breast size, the mapper throws, so this Maybe fails instead of
        // completing empty.
        Maybe profileQuestions = this.examinerContext.getUserProfile().map(PatientQuestionsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(profileQuestions, "examinerContext.userProf\u2026.DATE_OF_BIRTH_FORMAT)) }");
        return profileQuestions;
    }

    // Locally forced questions first, the user profile otherwise
    public Maybe<PatientQuestions> getPatientQuestions() {
        // Fallback applies when the first source completes empty, that is with no local value.
        Maybe<PatientQuestions> questions = this.getForcedPatientDataQuestions().switchIfEmpty(this.getPatientQuestionsFromProfile());
        Intrinsics.checkExpressionValueIsNotNull(questions, "getForcedPatientDataQues\u2026taQuestionsFromProfile())");
        return questions;
    }

    public void setPatientQuestions(PatientQuestions patientQuestions) {
        Intrinsics.checkParameterIsNotNull(patientQuestions, "patientQuestions");
        // Takes effect at once, unlike clearing, which waits for subscription.
        this.patientQuestions = patientQuestions;
    }

    public Completable clearPatientQuestions() {
        Completable clearing = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // After this runs, getPatientQuestions falls through to the profile.
                PatientQuestionsHolder.this.patientQuestions = (PatientQuestions) null;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(clearing, "Completable.fromAction {\u2026entQuestionsData = null }");
        return clearing;
    }

    public PatientQuestionsHolder(ExaminerInteractor examinerContext) {
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");

        this.examinerContext = examinerContext;
    }
}
