/*
 * Singleton one-argument Kotlin function, with arity 1 given to Lambda, that wraps the given
 * string in a new NoSuchUserException.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LocalServerUrlErrorMapper extends Lambda<NoSuchUserException> implements Function1<String, NoSuchUserException> {
    public static final LocalServerUrlErrorMapper INSTANCE = new LocalServerUrlErrorMapper();

    @Override
    public final NoSuchUserException invoke(String it) {
        return new NoSuchUserException(it);
    }

    LocalServerUrlErrorMapper() {
        super(1);
    }
}
