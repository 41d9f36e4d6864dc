/*
 * Shared stateless predicate that keeps only unsent examinations whose examination id is neither
 * null nor empty. ExaminationSendingService applies it before parsing the id, so those rows never
 * reach the examination lookup.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class NonEmptyExaminationFilter implements Predicate<UnsentExamination> {
    public static final NonEmptyExaminationFilter INSTANCE = new NonEmptyExaminationFilter();

    @Override
    public final boolean test(UnsentExamination it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        CharSequence examinationId = it.getExaminationId();
        return !(examinationId == null || examinationId.length() == 0);
    }
}
