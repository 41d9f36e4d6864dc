/*
 * Converts one fetched ExaminationPage into ExaminationResultData through
 * ExaminationResultData.Companion.fromResult; downloadExaminationsPage maps each arriving page
 * with the stateless shared INSTANCE.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.model.ExaminationPage;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;

import io.reactivex.functions.Function;

final class ExaminationsMapper<T, R> implements Function<ExaminationPage, ExaminationResultData> {
    public static final ExaminationsMapper INSTANCE = new ExaminationsMapper();

    @Override
    public final ExaminationResultData apply(ExaminationPage examinationPage) {
        return ExaminationResultData.Companion.fromResult(examinationPage);
    }
}
