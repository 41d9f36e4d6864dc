/*
 * Dagger factory that builds a new FoilProcessingController on each get(), taking the FoilProcess
 * its provider supplies at that moment. create wraps a provider, and newInstance builds directly
 * from a ready FoilProcess.
 */
package eu.ixnerex.brasterandroid.processing;

import eu.ixnerex.brasterandroid.processing.foil.FoilProcess;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FoilProcessingControllerProvider implements Factory<FoilProcessingController> {
   private final Provider<FoilProcess> foilProcessProvider;

   public FoilProcessingControllerProvider(Provider<FoilProcess> foilProcessProvider) {
      this.foilProcessProvider = foilProcessProvider;
   }

   @Override
   public FoilProcessingController get() {
      return newInstance(foilProcessProvider.get());
   }

   public static FoilProcessingControllerProvider create(Provider<FoilProcess> foilProcessProvider) {
      return new FoilProcessingControllerProvider(foilProcessProvider);
   }

   public static FoilProcessingController newInstance(FoilProcess foilProcess) {
      return new FoilProcessingController(foilProcess);
   }
}
