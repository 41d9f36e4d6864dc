package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.model.ExaminationPage;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;

import h.b.i0.o;

/**
 * Maps a following page; its conversion is identical to ExaminationsMapper.
 */
final class NextExaminationsMapper<T, R> implements o<ExaminationPage, ExaminationResultData> {
    public static final NextExaminationsMapper INSTANCE = new NextExaminationsMapper();

    @Override
    public final ExaminationResultData a(ExaminationPage examinationPage) {
        return ExaminationResultData.Companion.fromPage(examinationPage);
    }
}
