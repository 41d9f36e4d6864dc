/*
 * Stateless one-argument function that wraps an error description in a TimeOutOfSyncException;
 * ErrorHandlingServerTimeService passes its shared INSTANCE with status 400.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ServerTimeOutOfSyncMapper extends Lambda<TimeOutOfSyncException> implements Function1<String, TimeOutOfSyncException> {
   public static final ServerTimeOutOfSyncMapper INSTANCE = new ServerTimeOutOfSyncMapper();

   public final TimeOutOfSyncException invoke(String it) {
      return new TimeOutOfSyncException(it);
   }

   ServerTimeOutOfSyncMapper() {
      super(1);
   }
}
