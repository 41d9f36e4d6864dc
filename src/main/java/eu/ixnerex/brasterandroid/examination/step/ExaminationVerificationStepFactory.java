/*
 * Dagger factory that builds a fresh ExaminationVerificationStep on every get(), taking each of
 * its eight dependencies from its Provider at that moment. create() wraps the providers,
 * newInstance() builds a step directly from already-resolved dependencies, and get() joins the
 * two. Whether a dependency is shared between steps or recreated depends only on the Provider
 * passed in.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.verification.ExaminationPackageWriter;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;
import eu.ixnerex.image.model.ImageReader;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds no step instance itself; its only state is the eight providers fixed at construction.
 */
public final class ExaminationVerificationStepFactory implements Factory<ExaminationVerificationStep> {
    private final Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider;
    private final Provider<ImageReader> imageFileReaderProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;
    private final Provider<ExaminationPackageRepository> packageRepositoryProvider;
    private final Provider<ExaminationPackageWriter> examinationPackageWriterProvider;
    private final Provider<ExaminationProcess> examinationVerifierProvider;
    private final Provider<TouchdownRepository> touchdownRepositoryProvider;

    /**
     * Argument order is verifier, touchdown repository, IO scheduler, main-thread scheduler,
     * writer, package repository, ingredients repository, image reader, which differs from the
     * field order; both scheduler providers have the type Provider<Scheduler>, so swapping them
     * still compiles but runs the pipeline on the wrong threads.
     */
    public ExaminationVerificationStepFactory(Provider<ExaminationProcess> examinationVerifierProvider, Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExaminationPackageWriter> examinationPackageWriterProvider, Provider<ExaminationPackageRepository> packageRepositoryProvider, Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider, Provider<ImageReader> imageFileReaderProvider) {
        this.examinationVerifierProvider = examinationVerifierProvider;
        this.touchdownRepositoryProvider = touchdownRepositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
        this.examinationPackageWriterProvider = examinationPackageWriterProvider;
        this.packageRepositoryProvider = packageRepositoryProvider;
        this.ingredientsRepositoryProvider = ingredientsRepositoryProvider;
        this.imageFileReaderProvider = imageFileReaderProvider;
    }

    /**
     * Static entry point that mirrors the constructor's argument order exactly and adds no checks.
     */
    public static ExaminationVerificationStepFactory create(Provider<ExaminationProcess> examinationVerifierProvider, Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExaminationPackageWriter> examinationPackageWriterProvider, Provider<ExaminationPackageRepository> packageRepositoryProvider, Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider, Provider<ImageReader> imageFileReaderProvider) {
        return new ExaminationVerificationStepFactory(examinationVerifierProvider, touchdownRepositoryProvider, ioSchedulerProvider, mainThreadSchedulerProvider, examinationPackageWriterProvider, packageRepositoryProvider, ingredientsRepositoryProvider, imageFileReaderProvider);
    }

    /**
     * Passes its arguments straight to the step constructor in the same order, so the IO and
     * main-thread schedulers must not be transposed here either.
     */
    public static ExaminationVerificationStep newInstance(ExaminationProcess examinationVerifier, TouchdownRepository examinationTouchdownRepository, Scheduler ioScheduler, Scheduler mainThreadScheduler, ExaminationPackageWriter examinationPackageWriter, ExaminationPackageRepository examinationPackageRepository, ExaminationIngredientsRepository examinationIngredientsRepository, ImageReader imageFileReader) {
        return new ExaminationVerificationStep(examinationVerifier, examinationTouchdownRepository, ioScheduler, mainThreadScheduler, examinationPackageWriter, examinationPackageRepository, examinationIngredientsRepository, imageFileReader);
    }

    /**
     * Calls every provider on each call, so two get() calls produce two distinct steps, possibly
     * with distinct dependencies; a provider that throws aborts the construction.
     */
    @Override
    public ExaminationVerificationStep get() {
        return newInstance(this.examinationVerifierProvider.get(), this.touchdownRepositoryProvider.get(), this.ioSchedulerProvider.get(), this.mainThreadSchedulerProvider.get(), this.examinationPackageWriterProvider.get(), this.packageRepositoryProvider.get(), this.ingredientsRepositoryProvider.get(), this.imageFileReaderProvider.get());
    }
}
