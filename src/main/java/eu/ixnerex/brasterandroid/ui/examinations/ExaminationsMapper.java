package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.model.ExaminationPage;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;

import h.b.i0.o;

/**
 * Maps a first page into result data for a full list load.
 */
final class ExaminationsMapper<T, R> implements o<ExaminationPage, ExaminationResultData> {
    public static final ExaminationsMapper INSTANCE = new ExaminationsMapper();

    @Override
    public final ExaminationResultData a(ExaminationPage examinationPage) {
        return ExaminationResultData.Companion.fromPage(examinationPage);
    }
}
