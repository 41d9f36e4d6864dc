/*
 * Dagger factory for MatrixCorrectnessValidator. On each get call it fetches a matrix holder and a
 * CV wrapper from their providers and builds a new validator from them through newInstance.
 */
package eu.ixnerex.brasterandroid.examination.matrix;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;

import javax.inject.Provider;

public final class MatrixCorrectnessValidatorFactory implements Factory<MatrixCorrectnessValidator> {

    /**
     * Supplies the CurrentlyAttachedMatrixHolder that the validator reads its expected foil from.
     * For the comparison to use the declared matrix, this must return the same holder that
     * attachMatrix is called on.
     */
    private final Provider<CurrentlyAttachedMatrixHolder> validatorHolderProvider;

    private final Provider<IxnerexMobileCVWrapper> cvWrapperProvider;

    public static MatrixCorrectnessValidatorFactory create(Provider<CurrentlyAttachedMatrixHolder> holderProvider, Provider<IxnerexMobileCVWrapper> cvWrapperProvider) {
        return new MatrixCorrectnessValidatorFactory(holderProvider, cvWrapperProvider);
    }

    public static MatrixCorrectnessValidator newInstance(CurrentlyAttachedMatrixHolder holder, IxnerexMobileCVWrapper cvWrapper) {
        return new MatrixCorrectnessValidator(holder, cvWrapper);
    }

    @Override
    public MatrixCorrectnessValidator get() {
        CurrentlyAttachedMatrixHolder holder = this.validatorHolderProvider.get();
        IxnerexMobileCVWrapper cvWrapper = this.cvWrapperProvider.get();
        return newInstance(holder, cvWrapper);
    }

    public MatrixCorrectnessValidatorFactory(Provider<CurrentlyAttachedMatrixHolder> validatorHolderProvider, Provider<IxnerexMobileCVWrapper> cvWrapperProvider) {
        this.validatorHolderProvider = validatorHolderProvider;
        this.cvWrapperProvider = cvWrapperProvider;
    }
}
