/*
 * Stateless one-argument function that wraps an error description in an
 * InvalidAccessTokenException; ErrorHandlingAuthService passes its shared INSTANCE together with
 * status 401.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AuthAccessTokenMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
   public static final AuthAccessTokenMapper INSTANCE = new AuthAccessTokenMapper();

   public final InvalidAccessTokenException invoke(String it) {
      return new InvalidAccessTokenException(it);
   }

   AuthAccessTokenMapper() {
      // Arity 1 matches the single String argument of invoke.
      super(1);
   }
}
