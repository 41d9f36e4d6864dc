/*
 * Dagger-style factory for ConsumerSendingValidator. It creates a new validator on each get()
 * call, using the ExaminerInteractor supplied by its provider.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumerSendingValidatorFactory implements Factory<ConsumerSendingValidator> {

    private final Provider<ExaminerInteractor> examinerProvider;

    public static ConsumerSendingValidatorFactory create(Provider<ExaminerInteractor> examinerProvider) {
        return new ConsumerSendingValidatorFactory(examinerProvider);
    }

    public static ConsumerSendingValidator newInstance(ExaminerInteractor examinerContext) {
        return new ConsumerSendingValidator(examinerContext);
    }

    @Override
    public ConsumerSendingValidator get() {
        // Reads the examiner provider again on every call rather than caching the result from the
        // first call.
        return newInstance(examinerProvider.get());
    }

    public ConsumerSendingValidatorFactory(Provider<ExaminerInteractor> examinerProvider) {
        this.examinerProvider = examinerProvider;
    }
}
