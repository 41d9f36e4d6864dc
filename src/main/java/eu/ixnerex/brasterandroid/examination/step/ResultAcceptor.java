/*
 * Stateless singleton that maps every saved package entity to true without reading its contents.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.brasterandroid.examination2.ExaminationPackageEntity;

import io.reactivex.functions.Function;

final class ResultAcceptor<T, R> implements Function<ExaminationPackageEntity, Boolean> {
    public static final ResultAcceptor INSTANCE;

    static {
        ResultAcceptor resultAcceptor = new ResultAcceptor();
        INSTANCE = resultAcceptor;
    }

    ResultAcceptor() {
    }

    @Override
    public final Boolean apply(ExaminationPackageEntity examinationPackageEntity) {
        // No branch yields false, so this mapping never emits false downstream.
        return true;
    }
}
