/*
 * Lists what ExaminationsPresenter asks of the examinations screen: loading, empty and
 * no-examinations states, and adding a first page or updating with a next page.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;

public interface ExaminationsView extends MobileDataView {

    void showEmptyState();

    void hideLoading();

    void showLoading();

    void showNoExaminations();

    void addExaminations(ExaminationResultData resultData);

    void updateExaminations(ExaminationResultData resultData);
}
