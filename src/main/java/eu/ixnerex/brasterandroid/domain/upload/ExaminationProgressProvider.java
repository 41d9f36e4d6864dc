/*
 * Dagger factory for ExaminationProgress: the provider itself is one lazily created instance, but
 * each get or createProgress call builds a new, separate progress object, so this class shares no
 * progress instance.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import dagger.internal.Factory;

public final class ExaminationProgressProvider implements Factory<ExaminationProgress> {

    public static ExaminationProgressProvider getInstance() {
        return SingletonHolder.instance;
    }

    public static ExaminationProgress createProgress() {
        return new ExaminationProgress();
    }

    @Override
    public ExaminationProgress get() {
        return createProgress();
    }

    private static final class SingletonHolder {
        private static final ExaminationProgressProvider instance = new ExaminationProgressProvider();
    }

}
