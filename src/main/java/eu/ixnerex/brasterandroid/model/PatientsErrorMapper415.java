/*
 * Singleton one-argument Kotlin function, with arity 1 given to Lambda, that builds a
 * PatientUnsupportedActionException from the given string.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PatientsErrorMapper415 extends Lambda<PatientUnsupportedActionException> implements Function1<String, PatientUnsupportedActionException> {
    public static final PatientsErrorMapper415 INSTANCE = new PatientsErrorMapper415();

    @Override
    public final PatientUnsupportedActionException invoke(String it) {
        return new PatientUnsupportedActionException(it);
    }

    PatientsErrorMapper415() {
        super(1);
    }
}
