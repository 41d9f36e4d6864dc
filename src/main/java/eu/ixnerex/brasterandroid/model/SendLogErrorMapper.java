/*
 * Singleton one-argument Kotlin function, with arity 1 given to Lambda, that wraps the given
 * string in a new InvalidAccessTokenException.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SendLogErrorMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final SendLogErrorMapper INSTANCE = new SendLogErrorMapper();

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    SendLogErrorMapper() {
        super(1);
    }
}
