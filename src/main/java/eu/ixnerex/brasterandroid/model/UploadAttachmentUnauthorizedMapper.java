/*
 * Turns an error message into an InvalidAccessTokenException.
 * ExaminationServiceWrapper.uploadAttachment uses the shared INSTANCE in its first stage, for
 * status 401.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UploadAttachmentUnauthorizedMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    final public static UploadAttachmentUnauthorizedMapper INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }


    UploadAttachmentUnauthorizedMapper() {
        // Arity one, as Kotlin's Lambda base class requires.
        super(1);
    }

    static {
        UploadAttachmentUnauthorizedMapper instance = new UploadAttachmentUnauthorizedMapper();
        INSTANCE = instance;
    }
}
