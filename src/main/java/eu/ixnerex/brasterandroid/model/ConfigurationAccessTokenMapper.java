/*
 * Stateless one-argument function that wraps an error description in an
 * InvalidAccessTokenException; ErrorHandlingConfigurationService hands its single shared INSTANCE
 * to handleNetworkError with status 401.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfigurationAccessTokenMapper extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
   public static final ConfigurationAccessTokenMapper INSTANCE = new ConfigurationAccessTokenMapper();

   public final InvalidAccessTokenException invoke(String it) {
      return new InvalidAccessTokenException(it);
   }

   ConfigurationAccessTokenMapper() {
      super(1);
   }
}
