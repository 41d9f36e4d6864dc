/*
 * Logs at verbose level that a package was uploaded as an attachment; it prints the examination
 * captured when the chain was built, not the server response, which it ignores.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.model.AddedAttachmentResponse;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Consumer;

final class UploadedAttachmentLogger<T> implements Consumer<AddedAttachmentResponse> {

    @Override
    public final void accept(AddedAttachmentResponse addedAttachmentResponse) {
        Timber.v("Uploaded attachment on server " + String.valueOf(this.examination));
    }

    final UnsentExamination examination;

    UploadedAttachmentLogger(UnsentExamination examination) {
        this.examination = examination;
    }
}
