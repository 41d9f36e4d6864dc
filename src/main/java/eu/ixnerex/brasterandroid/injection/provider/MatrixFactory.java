/*
 * Supplies MatrixVerificationSource by fetching a MatrixVerificationSourceImpl from its Provider
 * and passing it through DeviceModule.provideMatrix, which returns it unchanged.
 */
package eu.ixnerex.brasterandroid.injection.provider;

import eu.ixnerex.brasterandroid.matrix.MatrixVerificationSource;
import eu.ixnerex.brasterandroid.matrix.MatrixVerificationSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MatrixFactory implements Factory<MatrixVerificationSource> {
    private final DeviceModule module;
    private final Provider<MatrixVerificationSourceImpl> matrix;

    public MatrixFactory(DeviceModule module, Provider<MatrixVerificationSourceImpl> matrix) {
        this.module = module;
        this.matrix = matrix;
    }

    public static MatrixVerificationSource provideMatrix(DeviceModule instance, MatrixVerificationSourceImpl matrix) {
        // Throws NullPointerException only if the Provider yielded null, since the module returns
        // its argument as is.
        return Preconditions.checkNotNull(instance.provideMatrix(matrix),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MatrixVerificationSource get() {
        // Nothing here caches the result, so whether callers share one instance depends on the
        // implementation's Provider.
        return provideMatrix(module, matrix.get());
    }
}
