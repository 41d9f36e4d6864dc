/*
 * Dagger factory that builds a new TouchdownValidator on each get(), using the values the two
 * integer providers hold at that moment. create wraps the providers, and newInstance constructs a
 * validator directly from plain ints.
 */
package eu.ixnerex.brasterandroid.validation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouchdownValidator_Factory implements Factory<TouchdownValidator> {
  private final Provider<Integer> minImageCountProvider;
  private final Provider<Integer> maxImageCountProvider;

  public TouchdownValidator_Factory(
      Provider<Integer> minImageCountProvider,
      Provider<Integer> maxImageCountProvider) {
    this.minImageCountProvider = minImageCountProvider;
    this.maxImageCountProvider = maxImageCountProvider;
  }

  @Override
  public TouchdownValidator get() {
    // Unboxes both provider values, so a null Integer throws NullPointerException here.
    return newInstance(minImageCountProvider.get(), maxImageCountProvider.get());
  }

  public static TouchdownValidator_Factory create(
      Provider<Integer> minImageCountProvider,
      Provider<Integer> maxImageCountProvider) {
    return new TouchdownValidator_Factory(minImageCountProvider, maxImageCountProvider);
  }

  public static TouchdownValidator newInstance(int minImageCount, int maxImageCount) {
    return new TouchdownValidator(minImageCount, maxImageCount);
  }
}
