/*
 * Stateless one-argument function that wraps an error description in an
 * InvalidAccessTokenException; ErrorHandlingUnitsService passes its shared INSTANCE together with
 * status 401.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnitsAccessTokenMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
   public static final UnitsAccessTokenMapper INSTANCE = new UnitsAccessTokenMapper();

   public final InvalidAccessTokenException invoke(String it) {
      return new InvalidAccessTokenException(it);
   }

   UnitsAccessTokenMapper() {
      super(1);
   }
}
