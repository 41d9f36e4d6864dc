/*
 * Stateless singleton that builds an ExaminationHolder from one emission of each of the four
 * zipped ingredient streams.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.image.model.Image;

import io.reactivex.functions.Function4;

final class HolderCombiner<T1, T2, T3, T4, R> implements Function4<PatientQuestions, SelectionParameters, DirtLevel, Image, ExaminationVerificationStep.ExaminationHolder> {
    public static final HolderCombiner INSTANCE;

    static {
        HolderCombiner holderCombiner = new HolderCombiner();
        INSTANCE = holderCombiner;
    }

    HolderCombiner() {
    }

    @Override
    public final ExaminationVerificationStep.ExaminationHolder apply(PatientQuestions patientQuestions, SelectionParameters selectedMatrix, DirtLevel dirtLevel, Image qualityCheckFrame) {
        // Only the breast size is taken from the patient answers; the arguments are reordered to
        // match the holder constructor (size, matrix, dirt, frame), and a null patientQuestions
        // would raise a NullPointerException here.
        return new ExaminationVerificationStep.ExaminationHolder(patientQuestions.getBreastSize(), selectedMatrix, dirtLevel, qualityCheckFrame);
    }
}
