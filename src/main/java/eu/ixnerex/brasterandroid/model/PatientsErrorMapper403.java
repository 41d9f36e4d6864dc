/*
 * Singleton one-argument Kotlin function, with arity 1 given to Lambda, that builds a
 * PatientNoPermissionException from the given string.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PatientsErrorMapper403 extends Lambda<PatientNoPermissionException> implements Function1<String, PatientNoPermissionException> {
    public static final PatientsErrorMapper403 INSTANCE = new PatientsErrorMapper403();

    @Override
    public final PatientNoPermissionException invoke(String it) {
        return new PatientNoPermissionException(it);
    }

    PatientsErrorMapper403() {
        super(1);
    }
}
