/*
 * Dagger factory for LibraryFoilProcess: create returns one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a fresh LibraryFoilProcess on every call.
 */
package eu.ixnerex.brasterandroid.processing;

import dagger.internal.Factory;

public final class LibraryFoilProcessProvider implements Factory<LibraryFoilProcess> {

   public static LibraryFoilProcessProvider create() {
      return InstanceHolder.INSTANCE;
   }

   public static LibraryFoilProcess newInstance() {
      return new LibraryFoilProcess();
   }

   @Override
   public LibraryFoilProcess get() {
      return newInstance();
   }

   private static final class InstanceHolder {

      private static final LibraryFoilProcessProvider INSTANCE = new LibraryFoilProcessProvider();
   }
}
