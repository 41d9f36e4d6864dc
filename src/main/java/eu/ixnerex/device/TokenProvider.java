/*
 * Supplies a token as an RxJava Maybe, which may complete empty, for a type and string.
 */
package eu.ixnerex.device;

import io.reactivex.Maybe;

public interface TokenProvider {
    Maybe<String> getToken(int type, String token);
}
