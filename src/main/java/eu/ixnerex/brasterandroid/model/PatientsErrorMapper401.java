/*
 * Singleton one-argument Kotlin function, with arity 1 given to Lambda, that builds an
 * InvalidAccessTokenException from the given string.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PatientsErrorMapper401 extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final PatientsErrorMapper401 INSTANCE = new PatientsErrorMapper401();

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    PatientsErrorMapper401() {
        super(1);
    }
}
