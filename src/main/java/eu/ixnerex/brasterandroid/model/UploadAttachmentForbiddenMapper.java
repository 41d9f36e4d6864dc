/*
 * Turns an error message into an ExaminationBelongsToDifferentUserException.
 * ExaminationServiceWrapper.uploadAttachment uses the shared INSTANCE for status 403. The list
 * methods raise the same type for one specific 400 text.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UploadAttachmentForbiddenMapper extends Lambda<ExaminationBelongsToDifferentUserException> implements Function1<String, ExaminationBelongsToDifferentUserException> {
    final public static UploadAttachmentForbiddenMapper INSTANCE;

    @Override
    public final ExaminationBelongsToDifferentUserException invoke(String it) {
        return new ExaminationBelongsToDifferentUserException(it);
    }


    UploadAttachmentForbiddenMapper() {
        // Arity one, as Kotlin's Lambda base class requires.
        super(1);
    }

    static {
        UploadAttachmentForbiddenMapper instance = new UploadAttachmentForbiddenMapper();
        INSTANCE = instance;
    }
}
