/*
 * Dagger factory for MatrixInvalidationHandler. get() resolves both Providers on each call and
 * passes the results to the constructor, so every call builds a new handler. newInstance builds
 * one from ready-made dependencies, and create just wraps the two Providers.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatrixInvalidationHandlerFactory implements Factory<MatrixInvalidationHandler> {
  private final Provider<TouchdownRepository> touchdownRepositoryProvider;

  private final Provider<ExaminationProcess> examinationProcessProvider;

  public MatrixInvalidationHandlerFactory(
      Provider<TouchdownRepository> touchdownRepositoryProvider,
      Provider<ExaminationProcess> examinationProcessProvider) {
    this.touchdownRepositoryProvider = touchdownRepositoryProvider;
    this.examinationProcessProvider = examinationProcessProvider;
  }

  /**
   * Providers are resolved in constructor argument order, repository first; a null from either is
   * caught by the handler's own parameter checks.
   */
  @Override
  public MatrixInvalidationHandler get() {
    return newInstance(
        touchdownRepositoryProvider.get(), examinationProcessProvider.get());
  }

  public static MatrixInvalidationHandlerFactory create(
      Provider<TouchdownRepository> touchdownRepositoryProvider,
      Provider<ExaminationProcess> examinationProcessProvider) {
    return new MatrixInvalidationHandlerFactory(
        touchdownRepositoryProvider, examinationProcessProvider);
  }

  public static MatrixInvalidationHandler newInstance(
      TouchdownRepository touchdownRepository, ExaminationProcess examinationProcess) {
    return new MatrixInvalidationHandler(
        touchdownRepository, examinationProcess);
  }
}
