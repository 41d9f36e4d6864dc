/*
 * Dagger-style factory that builds ExaminationFlow from four providers. create only stores the
 * providers. get asks every provider for an instance at call time and hands the instances to
 * newInstance, which calls the constructor. Each get therefore yields a new ExaminationFlow, while
 * whether the repositories and the holder are shared depends on how the providers are scoped.
 */
package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExaminationFlowFactory implements Factory<ExaminationFlow> {
    /**
     * Providers are kept rather than instances, so nothing is resolved until get is called.
     */
    private final Provider<TouchdownRepository> touchdownRepositoryProvider;
    private final Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider;
    private final Provider<CurrentlyAttachedMatrixHolder> attachedMatrixHolderProvider;
    private final Provider<ExaminationPackageRepository> examinationPackageRepositoryProvider;

    public ExaminationFlowFactory(Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider, Provider<CurrentlyAttachedMatrixHolder> attachedMatrixHolderProvider, Provider<ExaminationPackageRepository> examinationPackageRepositoryProvider) {

        this.touchdownRepositoryProvider = touchdownRepositoryProvider;
        this.examinationIngredientsRepositoryProvider = examinationIngredientsRepositoryProvider;
        this.attachedMatrixHolderProvider = attachedMatrixHolderProvider;
        this.examinationPackageRepositoryProvider = examinationPackageRepositoryProvider;
    }

    /**
     * Static entry point that stands in for the constructor; it resolves nothing.
     */
    public static ExaminationFlowFactory create(Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider, Provider<CurrentlyAttachedMatrixHolder> attachedMatrixHolderProvider, Provider<ExaminationPackageRepository> examinationPackageRepositoryProvider) {
        return new ExaminationFlowFactory(touchdownRepositoryProvider, examinationIngredientsRepositoryProvider, attachedMatrixHolderProvider, examinationPackageRepositoryProvider);
    }

    /**
     * Builds the flow straight from ready instances, without touching any provider.
     */
    public static ExaminationFlow newInstance(TouchdownRepository touchdownRepository, ExaminationIngredientsRepository examinationIngredientsRepository, CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder, ExaminationPackageRepository examinationPackageRepository) {
        return new ExaminationFlow(touchdownRepository, examinationIngredientsRepository, currentlyAttachedMatrixHolder, examinationPackageRepository);
    }

    @Override
    public ExaminationFlow get() {
        // Arguments are evaluated left to right, so the touchdown repository is obtained first and
        // the package repository last. A provider that throws stops the construction.
        return newInstance(touchdownRepositoryProvider.get(), examinationIngredientsRepositoryProvider.get(), attachedMatrixHolderProvider.get(), examinationPackageRepositoryProvider.get());
    }
}
