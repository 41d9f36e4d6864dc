/*
 * Adds to the messages view one stream the presenter uses for verification-error steps.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import eu.ixnerex.brasterandroid.ui.examination.flow.MessagesView;

import io.reactivex.Observable;

public interface ExaminationView extends MessagesView {
  Observable<Boolean> awaitVerificationError();
}
