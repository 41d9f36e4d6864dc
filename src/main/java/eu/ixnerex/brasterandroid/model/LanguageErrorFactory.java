/*
 * Turns an error message into an InvalidAccessTokenException. LanguageServiceWrapper passes its
 * shared INSTANCE as the 401 mapper for getLanguages.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LanguageErrorFactory extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    final public static LanguageErrorFactory INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    LanguageErrorFactory() {
        // Arity one, as Kotlin's Lambda base class requires.
        super(1);
    }

    static {
        LanguageErrorFactory instance = new LanguageErrorFactory();
        INSTANCE = instance;
    }
}
