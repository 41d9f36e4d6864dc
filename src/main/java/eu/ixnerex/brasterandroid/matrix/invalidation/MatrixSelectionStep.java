/*
 * Decides which matrix foil the recorded touchdowns point to and stores the outcome as the graph
 * state's cause. prepare takes each touchdown pair from the repository, clears verified quadrants,
 * reads every left and then right frame into bytes, and hands each frame to the
 * FoilProcessingController and to the MatrixCorrectnessChecker. When the image stream yields its
 * Boolean signal, the controller determines the matrix from the MatrixSelectionFoil's parameters,
 * the selected touchdowns are cleared, and the result becomes a MatrixSelectionResult.
 * MatrixSelectionFoil is the shared state: it is read before determination and updated by
 * processResult after each outcome.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.Breast;
import eu.ixnerex.Foil;
import eu.ixnerex.Quadrant;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.ExaminationMode;
import eu.ixnerex.brasterandroid.di.state.flow.Failure;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.examination.matrix.MatrixCorrectnessChecker;
import eu.ixnerex.brasterandroid.processing.FoilProcessingController;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionTouchdowns;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;
import eu.ixnerex.brasterandroid.cv.CustomStringKt;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.image.model.ImageReadException;
import eu.ixnerex.image.model.ImageReader;
import eu.ixnerex.mobileCV.ProcessingResult;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class MatrixSelectionStep implements ProgressStep {

    private final TouchdownRepository selectorTouchdownRepository;
    private final ImageReader imageFileReader;
    /**
     * matrixSelectionFoil carries the tested matrix, the last selection parameters and the
     * processed matrix across runs; determineMatrix reads it and resolveExaminationOutcome writes
     * back to it.
     */
    private final MatrixSelectionFoil matrixSelectionFoil;
    private final FoilProcessingController matrixDeterminator;
    private final MatrixCorrectnessChecker matrixCorrectnessValidationProcess;

    /**
     * Running is left to ProgressStep's shared default; all selection work is in prepare.
     */
    @Override
    public Observable<TouchdownProgress> run(final ExaminationProcessStep step) {
        ProgressStep.DefaultImpls.run(this, step);
        // the default implementation never returns
        throw null;
    }

    @Override
    public Observable<Boolean> prepare(final ExaminationProcessStep step) {
        // Each touchdown pair starts with clearVerifiedQuadrants, before any of its frames reach
        // verifyMatrix; concatMap then emits all of that pair's frames, left side first, before
        // the next pair's.
        Observable<MatrixSelectionStep.ImageFile> imageFiles = this.selectorTouchdownRepository.observeTouchdownPair()
                .doOnNext(new Consumer<MatrixSelectionTouchdowns>() {
                    @Override
                    public final void accept(MatrixSelectionTouchdowns it) {
                        MatrixSelectionStep.this.matrixCorrectnessValidationProcess.clearVerifiedQuadrants();
                    }
                }).concatMap(new Function<MatrixSelectionTouchdowns, Observable<MatrixSelectionStep.ImageFileMetadata>>() {
                    @Override
                    public final Observable<MatrixSelectionStep.ImageFileMetadata> apply(MatrixSelectionTouchdowns touchdowns) {
                        return MatrixSelectionStep.this.imageMetadataFor(touchdowns);
                    }
        }).map(new Function<MatrixSelectionStep.ImageFileMetadata, MatrixSelectionStep.ImageFile>() {
            // A failed read throws ImageReadException, which the map operator turns into an error
            // that ends the whole prepare stream.
            @Override
            public final MatrixSelectionStep.ImageFile apply(MatrixSelectionStep.ImageFileMetadata imageFileMetadata) throws ImageReadException {
                return MatrixSelectionStep.this.loadImageFile(imageFileMetadata);
            }
        }).doOnNext(new Consumer<MatrixSelectionStep.ImageFile>() {
            @Override
            public final void accept(MatrixSelectionStep.ImageFile imageFile) {
                // Each frame goes to the controller's processImageFile first and then to the
                // correctness checker, one frame at a time in stream order.
                FoilProcessingController determinator = MatrixSelectionStep.this.matrixDeterminator;
                determinator.processImageFile(imageFile);
                MatrixSelectionStep.this.submitImage(imageFile);
                timber.log.Timber.d("Added image frame to processing " + imageFile.getMetadata().getImage());
            }
        });
        // emitTrueWhenCompletedObservable converts the image stream into the Boolean that starts
        // determination; each value it emits triggers one determineMatrix call and its own clear
        // of the selected touchdowns.
        Observable<Boolean> processing = ObservableUtilsKt.emitTrueWhenCompletedObservable(imageFiles)
                .doOnNext(FrameAddedLogger.INSTANCE).map(new Function<Boolean, ProcessingResult>() {
                    @Override
                    public final ProcessingResult apply(Boolean it) {
                        return MatrixSelectionStep.this.determineMatrix();
                    }
                }).doOnNext(new Consumer<ProcessingResult>() {
                    @Override
                    public final void accept(ProcessingResult it) {
                        // The tested matrix is read here, before resolveExaminationOutcome calls
                        // processResult, so the log shows the matrix that was under test.
                        String testedMatrix = String.valueOf(MatrixSelectionStep.this.matrixSelectionFoil.getCurrentlyTestedMatrix());
                        timber.log.Timber.d("Result for matrix " + testedMatrix + " " + CustomStringKt.processingResultToString(it) + " ");
                    }
                }).flatMap(new Function<ProcessingResult, Observable<Unit>>() {
                    @Override
                    public final Observable<Unit> apply(final ProcessingResult processingResult) {
                        // Selected touchdowns are cleared before the outcome is recorded; the
                        // cause is set once per value the clear emits, using the ProcessingResult
                        // captured from the outer stage.
                        return MatrixSelectionStep.this.selectorTouchdownRepository.clearSelectedTouchdowns()
                                .map(new Function<Boolean, Unit>() {
                                    @Override
                                    public final Unit apply(Boolean it) {
                                        final GraphState graphState = step.getGraphState();
                                        final MatrixSelectionStep selectionStep = MatrixSelectionStep.this;
                                        final ProcessingResult result = processingResult;
                                        graphState.setCause(selectionStep.resolveExaminationOutcome(result));
                                        return Unit.INSTANCE;
                                    }
                        });
                    }
                }).map(UnitToTrueMapper.INSTANCE).doFinally(new Action() {
            @Override
            public void run() {
                MatrixSelectionStep.this.matrixCorrectnessValidationProcess.clearVerifiedQuadrants();
            }
        });
        return processing;
    }

    /**
     * True when the foil already holds a processed matrix; resolveExaminationOutcome reads it
     * before processResult can change it.
     */
    private final boolean hasMatrix() {
        return this.matrixSelectionFoil.getProcessedMatrix() != null;
    }

    /**
     * Sends the raw image bytes with the frame's side, always as the central quadrant in
     * SELECT_MATRIX mode.
     */
    private final void submitImage(MatrixSelectionStep.ImageFile imageFile) {
        this.matrixCorrectnessValidationProcess.verifyMatrix(imageFile.getImageBytes(), imageFile.getMetadata().getSide(), Quadrant.CENTRAL, ExaminationMode.SELECT_MATRIX);
    }

    /**
     * Emits the left touchdown's frames before the right's, since concatMap finishes one side's
     * list before starting the next; with two left frames and one right, the order is LEFT, LEFT,
     * RIGHT.
     */
    private final Observable<MatrixSelectionStep.ImageFileMetadata> imageMetadataFor(MatrixSelectionTouchdowns touchdowns) {
        Observable<MatrixSelectionStep.ImageFileMetadata> metadata = Observable.just(new Pair<>(Breast.LEFT, touchdowns.getLeftTouchdown()), new Pair<>(Breast.RIGHT, touchdowns.getRightTouchdown()))
                .concatMap(BreastImagesToMetadata.INSTANCE).flatMapIterable(MetadataListIdentity.INSTANCE);
        return metadata;
    }

    /**
     * Compares by reference with ==, so a result matches only when its decision is the same Foil
     * instance as the tested matrix.
     */
    private final boolean matchesCurrentMatrix(ProcessingResult result) {
        return this.matrixSelectionFoil.getCurrentlyTestedMatrix() == result.decision;
    }

    /**
     * Returns INVALID_MATRIX only when the decision differs from the tested matrix and no
     * processed matrix exists yet; otherwise SUCCESS if the foil treats the decision as a tested
     * matrix, else CHANGE_MATRIX_BEFORE_SUMMARY. For example, tested A, decision B and no
     * processed matrix gives INVALID_MATRIX; with a processed matrix present, the same inputs go
     * on to the isTestedMatrix check.
     */
    private final Failure resolveExaminationOutcome(ProcessingResult processingResult) {
        Failure cause;
        if (!this.matchesCurrentMatrix(processingResult) && !this.hasMatrix()) {
            cause = MatrixSelectionResult.INVALID_MATRIX;
        } else {
            timber.log.Timber.d("Current matrix: [" + this.matrixSelectionFoil.getCurrentlyTestedMatrix() + "], matrix to be used in examination: [" + processingResult.decision + "]");
            MatrixSelectionFoil selectionFoil = this.matrixSelectionFoil;
            Foil decision = processingResult.decision;
            if (selectionFoil.isTestedMatrix(decision)) {
                cause = MatrixSelectionResult.SUCCESS;
            } else {
                cause = MatrixSelectionResult.CHANGE_MATRIX_BEFORE_SUMMARY;
            }
        }

        // processResult runs for every outcome, and only after hasMatrix and matchesCurrentMatrix
        // were evaluated, so the decision above uses the foil's state from before this result.
        this.matrixSelectionFoil.processResult(processingResult);
        return cause;
    }

    /**
     * Passes the last tried SelectionParameters, which may be null, the tested matrix and
     * hasProcessedMatrix, which the log labels secondPass, to the controller, which returns the
     * decision.
     */
    private final ProcessingResult determineMatrix() {
        Foil expectedMatrix = this.matrixSelectionFoil.getCurrentlyTestedMatrix();
        SelectionParameters yourLastTry = this.matrixSelectionFoil.getCurrentParameters();
        timber.log.Timber.d(
                 "Determine matrix: "
                        + "\n"
                        + "\trecently checked matrix params: "
                        + (yourLastTry != null ? CustomStringKt.selectionParametersToString(yourLastTry) : null)
                        + " "
                        + "\n"
                        + "\tcurrently attached matrix: "
                        + expectedMatrix
                        + " "
                        + "\n"

                        + "\tsecondPass: "
                        + this.matrixSelectionFoil.hasProcessedMatrix()
        );
        return this.matrixDeterminator.determineMatrix(yourLastTry, expectedMatrix, this.matrixSelectionFoil.hasProcessedMatrix());
    }

    /**
     * Reads the frame's stored image into memory; the bytes travel with their metadata, so
     * submitImage and the controller receive the same frame.
     */
    private final MatrixSelectionStep.ImageFile loadImageFile(MatrixSelectionStep.ImageFileMetadata metadata) throws ImageReadException {
        byte[] imageBytes = imageFileReader.readImage(metadata.getImage());
        return new MatrixSelectionStep.ImageFile(metadata, imageBytes);
    }

    public MatrixSelectionStep(TouchdownRepository selectorTouchdownRepository,
                               ImageReader imageFileReader,
                               MatrixSelectionFoil matrixSelectionFoil,
                               FoilProcessingController matrixDeterminator,
                               MatrixCorrectnessChecker matrixCorrectnessValidationProcess) {
        this.selectorTouchdownRepository = selectorTouchdownRepository;
        this.imageFileReader = imageFileReader;
        this.matrixSelectionFoil = matrixSelectionFoil;
        this.matrixDeterminator = matrixDeterminator;
        this.matrixCorrectnessValidationProcess = matrixCorrectnessValidationProcess;
    }

    /**
     * Pairs one frame with the breast side it was captured for; equality and hashing use both
     * fields, so it works as a value key.
     */
    public static final class ImageFileMetadata {
        private final Breast side;
        private final Image image;

        public final Breast getSide() {
            return this.side;
        }

        public final Image getImage() {
            return this.image;
        }

        public ImageFileMetadata(Breast side, Image image) {
            this.side = side;
            this.image = image;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof MatrixSelectionStep.ImageFileMetadata) {
                    MatrixSelectionStep.ImageFileMetadata other = (MatrixSelectionStep.ImageFileMetadata) o;
                    if (Intrinsics.areEqual(this.side, other.side) && Intrinsics.areEqual(this.image, other.image)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        /**
         * Combines fields as 31 * hash(side) + hash(image), with 0 for a null field; equal side
         * and image always give equal hashes.
         */
        @Override
        public int hashCode() {
            Breast breast = this.side;
            int result = (breast != null ? breast.hashCode() : 0) * 31;
            Image frame = this.image;
            return result + (frame != null ? frame.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ImageFileMetadata(side=" + this.side + ", image=" + this.image + ")";
        }
    }

    /**
     * Holds a frame's metadata plus the bytes that loadImageFile read for it.
     */
    public static final class ImageFile {
        private final ImageFileMetadata metadata;
        private final byte[] imageBytes;

        public final byte[] getImageBytes() {
            return this.imageBytes;
        }

        public final ImageFileMetadata getMetadata() {
            return this.metadata;
        }

        public ImageFile(ImageFileMetadata metadata, byte[] imageBytes) {
            this.metadata = metadata;
            this.imageBytes = imageBytes;
        }

        /**
         * Arrays compare by identity through areEqual, so two ImageFiles are equal only when they
         * share one byte array instance, even if another array holds the same bytes.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof MatrixSelectionStep.ImageFile) {
                    MatrixSelectionStep.ImageFile other = (MatrixSelectionStep.ImageFile) o;
                    if (Intrinsics.areEqual(this.metadata, other.metadata) && Intrinsics.areEqual(this.imageBytes, other.imageBytes)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        /**
         * Hashes the byte contents, so equal objects, which share one array, still get equal
         * hashes.
         */
        @Override
        public int hashCode() {
            ImageFileMetadata fileMetadata = this.metadata;
            int result = (fileMetadata != null ? fileMetadata.hashCode() : 0) * 31;
            byte[] bytes = this.imageBytes;
            return result + (bytes != null ? Arrays.hashCode(bytes) : 0);
        }

        /**
         * Prints every byte of the image, so the string grows with the image size.
         */
        @Override
        public String toString() {
            return "ImageFile(metadata=" + this.metadata + ", imageBytes=" + Arrays.toString(this.imageBytes) + ")";
        }
    }
}
