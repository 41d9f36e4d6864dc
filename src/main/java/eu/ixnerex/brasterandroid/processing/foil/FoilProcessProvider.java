/*
 * Dagger factory for FoilProcess. Each get() pulls one wrapper, one initializer and one
 * LibraryFoilProcess from its three providers and builds a new FoilProcess from them. Whether
 * those collaborators are shared between instances therefore depends on how the providers
 * themselves are scoped. create wraps the providers, and newInstance builds directly from ready
 * objects in constructor order: wrapper, initializer, library process.
 */
package eu.ixnerex.brasterandroid.processing.foil;

import eu.ixnerex.brasterandroid.processing.LibraryFoilProcess;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FoilProcessProvider implements Factory<FoilProcess> {
   private final Provider<IxnerexMobileCVWrapper> libraryWrapperProvider;
   private final Provider<LibraryInitializer> initializerProvider;
   private final Provider<LibraryFoilProcess> libraryFoilProcessProvider;

   public FoilProcessProvider(Provider<IxnerexMobileCVWrapper> libraryWrapperProvider, Provider<LibraryInitializer> initializerProvider, Provider<LibraryFoilProcess> libraryFoilProcessProvider) {
      this.libraryWrapperProvider = libraryWrapperProvider;
      this.initializerProvider = initializerProvider;
      this.libraryFoilProcessProvider = libraryFoilProcessProvider;
   }

   @Override
   public FoilProcess get() {
      // The providers are queried in argument order on every call, not once when the factory is
      // created.
      return newInstance(libraryWrapperProvider.get(), initializerProvider.get(), libraryFoilProcessProvider.get());
   }

   public static FoilProcessProvider create(Provider<IxnerexMobileCVWrapper> libraryWrapperProvider, Provider<LibraryInitializer> initializerProvider, Provider<LibraryFoilProcess> libraryFoilProcessProvider) {
      return new FoilProcessProvider(libraryWrapperProvider, initializerProvider, libraryFoilProcessProvider);
   }

   public static FoilProcess newInstance(IxnerexMobileCVWrapper libraryWrapper, LibraryInitializer initializer, LibraryFoilProcess libraryFoilProcess) {
      return new FoilProcess(libraryWrapper, initializer, libraryFoilProcess);
   }
}
