/*
 * Dagger factory for MatrixCorrectnessChecker. get pulls a validator and a repository from their
 * providers and passes them to newInstance, which calls the constructor. Each get call builds a
 * new checker with its own empty verified-quadrant set, so repeat quadrants are skipped only
 * within one instance.
 */
package eu.ixnerex.brasterandroid.examination.matrix;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;

import javax.inject.Provider;

public final class MatrixCorrectnessCheckerFactory implements Factory<MatrixCorrectnessChecker> {

    private final Provider<MatrixCorrectnessValidator> validatorProvider;

    private final Provider<ExaminationIngredientsRepository> repositoryProvider;

    /**
     * Static entry used by generated wiring. It only stores the providers, which are not queried
     * until get.
     */
    public static MatrixCorrectnessCheckerFactory create(Provider<MatrixCorrectnessValidator> validatorProvider, Provider<ExaminationIngredientsRepository> repositoryProvider) {
        return new MatrixCorrectnessCheckerFactory(validatorProvider, repositoryProvider);
    }

    public static MatrixCorrectnessChecker newInstance(MatrixCorrectnessValidator validator, ExaminationIngredientsRepository repository) {
        return new MatrixCorrectnessChecker(validator, repository);
    }

    @Override
    public MatrixCorrectnessChecker get() {
        MatrixCorrectnessValidator validator = this.validatorProvider.get();
        ExaminationIngredientsRepository repository = this.repositoryProvider.get();
        return newInstance(validator, repository);
    }

    public MatrixCorrectnessCheckerFactory(Provider<MatrixCorrectnessValidator> validatorProvider, Provider<ExaminationIngredientsRepository> repositoryProvider) {
        this.validatorProvider = validatorProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
