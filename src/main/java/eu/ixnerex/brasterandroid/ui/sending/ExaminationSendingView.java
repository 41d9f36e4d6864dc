/*
 * Screen contract the presenter drives: display calls for status, examination layout, errors and
 * completion, plus askTestExamination, whose empty result makes the presenter fall back to true.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.domain.upload.Percent;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;

import io.reactivex.Maybe;

public interface ExaminationSendingView extends MobileDataView {
    void showSendingStatus(Percent percent);
    void showProExamination(UnsentExamination data);
    void showError(Throwable error);
    void showConsumerExamination( UnsentExamination data);
    Maybe<Boolean> askTestExamination();
    void showSendingCompleted( boolean detachView);
}
