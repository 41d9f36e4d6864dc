package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Predicate;

/**
 * Passes only examinations that already carry a unit id, so unassigned ones are skipped by the id
 * check.
 */
final class ValidExaminationFilter<T> implements Predicate<UnsentExamination> {
    public static final ValidExaminationFilter INSTANCE = new ValidExaminationFilter();

    @Override
    public final boolean test(UnsentExamination it) {
        return it.getUnitId() != null;
    }
}
