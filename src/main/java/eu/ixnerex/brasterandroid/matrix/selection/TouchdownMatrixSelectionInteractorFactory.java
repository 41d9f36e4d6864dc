/*
 * Dagger factory for TouchdownMatrixSelectionInteractor. get() resolves the touchdown repository,
 * the examination ingredients repository and the MatrixSelectionFoil Providers in that order and
 * builds a new interactor from them. newInstance builds one from dependencies already in hand, and
 * create only stores the three Providers. The argument order must follow the interactor
 * constructor, since all three are passed positionally.
 */
package eu.ixnerex.brasterandroid.matrix.selection;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouchdownMatrixSelectionInteractorFactory implements Factory<TouchdownMatrixSelectionInteractor> {
  private final Provider<TouchdownRepository> touchdownRepositoryProvider;

  private final Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider;

  private final Provider<MatrixSelectionFoil> matrixSelectionFoilProvider;

  public TouchdownMatrixSelectionInteractorFactory(
      Provider<TouchdownRepository> touchdownRepositoryProvider,
      Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider,
      Provider<MatrixSelectionFoil> matrixSelectionFoilProvider) {
    this.touchdownRepositoryProvider = touchdownRepositoryProvider;
    this.examinationIngredientsRepositoryProvider = examinationIngredientsRepositoryProvider;
    this.matrixSelectionFoilProvider = matrixSelectionFoilProvider;
  }

  /**
   * No caching happens here: each get() produces a separate interactor, so any sharing of the
   * repositories or the foil comes from how their Providers are bound.
   */
  @Override
  public TouchdownMatrixSelectionInteractor get() {
    return newInstance(
        touchdownRepositoryProvider.get(),
        examinationIngredientsRepositoryProvider.get(),
        matrixSelectionFoilProvider.get());
  }

  public static TouchdownMatrixSelectionInteractorFactory create(
      Provider<TouchdownRepository> touchdownRepositoryProvider,
      Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider,
      Provider<MatrixSelectionFoil> matrixSelectionFoilProvider) {
    return new TouchdownMatrixSelectionInteractorFactory(
        touchdownRepositoryProvider,
        examinationIngredientsRepositoryProvider,
        matrixSelectionFoilProvider);
  }

  /**
   * Null arguments are not checked here; the interactor constructor rejects them.
   */
  public static TouchdownMatrixSelectionInteractor newInstance(
      TouchdownRepository touchdownRepository,
      ExaminationIngredientsRepository examinationIngredientsRepository,
      MatrixSelectionFoil matrixSelectionFoil) {
    return new TouchdownMatrixSelectionInteractor(
        touchdownRepository,
        examinationIngredientsRepository,
        matrixSelectionFoil);
  }
}
