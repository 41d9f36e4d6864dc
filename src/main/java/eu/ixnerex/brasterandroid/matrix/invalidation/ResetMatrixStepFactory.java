/*
 * Dagger factory for ResetMatrixStep. get pulls a MatrixSelectionFoil and a TouchdownRepository
 * from their providers on every call and builds a new step through newInstance, while create and
 * the constructor only store the providers.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetMatrixStepFactory implements Factory<ResetMatrixStep> {

    private final Provider<MatrixSelectionFoil> matrixSelectionFoilProvider;
    private final Provider<TouchdownRepository> touchdownRepositoryProvider;

    @Override
    public ResetMatrixStep get() {
        // Argument order matters: the foil provider feeds the first constructor parameter and the
        // repository provider the second.
        return newInstance(matrixSelectionFoilProvider.get(), touchdownRepositoryProvider.get());
    }

    public static ResetMatrixStepFactory create(Provider<MatrixSelectionFoil> matrixSelectionFoilProvider, Provider<TouchdownRepository> touchdownRepositoryProvider) {
        return new ResetMatrixStepFactory(matrixSelectionFoilProvider, touchdownRepositoryProvider);
    }

    /**
     * Builds a step from ready values, bypassing the providers.
     */
    public static ResetMatrixStep newInstance(MatrixSelectionFoil matrixSelectionFoil, TouchdownRepository touchdownRepository) {
        return new ResetMatrixStep(matrixSelectionFoil, touchdownRepository);
    }

    public ResetMatrixStepFactory(Provider<MatrixSelectionFoil> matrixSelectionFoilProvider, Provider<TouchdownRepository> touchdownRepositoryProvider) {
        this.matrixSelectionFoilProvider = matrixSelectionFoilProvider;
        this.touchdownRepositoryProvider = touchdownRepositoryProvider;
    }
}
