/*
 * Singleton one-argument Kotlin function, with arity 1 given to Lambda, that wraps the given
 * string in a new InvalidAccessTokenException.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PatientErrorMapper401 extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final PatientErrorMapper401 INSTANCE = new PatientErrorMapper401();

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    PatientErrorMapper401() {
        super(1);
    }
}
