/*
 * Converts each next page's ExaminationPage into ExaminationResultData through
 * ExaminationResultData.Companion.fromResult, the same conversion that ExaminationsMapper makes;
 * downloadNextExaminationsPage applies the shared INSTANCE.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.model.ExaminationPage;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;

import io.reactivex.functions.Function;

final class NextExaminationsMapper<T, R> implements Function<ExaminationPage, ExaminationResultData> {
    public static final NextExaminationsMapper INSTANCE = new NextExaminationsMapper();

    @Override
    public final ExaminationResultData apply(ExaminationPage examinationPage) {
        return ExaminationResultData.Companion.fromResult(examinationPage);
    }
}
