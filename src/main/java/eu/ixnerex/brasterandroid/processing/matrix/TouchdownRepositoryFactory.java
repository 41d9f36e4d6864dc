/*
 * Builds TouchdownRepository instances for Dagger from a storage provider and two Integer
 * providers for the frame-count bounds. create wraps the providers into a factory. get() resolves
 * all three on each call, unboxes the bounds and constructs a new repository through newInstance.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.brasterandroid.examination2.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouchdownRepositoryFactory implements Factory<TouchdownRepository> {
   private final Provider<Integer> maxSizeProvider;
   private final Provider<Integer> minSizeProvider;
   private final Provider<PreferenceStorage> restoreRepositoryProvider;
   
   public static TouchdownRepositoryFactory create(Provider<PreferenceStorage> restoreRepositoryProvider, Provider<Integer> minSizeProvider, Provider<Integer> maxSizeProvider) {
      return new TouchdownRepositoryFactory(restoreRepositoryProvider, minSizeProvider, maxSizeProvider);
   }
   
   public static TouchdownRepository newInstance(PreferenceStorage restoreRepository, int minSize, int maxSize) {
      return new TouchdownRepository(restoreRepository, minSize, maxSize);
   }
   
   @Override
   public TouchdownRepository get() {
      PreferenceStorage restoreRepository = this.restoreRepositoryProvider.get();
      // intValue unboxes the provided Integer, so a provider that returns null throws
      // NullPointerException here.
      int minSize = this.minSizeProvider.get().intValue();
      int maxSize = this.maxSizeProvider.get().intValue();
      return newInstance(restoreRepository, minSize, maxSize);
   }
   
   public TouchdownRepositoryFactory(Provider<PreferenceStorage> restoreRepositoryProvider, Provider<Integer> minSizeProvider, Provider<Integer> maxSizeProvider) {
      super();
      this.restoreRepositoryProvider = restoreRepositoryProvider;
      this.minSizeProvider = minSizeProvider;
      this.maxSizeProvider = maxSizeProvider;
   }
}
