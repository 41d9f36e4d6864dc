/*
 * Turns the result of a repository update back into the examination it was built with, so the
 * stream carries the examination and not the update result.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Function;

final class ExaminationMapper<T, R> implements Function {

    ExaminationMapper(UnsentExamination examination) {
        this.examination = examination;
    }

    /**
     * The flag is ignored; apply casts its input to Boolean, so a non-Boolean element fails with
     * ClassCastException.
     */
    public final UnsentExamination mapToExamination(Boolean it) {
        return examination;
    }

    @Override
    public Object apply(Object obj) {
        return mapToExamination((Boolean) obj);
    }

    final UnsentExamination examination;

}
