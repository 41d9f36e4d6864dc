/*
 * Stateless one-argument function that wraps an error description in an
 * InvalidAccessTokenException; ErrorHandlingServerTimeService passes its shared INSTANCE together
 * with status 401.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ServerTimeAccessTokenMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
   public static final ServerTimeAccessTokenMapper INSTANCE = new ServerTimeAccessTokenMapper();

   public final InvalidAccessTokenException invoke(String it) {
      return new InvalidAccessTokenException(it);
   }

   ServerTimeAccessTokenMapper() {
      super(1);
   }
}
