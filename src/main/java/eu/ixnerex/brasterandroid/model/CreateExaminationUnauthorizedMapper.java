/*
 * Turns an error message into an InvalidAccessTokenException.
 * ExaminationServiceWrapper.createExamination uses the shared INSTANCE as its mapper for status
 * 401.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CreateExaminationUnauthorizedMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    final public static CreateExaminationUnauthorizedMapper INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }


    CreateExaminationUnauthorizedMapper() {
        // Kotlin's Lambda base class takes the function's arity, which is one argument here.
        super(1);
    }

    static {
        CreateExaminationUnauthorizedMapper instance = new CreateExaminationUnauthorizedMapper();
        INSTANCE = instance;
    }
}
