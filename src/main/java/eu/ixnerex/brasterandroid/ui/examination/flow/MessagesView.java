/*
 * Declares the screen calls the examination flow makes, on top of ConnectionErrorView. The void
 * methods give nothing back, while the six returning Observable<Boolean> hand the caller a stream
 * to read a yes or no answer from.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;
import eu.ixnerex.core.ErrorCode;
import io.reactivex.Observable;

/**
 * View of the examination flow.
 *
 * Covers:
 * - Errors
 * - Warnings
 * - Messages
 * - Synchronization
 */
public interface MessagesView extends ConnectionErrorView {

    /**
     * retryEnabled goes to the implementation along with the progress and step, and the Boolean
     * reply comes back through the returned Observable.
     */
    Observable<Boolean> requestSync(TouchdownProgress touchdownProgress, ExaminationProcessStep examinationStep, boolean retryEnabled);

    Observable<Boolean> showWarning(ExaminationProcessStep examinationStep);

    void showError(ErrorCode errorCode);

    void showBreastMessages(boolean visible);

    Observable<Boolean> canRecover(ErrorCode errorCode);

    void hideMessages();

    Observable<Boolean> isPaused();

    // Synchronization Functions

    void showTokenSync();

    Observable<Boolean> isReleased();

    Observable<Boolean> isFinished();
}
