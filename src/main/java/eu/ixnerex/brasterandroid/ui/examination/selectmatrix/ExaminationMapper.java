package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;

import h.b.i0.Function;

import j.f0.d.Intrinsics;

/**
 * Shared stateless mapper from patient answers to cup size. One instance serves every
 * subscription.
 */
final class ExaminationMapper<T, R> implements Function<PatientQuestions, CupSize> {
    public static final ExaminationMapper instance = new ExaminationMapper<>();

    @Override
    public final CupSize apply(PatientQuestions it) {
        Intrinsics.b(it, "it");
        return it.getBreastSize().getCupSize();
    }
}
