/*
 * Dagger factory for PatientQuestionsHolder. get asks holderProvider for an ExaminerInteractor and
 * builds a new holder around it through newInstance, so each call gives a holder with no local
 * questions set.
 */
package eu.ixnerex.brasterandroid.examination.patient;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import javax.inject.Provider;

public final class PatientQuestionsHolderFactory implements Factory<PatientQuestionsHolder> {

    /**
     * Provides the ExaminerInteractor whose user profile backs the holder's fallback.
     */
    private final Provider<ExaminerInteractor> holderProvider;

    public static PatientQuestionsHolderFactory create(Provider<ExaminerInteractor> holderProvider) {
        return new PatientQuestionsHolderFactory(holderProvider);
    }

    public static PatientQuestionsHolder newInstance(ExaminerInteractor examinerContext) {
        return new PatientQuestionsHolder(examinerContext);
    }

    @Override
    public PatientQuestionsHolder get() {
        return newInstance(this.holderProvider.get());
    }

    public PatientQuestionsHolderFactory(Provider<ExaminerInteractor> holderProvider) {
        this.holderProvider = holderProvider;
    }
}
