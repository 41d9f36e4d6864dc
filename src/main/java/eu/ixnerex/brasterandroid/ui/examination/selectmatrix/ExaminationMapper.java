/*
 * Turns each patient answer set into a cup size by converting its breast size.
 * subscribeToFlowState maps the patient stream through the shared instance.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ExaminationMapper<T, R> implements Function<PatientQuestions, CupSize> {
    public static final ExaminationMapper instance = new ExaminationMapper<>();

    @Override
    public final CupSize apply(PatientQuestions it) {
        // A null element throws here before the breast size is read, so the mapped stream ends
        // with an error instead of emitting.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getBreastSize().toCupSize();
    }
}
