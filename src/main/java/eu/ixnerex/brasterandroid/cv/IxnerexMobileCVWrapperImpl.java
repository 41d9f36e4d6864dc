/*
 * Adapts the IxnerexMobileCV library to the IxnerexMobileCVWrapper contract, creating a single
 * library instance lazily per wrapper. Steps whose failure should stop the flow are wrapped in a
 * small call object and run through throwIfNotReturned2. That method reads a Status from the
 * result and throws LibraryInitException when the status is not in the allowed set. The
 * processing, frame-check and foil-property calls pass results straight through, so their callers
 * inspect the status themselves. checkFoil2 converts a foil-detection status into a Foil, and
 * checkExamination3 validates the output package, or substitutes a fixed result when a
 * configuration flag is set.
 */
package eu.ixnerex.brasterandroid.cv;

import eu.ixnerex.AddNewFrameMode;
import eu.ixnerex.Breast;
import eu.ixnerex.Foil;
import eu.ixnerex.FoilProperties;
import eu.ixnerex.IsFrameBlack;
import eu.ixnerex.Quadrant;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.Status;
import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.a.protocol.AccelerometerPosition;
import eu.ixnerex.a.protocol.ImageMetadata;
import eu.ixnerex.mobileCV.IxnerexMobileCV;
import eu.ixnerex.mobileCV.CheckExaminationResult;
import eu.ixnerex.mobileCV.ProcessingResult;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IxnerexMobileCVWrapperImpl implements IxnerexMobileCVWrapper {
    /**
     * Kotlin's lazy, in its default synchronized mode, builds the library on the first getLibrary
     * call and then returns that same instance, so every method on this wrapper shares one library
     * state.
     */
    private final Lazy libraryLazy = LazyKt.lazy(IxnerexMobileCVCreator.INSTANCE);

    // Runs the block and throws LibraryInitException unless its status is one of the expected ones
    private final <T> T throwIfNotReturned2(Status[] expectedStatuses, Function0<? extends T> block) {
        // The block runs synchronously, once, before any status check, so its effects on the
        // library have already happened when an exception is thrown.
        T result = block.invoke();
        Pair<Boolean, Status> pair = toStatusResult(result, expectedStatuses);
        boolean booleanValue = pair.component1().booleanValue();
        Status status = pair.component2();
        // For example, initialize returning ERROR_THERMOGRAM_NOT_FOUND with expected {SUCCESS,
        // ERROR_THERMOGRAM_NOT_FOUND} passes and is returned. Any other status becomes
        // LibraryInitException(status).
        if (!booleanValue) {
            throw new LibraryInitException(status);
        }
        return result;
    }

    /**
     * Pulls a Status from a Status or from ProcessingResult.status. Anything else, including a
     * null result, is reported as ERROR_UNKNOWN and so fails any expected set that lacks it. The
     * Boolean tells whether that status is one of the expected ones.
     */
    private final Pair<Boolean, Status> toStatusResult(Object result, Status[] expectedStatuses) {
        Status status;
        if (result instanceof Status) {
            status = (Status) result;
        } else if (result instanceof ProcessingResult) {
            status = ((ProcessingResult) result).status;
        } else {
            status = Status.ERROR_UNKNOWN;
        }
        return new Pair<>(ArraysKt.contains(expectedStatuses, status), status);
    }

    @Override
    public Status setExaminationMetadata2(final Foil foil, final String metadata, final int dirtDecision) {
        Intrinsics.checkParameterIsNotNull(foil, "foil");
        Intrinsics.checkParameterIsNotNull(metadata, "metadata");
        // Local Function0 that captures the final parameters so throwIfNotReturned2 can defer the
        // library call; only SUCCESS is accepted for it below.
        class SetExaminationMetadataCall extends Lambda<Status> implements Function0<Status> {
            SetExaminationMetadataCall() {
                super(0);
            }

            @Override
            public final Status invoke() {
                Status status = libraryOf(IxnerexMobileCVWrapperImpl.this).setExaminationMetadata(foil, metadata, dirtDecision);
                Intrinsics.checkExpressionValueIsNotNull(status, "library.setExaminationMe\u2026, metadata, dirtDecision)");
                return status;
            }
        }
        Object outcome = throwIfNotReturned2(new Status[]{Status.SUCCESS}, new SetExaminationMetadataCall());
        Intrinsics.checkExpressionValueIsNotNull(outcome, "throwIfNotReturned(Statu\u2026metadata, dirtDecision) }");
        return (Status) outcome;
    }

    @Override
    public Status initialize(final ImageMetadata metadata, final byte[] image) {
        Intrinsics.checkParameterIsNotNull(metadata, "metadata");
        Intrinsics.checkParameterIsNotNull(image, "image");
        class InitializeCall extends Lambda<Status> implements Function0<Status> {
            InitializeCall() {
                super(0);
            }

            @Override
            public final Status invoke() {
                // Width, height and the colour space converted to a pixel format are taken from
                // the metadata and passed with the raw image bytes.
                Status status = libraryOf(IxnerexMobileCVWrapperImpl.this).libraryInitialize(metadata.getWidth(), metadata.getHeight(), metadata.getColorSpace().toPixelFormat(), image);
                Intrinsics.checkExpressionValueIsNotNull(status, "library.libraryInitializ\u2026),\n                image)");
                return status;
            }
        }
        // ERROR_THERMOGRAM_NOT_FOUND is allowed through without an exception, so
        // LibraryInitializer keeps that status and tries again on its next initialize call.
        Object outcome = throwIfNotReturned2(new Status[]{Status.SUCCESS, Status.ERROR_THERMOGRAM_NOT_FOUND}, new InitializeCall());
        Intrinsics.checkExpressionValueIsNotNull(outcome, "throwIfNotReturned(Statu\u2026             image)\n    }");
        return (Status) outcome;
    }

    @Override
    public ProcessingResult processFirstExamination() {
        class ProcessFirstExaminationCall extends Lambda<ProcessingResult> implements Function0<ProcessingResult> {
            ProcessFirstExaminationCall() {
                super(0);
            }

            @Override
            public final ProcessingResult invoke() {
                ProcessingResult result = libraryOf(IxnerexMobileCVWrapperImpl.this).processFirstExaminationEver();
                Intrinsics.checkExpressionValueIsNotNull(result, "library.processFirstExaminationEver()");
                return result;
            }
        }
        // A ProcessingResult is checked through its status field, and any status other than
        // SUCCESS throws.
        Object outcome = throwIfNotReturned2(new Status[]{Status.SUCCESS}, new ProcessFirstExaminationCall());
        Intrinsics.checkExpressionValueIsNotNull(outcome, "throwIfNotReturned(Statu\u2026sFirstExaminationEver() }");
        return (ProcessingResult) outcome;
    }

    @Override
    public ProcessingResult processFirstFoil2(SelectionParameters lastExaminationParams) {
        Intrinsics.checkParameterIsNotNull(lastExaminationParams, "lastExaminationParams");
        // Unlike processFirstExamination, no status check is done here, so the result goes back to
        // the caller whatever its status.
        ProcessingResult result = getLibrary().processFirstFoil(lastExaminationParams);
        Intrinsics.checkExpressionValueIsNotNull(result, "library.processFirstFoil(lastExaminationParams)");
        return result;
    }

    @Override
    public ProcessingResult processSecondFoil2(SelectionParameters lastCheckParams, Foil actualFoil) {
        Intrinsics.checkParameterIsNotNull(lastCheckParams, "lastCheckParams");
        Intrinsics.checkParameterIsNotNull(actualFoil, "actualFoil");
        ProcessingResult result = getLibrary().processSecondFoil(lastCheckParams, actualFoil);
        Intrinsics.checkExpressionValueIsNotNull(result, "library.processSecondFoi\u2026tCheckParams, actualFoil)");
        return result;
    }

    @Override
    public IsFrameBlack isFrameBlack2(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        IsFrameBlack isFrameBlack = getLibrary().isFrameBlack(data);
        Intrinsics.checkExpressionValueIsNotNull(isFrameBlack, "library.isFrameBlack(data)");
        return isFrameBlack;
    }

    @Override
    public Status setQualityCheckFrame2(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Status status = getLibrary().setQualityCheckFrame(data);
        Intrinsics.checkExpressionValueIsNotNull(status, "library.setQualityCheckFrame(data)");
        return status;
    }

    @Override
    public Status checkFirstFrameOfTouchdown2(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Status status = getLibrary().checkFirstFrameOfTouchdown(data);
        Intrinsics.checkExpressionValueIsNotNull(status, "library.checkFirstFrameOfTouchdown(data)");
        return status;
    }

    @Override
    public FoilProperties checkFoilProperties2(byte[] image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        FoilProperties properties = getLibrary().checkFoilProperties(image);
        Intrinsics.checkExpressionValueIsNotNull(properties, "library.checkFoilProperties(image)");
        return properties;
    }

    @Override
    public Foil checkFoil2(byte[] image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Status status = getLibrary().checkFoil(image);
        // Only the red, blue and green foil-detected statuses are mapped. For example, an error
        // status outside that list gives Foil.UNKNOWN without an exception.
        return DetectedFoilStatuses.getDetectedFoilStatuses().contains(status) ? toFoil(status) : Foil.UNKNOWN;
    }

    @Override
    public CheckExaminationResult checkExamination3() {
        timber.log.Timber.d("Try to check examination");
        CheckExaminationResult result;
        // Read on each call; when false, the library itself performs the examination check.
        if (!AppConfig.storageSettings.mockCheckExamination) {
            timber.log.Timber.d("Call library");
            result = getLibrary().checkExamination();
        } else {
            // Dummy successful result used instead of calling the library
            result = new CheckExaminationResult();
            // A 100-byte zero-filled package with SUCCESS status passes isExaminationValid below.
            result.status = Status.SUCCESS;
            result.outputPackageSize = 100;
            result.outputPackageData = new byte[result.outputPackageSize];
        }
        Intrinsics.checkExpressionValueIsNotNull(result, "checkExaminationResult");
        // Validity depends on the output package only, not on the status. A result whose status is
        // not SUCCESS but carries data is still returned, while an empty package throws with its
        // status.
        if (!isExaminationValid(result)) {
            timber.log.Timber.e("Failure during IxnerexCV processing: " + result.status, new Object[0]);
            Status status = result.status;
            Intrinsics.checkExpressionValueIsNotNull(status, "checkExaminationResult.status");
            throw new LibraryInitException(status);
        }
        return result;
    }

    private final boolean isExaminationValid(CheckExaminationResult result) {
        // Short-circuit order matters: outputPackageData is read only when outputPackageSize is
        // positive, so a size of zero or less returns false without touching the array.
        return result.outputPackageSize > 0 && result.outputPackageData.length != 0;
    }

    private final Foil toFoil(Status status) {
        if (status == null) {
            return Foil.UNKNOWN;
        }
        // Looks up the Foil sharing the status's value; a value with no matching Foil gives null,
        // which becomes Foil.UNKNOWN.
        Foil foil = Foil.getByValue(status.getValue());
        return foil == null ? Foil.UNKNOWN : foil;
    }

    private final IxnerexMobileCV getLibrary() {
        // The cast is needed because the Lazy field is untyped, and the first call here constructs
        // the library.
        return (IxnerexMobileCV) this.libraryLazy.getValue();
    }

    @Override
    public Status addNewFrame2(final Breast breast, final Quadrant spot, final byte[] data, final AccelerometerPosition accelerometer, final int frameIndex, final long timestamp, final byte frameFlags, final AddNewFrameMode mode) {
        Intrinsics.checkParameterIsNotNull(breast, "breast");
        Intrinsics.checkParameterIsNotNull(spot, "spot");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(accelerometer, "accelerometer");
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        class AddNewFrameCall extends Lambda<Status> implements Function0<Status> {
            AddNewFrameCall() {
                super(0);
            }

            @Override
            public final Status invoke() {
                // Splits the accelerometer position into its three axes and passes false for the
                // flag argument before the mode.
                return libraryOf(IxnerexMobileCVWrapperImpl.this).addNewFrame(breast, spot, data, accelerometer.getPositionX(), accelerometer.getPositionY(), accelerometer.getPositionZ(), frameIndex, timestamp, frameFlags, false, mode);
            }
        }
        // Only SUCCESS passes. The status is logged just before being returned, so a failing frame
        // is not logged here but surfaces as LibraryInitException.
        Object outcome = throwIfNotReturned2(new Status[]{Status.SUCCESS}, new AddNewFrameCall());
        Status status = (Status) outcome;
        timber.log.Timber.d("Adding new frame resulted in: " + status, new Object[0]);
        Intrinsics.checkExpressionValueIsNotNull(outcome, "throwIfNotReturned(Statu\u2026me resulted in: $this\") }");
        return status;
    }

    /**
     * Static accessor that the local call classes use to reach the shared, lazily created library
     * of a given wrapper.
     */
    public static final IxnerexMobileCV libraryOf(IxnerexMobileCVWrapperImpl $this) {
        return $this.getLibrary();
    }
}
