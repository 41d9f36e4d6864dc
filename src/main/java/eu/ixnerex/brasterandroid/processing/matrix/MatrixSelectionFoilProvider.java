/*
 * Dagger factory for MatrixSelectionFoil. Each get() pulls a CurrentlyAttachedMatrixHolder and an
 * ExaminationIngredientsRepository from its providers and builds a new MatrixSelectionFoil. Each
 * instance thus gets its own history and tested matrix, while the holder and repository are shared
 * only as far as their providers return the same objects.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MatrixSelectionFoilProvider implements Factory<MatrixSelectionFoil> {
   private final Provider<CurrentlyAttachedMatrixHolder> matrixHolderProvider;
   private final Provider<ExaminationIngredientsRepository> repositoryProvider;

   public MatrixSelectionFoilProvider(Provider<CurrentlyAttachedMatrixHolder> matrixHolderProvider, Provider<ExaminationIngredientsRepository> repositoryProvider) {
      this.matrixHolderProvider = matrixHolderProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public MatrixSelectionFoil get() {
      return newInstance(matrixHolderProvider.get(), repositoryProvider.get());
   }

   public static MatrixSelectionFoilProvider create(Provider<CurrentlyAttachedMatrixHolder> matrixHolderProvider, Provider<ExaminationIngredientsRepository> repositoryProvider) {
      return new MatrixSelectionFoilProvider(matrixHolderProvider, repositoryProvider);
   }

   /**
    * Despite their names, these parameters take the built holder and repository, not providers.
    */
   public static MatrixSelectionFoil newInstance(CurrentlyAttachedMatrixHolder matrixHolderProvider, ExaminationIngredientsRepository repositoryProvider) {
      return new MatrixSelectionFoil(matrixHolderProvider, repositoryProvider);
   }
}
