/*
 * Singleton one-argument Kotlin function, with arity 1 given to Lambda, that builds a
 * PatientBadRequestException from the given string.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PatientsErrorMapper400 extends Lambda<PatientBadRequestException> implements Function1<String, PatientBadRequestException> {
    public static final PatientsErrorMapper400 INSTANCE = new PatientsErrorMapper400();

    @Override
    public final PatientBadRequestException invoke(String it) {
        return new PatientBadRequestException(it);
    }

    PatientsErrorMapper400() {
        super(1);
    }
}
