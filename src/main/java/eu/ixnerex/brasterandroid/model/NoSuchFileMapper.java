/*
 * Stateless one-argument function that wraps an error description in a NoSuchFileException;
 * ErrorHandlingFileDownloadService uses its shared INSTANCE with status 400.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoSuchFileMapper extends Lambda<NoSuchFileException> implements Function1<String, NoSuchFileException> {
   public static final NoSuchFileMapper INSTANCE = new NoSuchFileMapper();

   public final NoSuchFileException invoke(String it) {
      return new NoSuchFileException(it);
   }

   NoSuchFileMapper() {
      super(1);
   }
}
