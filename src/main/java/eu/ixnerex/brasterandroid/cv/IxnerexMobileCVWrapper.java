/*
 * Contract between the app and the IxnerexMobileCV library: each method forwards one metadata,
 * image, frame or foil step and returns the library's status or result object. In
 * IxnerexMobileCVWrapperImpl, initialize, setExaminationMetadata2, processFirstExamination,
 * addNewFrame2 and checkExamination3 throw LibraryInitException on unexpected outcomes, while the
 * other methods hand back whatever the library reports.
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
import eu.ixnerex.a.protocol.AccelerometerPosition;
import eu.ixnerex.a.protocol.ImageMetadata;
import eu.ixnerex.mobileCV.CheckExaminationResult;
import eu.ixnerex.mobileCV.ProcessingResult;

public interface IxnerexMobileCVWrapper {
    Status setExaminationMetadata2(Foil foil, String metadata, int dirtDecision);

    /**
     * The shown implementation accepts both SUCCESS and ERROR_THERMOGRAM_NOT_FOUND here, so
     * callers must check the returned status.
     */
    Status initialize(ImageMetadata metadata, byte[] image);

    ProcessingResult processFirstExamination();

    ProcessingResult processFirstFoil2(SelectionParameters lastExaminationParams);

    ProcessingResult processSecondFoil2(SelectionParameters lastCheckParams, Foil actualFoil);

    IsFrameBlack isFrameBlack2(byte[] data);

    Status setQualityCheckFrame2(byte[] data);

    Status checkFirstFrameOfTouchdown2(byte[] data);

    FoilProperties checkFoilProperties2(byte[] image);

    Foil checkFoil2(byte[] image);

    CheckExaminationResult checkExamination3();

    Status addNewFrame2(Breast breast, Quadrant spot, byte[] data, AccelerometerPosition accelerometer, int frameIndex, long timestamp, byte frameFlags, AddNewFrameMode mode);
}
