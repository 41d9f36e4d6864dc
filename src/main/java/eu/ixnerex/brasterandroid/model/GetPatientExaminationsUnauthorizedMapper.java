/*
 * Turns an error message into an InvalidAccessTokenException.
 * ExaminationServiceWrapper.getExaminationsForPatient uses the shared INSTANCE for status 401.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GetPatientExaminationsUnauthorizedMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    final public static GetPatientExaminationsUnauthorizedMapper INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }


    GetPatientExaminationsUnauthorizedMapper() {
        // Arity one, as Kotlin's Lambda base class requires for a single-argument function.
        super(1);
    }

    static {
        GetPatientExaminationsUnauthorizedMapper instance = new GetPatientExaminationsUnauthorizedMapper();
        INSTANCE = instance;
    }
}
