/*
 * Dagger factory that builds a SessionCleaner from eight providers, one for each collaborator.
 * get() reads every provider on each call and passes the values to newInstance(), which calls the
 * SessionCleaner constructor directly, while create() only wraps the providers. Two of the
 * providers supply different types that share the simple name TouchdownRepository: the imported
 * examination one and the processing.matrix one, which is written with its full package name. The
 * constructor, create() and newInstance() take their arguments in the same order as
 * SessionCleaner's constructor, and newInstance() passes them by position, so that order must stay
 * the same across all of them.
 */
package eu.ixnerex.brasterandroid.session2;

import dagger.internal.Factory;

import eu.ixnerex.image.model.ImageFileWriter;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestionsHolder;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;

import javax.inject.Provider;

public final class SessionCleanerFactory implements Factory<SessionCleaner> {
    /**
     * The fields are declared in a different order from the constructor's parameters. Only the
     * assignments in the constructor tie each provider to its role.
     */
    private final Provider<ExaminationPackageRepository> examinationPackageProvider;
    /**
     * Supplies the examination TouchdownRepository, whose invalidate(null, null) SessionCleaner
     * uses to remove stored touchdowns.
     */
    private final Provider<TouchdownRepository> examinationTouchdownProvider;
    private final Provider<ImageFileWriter> imageFileWriterProvider;
    private final Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider;
    /**
     * Supplies the LibraryInitializer whose reset() SessionCleaner calls in its shared cleanup
     * sequence.
     */
    private final Provider<LibraryInitializer> mobileCVLibraryInitializerProvider;
    private final Provider<CurrentlyAttachedMatrixHolder> currentlyAttachedMatrixHolderProvider;
    /**
     * Supplies the PatientQuestionsHolder that SessionCleaner keeps as its patient data provider
     * and clears only in resetSessionWithCache().
     */
    private final Provider<PatientQuestionsHolder> patientDataProviderProvider;
    /**
     * Supplies the processing.matrix TouchdownRepository, a different type from the examination
     * one above, which SessionCleaner uses to clear selected touchdowns.
     */
    private final Provider<eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository> selectorTouchdownProvider;

    public SessionCleanerFactory(Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider,
                                 Provider<TouchdownRepository> examinationTouchdownProvider,
                                 Provider<eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository> selectorTouchdownProvider,
                                 Provider<ImageFileWriter> imageFileWriterProvider,
                                 Provider<PatientQuestionsHolder> patientDataProviderProvider,
                                 Provider<LibraryInitializer> mobileCVLibraryInitializerProvider,
                                 Provider<CurrentlyAttachedMatrixHolder> currentlyAttachedMatrixHolderProvider,
                                 Provider<ExaminationPackageRepository> examinationPackageProvider) {

        this.ingredientsRepositoryProvider = ingredientsRepositoryProvider;
        this.examinationTouchdownProvider = examinationTouchdownProvider;
        this.selectorTouchdownProvider = selectorTouchdownProvider;
        this.imageFileWriterProvider = imageFileWriterProvider;
        this.patientDataProviderProvider = patientDataProviderProvider;
        this.mobileCVLibraryInitializerProvider = mobileCVLibraryInitializerProvider;
        this.currentlyAttachedMatrixHolderProvider = currentlyAttachedMatrixHolderProvider;
        this.examinationPackageProvider = examinationPackageProvider;
    }

    public static  SessionCleanerFactory create(Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider,
                                                Provider<TouchdownRepository> examinationTouchdownProvider,
                                                Provider<eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository> selectorTouchdownProvider,
                                                Provider<ImageFileWriter> imageFileWriterProvider,
                                                Provider<PatientQuestionsHolder> patientDataProviderProvider,
                                                Provider<LibraryInitializer> mobileCVLibraryInitializerProvider,
                                                Provider<CurrentlyAttachedMatrixHolder> currentlyAttachedMatrixHolderProvider,
                                                Provider<ExaminationPackageRepository> examinationPackageProvider) {

        return new SessionCleanerFactory(ingredientsRepositoryProvider, examinationTouchdownProvider, selectorTouchdownProvider, imageFileWriterProvider, patientDataProviderProvider, mobileCVLibraryInitializerProvider, currentlyAttachedMatrixHolderProvider, examinationPackageProvider);
    }

    /**
     * Takes ready collaborators instead of providers, so a caller that already holds them can
     * build a SessionCleaner without this factory instance.
     */
    public static  SessionCleaner newInstance(ExaminationIngredientsRepository examinationIngredientsRepository,
                                              TouchdownRepository examinationTouchdownRepository,
                                              eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository selectorTouchdownRepository,
                                              ImageFileWriter imageFileWriter, PatientQuestionsHolder patientDataProvider,
                                              LibraryInitializer mobileCVLibraryInitializer,
                                              CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder,
                                              ExaminationPackageRepository examinationPackageRepository) {

        return new SessionCleaner(examinationIngredientsRepository, examinationTouchdownRepository, selectorTouchdownRepository, imageFileWriter, patientDataProvider, mobileCVLibraryInitializer, currentlyAttachedMatrixHolder, examinationPackageRepository);
    }

    @Override
    public SessionCleaner get() {
        // Each call asks all eight providers again and returns a new SessionCleaner. Whether
        // collaborators are shared between instances is decided by the providers, not by this
        // factory.
        return newInstance(this.ingredientsRepositoryProvider.get(),
                this.examinationTouchdownProvider.get(),
                this.selectorTouchdownProvider.get(),
                this.imageFileWriterProvider.get(),
                this.patientDataProviderProvider.get(),
                this.mobileCVLibraryInitializerProvider.get(),
                this.currentlyAttachedMatrixHolderProvider.get(),
                this.examinationPackageProvider.get());
    }
}
