/*
 * Turns an error message into an ExaminationAlreadyUploadedException.
 * ExaminationServiceWrapper.uploadAttachment uses the shared INSTANCE as its mapper for status
 * 409.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UploadAttachmentConflictMapper extends Lambda<ExaminationAlreadyUploadedException> implements Function1<String, ExaminationAlreadyUploadedException> {
    public final static UploadAttachmentConflictMapper INSTANCE;

    @Override
    public final ExaminationAlreadyUploadedException invoke(String it) {
        return new ExaminationAlreadyUploadedException(it);
    }


    UploadAttachmentConflictMapper() {
        // Arity one, as Kotlin's Lambda base class requires.
        super(1);
    }

    static {
        UploadAttachmentConflictMapper instance = new UploadAttachmentConflictMapper();
        INSTANCE = instance;
    }
}
