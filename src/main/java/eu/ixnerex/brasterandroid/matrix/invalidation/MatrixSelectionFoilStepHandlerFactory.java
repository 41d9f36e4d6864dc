/*
 * Dagger factory for MatrixSelectionFoilStepHandler. get() resolves the MatrixSelectionFoil
 * Provider on each call and builds a new handler around it, newInstance does the same from a foil
 * already in hand, and create only stores the Provider.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatrixSelectionFoilStepHandlerFactory implements Factory<MatrixSelectionFoilStepHandler> {
  private final Provider<MatrixSelectionFoil> matrixSelectionFoilProvider;

  public MatrixSelectionFoilStepHandlerFactory(
      Provider<MatrixSelectionFoil> matrixSelectionFoilProvider) {
    this.matrixSelectionFoilProvider = matrixSelectionFoilProvider;
  }

  /**
   * Calling get() twice gives two handler objects; whether they share one foil depends on how the
   * foil's Provider is bound.
   */
  @Override
  public MatrixSelectionFoilStepHandler get() {
    return newInstance(
        matrixSelectionFoilProvider.get());
  }

  public static MatrixSelectionFoilStepHandlerFactory create(
      Provider<MatrixSelectionFoil> matrixSelectionFoilProvider) {
    return new MatrixSelectionFoilStepHandlerFactory(
        matrixSelectionFoilProvider);
  }

  public static MatrixSelectionFoilStepHandler newInstance(
      MatrixSelectionFoil matrixSelectionFoil) {
    return new MatrixSelectionFoilStepHandler(
        matrixSelectionFoil);
  }
}
