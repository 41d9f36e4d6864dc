/*
 * Dagger factory for MatrixTransitionRouter. Unlike the other factories, it does not call get() on
 * its Providers: the router takes the Providers themselves, so get() and newInstance hand them
 * over unresolved. The transitions are obtained only later, when the router selects one.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatrixTransitionRouterFactory implements Factory<MatrixTransitionRouter> {
  private final Provider<ChangeMatrixStateHandler> matrixVerificationTransitionProvider;

  private final Provider<CleanMatrixStateHandler> matrixSummaryTransitionProvider;

  private final Provider<TouchdownRestoreProcess> matrixPrepareTransitionProvider;

  public MatrixTransitionRouterFactory(
      Provider<ChangeMatrixStateHandler> matrixVerificationTransitionProvider,
      Provider<CleanMatrixStateHandler> matrixSummaryTransitionProvider,
      Provider<TouchdownRestoreProcess> matrixPrepareTransitionProvider) {
    this.matrixVerificationTransitionProvider = matrixVerificationTransitionProvider;
    this.matrixSummaryTransitionProvider = matrixSummaryTransitionProvider;
    this.matrixPrepareTransitionProvider = matrixPrepareTransitionProvider;
  }

  public static MatrixTransitionRouter newInstance(
      Provider<ChangeMatrixStateHandler> matrixVerificationTransition,
      Provider<CleanMatrixStateHandler> matrixSummaryTransition,
      Provider<TouchdownRestoreProcess> matrixPrepareTransition) {
    return new MatrixTransitionRouter(
        matrixVerificationTransition, matrixSummaryTransition, matrixPrepareTransition);
  }

  /**
   * Each call builds a new router, but all routers from one factory share the same three Provider
   * objects, passed in the order verification, summary, prepare.
   */
  @Override
  public MatrixTransitionRouter get() {
    return newInstance(
        matrixVerificationTransitionProvider,
        matrixSummaryTransitionProvider,
        matrixPrepareTransitionProvider);
  }
}
