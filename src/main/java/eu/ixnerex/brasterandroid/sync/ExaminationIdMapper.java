/*
 * Maps an UnsentExamination to its unit id, which may be null; the updater applies it only after
 * null ids are filtered out.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Function;

final class ExaminationIdMapper<T, R> implements Function<T, R> {
    public static final ExaminationIdMapper INSTANCE = new ExaminationIdMapper();

    @Override
    public Object apply(Object examination) {
        return toUnitId((UnsentExamination) examination);
    }

    public final Integer toUnitId(UnsentExamination it) {
        return it.getUnitId();
    }
}
