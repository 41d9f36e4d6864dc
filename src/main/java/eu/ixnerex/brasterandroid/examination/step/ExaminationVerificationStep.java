/*
 * Verifies a finished examination and stores the result as a package record. prepare() zips four
 * ingredient streams (patient answers, selection parameters, dirt level, quality-check frame) into
 * an ExaminationHolder, records the examination-ended and procedure-ended events, reads the frame
 * image and hands everything to the verifier. Each verification result's package bytes are written
 * to a file, paired with device info, turned into an ExaminationPackageEntity and saved, and then
 * the touchdown repository is invalidated. The chain runs on the IO scheduler and delivers results
 * on the main-thread scheduler, using stateless singleton helpers from the same package.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.examination.ExaminationEvent;
import eu.ixnerex.brasterandroid.examination.ExaminationEventType;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.examination.verification.ExaminationPackageException;
import eu.ixnerex.brasterandroid.examination.verification.ExaminationPackageWriter;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageEntity;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.image.model.ImageReadException;
import eu.ixnerex.image.model.ImageReader;
import eu.ixnerex.mobileCV.CheckExaminationResult;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Keeps only the collaborators injected at construction and no per-run state, so each prepare()
 * call assembles an independent chain.
 */
public class ExaminationVerificationStep implements ProgressStep {

    private final ExaminationProcess examinationVerifier;
    private final TouchdownRepository examinationTouchdownRepository;
    private final Scheduler ioScheduler;
    private final Scheduler mainThreadScheduler;
    private final ExaminationPackageWriter examinationPackageWriter;
    private final ExaminationPackageRepository examinationPackageRepository;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    private final ImageReader imageFileReader;

    public ExaminationVerificationStep(ExaminationProcess examinationVerifier, TouchdownRepository examinationTouchdownRepository,
                                       Scheduler ioScheduler, Scheduler mainThreadScheduler, ExaminationPackageWriter examinationPackageWriter, ExaminationPackageRepository examinationPackageRepository, ExaminationIngredientsRepository examinationIngredientsRepository, ImageReader imageFileReader) {
        this.examinationVerifier = examinationVerifier;
        this.examinationTouchdownRepository = examinationTouchdownRepository;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.examinationPackageWriter = examinationPackageWriter;
        this.examinationPackageRepository = examinationPackageRepository;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.imageFileReader = imageFileReader;
    }

    /**
     * fromCallable defers the write until subscription, so it runs on the subscriber's scheduler
     * (the IO scheduler in prepare); an ExaminationPackageException from the writer reaches
     * subscribers as onError.
     */
    private final Observable<File> writePackageFile(final byte[] examinationPackage) {
        Observable<File> fromCallable = Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws ExaminationPackageException {
                return examinationPackageWriter.writePackage(examinationPackage);
            }
        });
        return fromCallable;
    }

    /**
     * zip pairs the sources by position: the n-th holder is built only after every source has
     * emitted its n-th item, and the zip completes once any source completes, so a source that
     * never emits stalls the whole step.
     */
    private final Observable<CheckExaminationResult> checkExamination2() {
        Observable<CheckExaminationResult> doOnNext = Observable.zip(this.examinationIngredientsRepository.observePatient(), this.examinationIngredientsRepository.observeSelectionParameters(), this.examinationIngredientsRepository.observeDirtLevel(), this.examinationIngredientsRepository.observeQualityCheckFrame(), HolderCombiner.INSTANCE).map(new Function<ExaminationHolder, ExaminationHolder>() {
            @Override
            public ExaminationHolder apply(ExaminationHolder data) {
                // Runs once per holder, before the next map, so EXAMINATION_ENDED is stored ahead
                // of PROCEDURE_ENDED and both come before the verification call.
                examinationIngredientsRepository.storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.EXAMINATION_ENDED));
                return data;
            }
        }).map(new Function<ExaminationHolder, ExaminationHolder>() {
            @Override
            public ExaminationHolder apply(ExaminationHolder data) {
                examinationIngredientsRepository.storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.PROCEDURE_ENDED));
                return data;
            }
        }).flatMap(new Function<ExaminationHolder, Observable<CheckExaminationResult>>() {
            @Override
            public Observable<CheckExaminationResult> apply(ExaminationHolder it) throws ImageReadException {
                BreastSize breastSize = it.getBreastSize();
                Foil foil = it.getSelectedMatrix().foil;
                // The image is read synchronously on the subscribing thread; an ImageReadException
                // thrown here ends the stream with onError, which skips the package write and
                // save.
                return examinationVerifier.verify(breastSize, foil, it.getDirtDecision(), imageFileReader.readImage(it.getQualityCheckFrame()));
            }
        }).doOnNext(ResultLogger.INSTANCE);
        return doOnNext;
    }

    @Override
    public Observable<TouchdownProgress> run(ExaminationProcessStep step) {
        // the default implementation never returns normally
        ProgressStep.DefaultImpls.run(this, step);
        // If the default implementation ever returned, throw null would raise a
        // NullPointerException, so no path here yields a value.
        throw null;
    }

    /**
     * No file is written and no entity is saved until the result is subscribed. Each value emitted
     * is true and follows a save; an error anywhere in the chain is logged and still delivered to
     * the subscriber, because doOnError does not consume it.
     */
    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step) {
        // zipWith pairs the n-th written file with the n-th device-info emission, so if device
        // info emits only once, only the first package goes through.
        Observable<Boolean> subscribeOn = checkExamination2().flatMap(new Function<CheckExaminationResult, Observable<File>>() {
            @Override
            public Observable<File> apply(CheckExaminationResult it) {
                byte[] outputPackageData = it.outputPackageData;
                return writePackageFile(outputPackageData);
            }
        }).zipWith(this.examinationIngredientsRepository.observeDeviceInfo(), FileInfoZipper.INSTANCE).map(TouchdownMapper.INSTANCE).doOnNext(new Consumer<ExaminationPackageEntity>() {
            @Override
            public void accept(ExaminationPackageEntity entity) {
                // save is called before the true value is passed downstream.
                examinationPackageRepository.save(entity);
            }
        }).map(ResultAcceptor.INSTANCE).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean accepted) {
                // both arguments left at their defaults
                examinationTouchdownRepository.invalidate(null, null);
            }
        }).doOnError(ErrorLogger.INSTANCE).subscribeOn(this.ioScheduler).observeOn(this.mainThreadScheduler);
        return subscribeOn;
    }

    /**
     * Immutable carrier for the verifier's four inputs; equals, hashCode and toString cover all
     * four fields and tolerate nulls.
     */
    static final class ExaminationHolder {
        private final BreastSize breastSize;
        private final DirtLevel dirtDecision;
        private final Image qualityCheckFrame;
        private final SelectionParameters selectedMatrix;

        /**
         * Parameter order (size, matrix, dirt, frame) differs from the field order, and
         * HolderCombiner passes its arguments in exactly this order.
         */
        public ExaminationHolder(BreastSize breastSize, SelectionParameters selectedMatrix, DirtLevel dirtDecision, Image qualityCheckFrame) {
            this.breastSize = breastSize;
            this.selectedMatrix = selectedMatrix;
            this.dirtDecision = dirtDecision;
            this.qualityCheckFrame = qualityCheckFrame;
        }

        public final BreastSize getBreastSize() {
            return this.breastSize;
        }

        public final DirtLevel getDirtDecision() {
            return this.dirtDecision;
        }

        public final Image getQualityCheckFrame() {
            return this.qualityCheckFrame;
        }

        public final SelectionParameters getSelectedMatrix() {
            return this.selectedMatrix;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ExaminationHolder) {
                    ExaminationHolder examinationHolder = (ExaminationHolder) obj;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so
                    // holders with the same null fields compare equal.
                    if (!Intrinsics.areEqual(this.breastSize, examinationHolder.breastSize) || !Intrinsics.areEqual(this.selectedMatrix, examinationHolder.selectedMatrix) || !Intrinsics.areEqual(this.dirtDecision, examinationHolder.dirtDecision) || !Intrinsics.areEqual(this.qualityCheckFrame, examinationHolder.qualityCheckFrame)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            BreastSize breastSize = this.breastSize;
            int imageHash = 0;
            // Computes ((a*31+b)*31+c)*31+d, with each null field counting as 0; for field hashes
            // 1, 2, 3 and 4 this gives 31+2=33, 1023+3=1026, then 31806+4=31810.
            int hashCode = (breastSize != null ? breastSize.hashCode() : 0) * 31;
            SelectionParameters selectionParameters = this.selectedMatrix;
            int hashCode2 = (hashCode + (selectionParameters != null ? selectionParameters.hashCode() : 0)) * 31;
            DirtLevel dirtLevel = this.dirtDecision;
            int hashCode3 = (hashCode2 + (dirtLevel != null ? dirtLevel.hashCode() : 0)) * 31;
            Image image = this.qualityCheckFrame;
            if (image != null) {
                imageHash = image.hashCode();
            }
            return hashCode3 + imageHash;
        }

        @Override
        public String toString() {
            return "ExaminationHolder(breastSize=" + this.breastSize + ", selectedMatrix=" + this.selectedMatrix + ", dirtDecision=" + this.dirtDecision + ", qualityCheckFrame=" + this.qualityCheckFrame + ")";
        }
    }
}
