/*
 * Stateless one-argument function that wraps an error description in an
 * InvalidCredentialsException; ErrorHandlingAuthService passes its shared INSTANCE together with
 * status 400.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InvalidCredentialsMapper extends Lambda<InvalidCredentialsException> implements Function1<String, InvalidCredentialsException> {
   public static final InvalidCredentialsMapper INSTANCE = new InvalidCredentialsMapper();

   public final InvalidCredentialsException invoke(String it) {
      return new InvalidCredentialsException(it);
   }

   InvalidCredentialsMapper() {
      super(1);
   }
}
