/*
 * Feeds the CV library in a fixed order: metadata with the foil and dirt value, then the
 * quality-check frame, then each touchdown's frames in repository order. Only then does it ask for
 * the check. verify builds this as a map over the metadata JSON stream. All library calls
 * therefore run once per emitted metadata string, on the thread that stream emits on.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.AddNewFrameMode;
import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownModel;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.image.model.ImageReader;
import eu.ixnerex.mobileCV.CheckExaminationResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The examination check: hands the examination metadata, the matrix, the dirt decision, the
 * quality-check frame and every stored touchdown's frames to the CV library and lets it check the
 * collected examination. The result carries the examination package; a failed check ends the
 * stream with an error.
 */
public class ExaminationProcess {
    private final IxnerexMobileCVWrapper library;
    private final ExaminationMetadataProvider metadataProvider;
    private final TouchdownRepository touchdowns;
    private final ImageReader imageReader;

    public ExaminationProcess(IxnerexMobileCVWrapper library, ExaminationMetadataProvider metadataProvider, TouchdownRepository touchdowns, ImageReader imageReader) {
        this.library = library;
        this.metadataProvider = metadataProvider;
        this.touchdowns = touchdowns;
        this.imageReader = imageReader;
    }

    public Observable<CheckExaminationResult> verify(BreastSize breastSize, final Foil foil, final DirtLevel dirtDecision, final byte[] qualityCheckFrame) {
        timber.log.Timber.d("Verify examination, breast size " + breastSize + ", foil " + foil + ", dirt " + dirtDecision);
        // Nothing reaches the library until the metadata Observable emits; an exception thrown
        // anywhere inside apply ends the returned stream with onError.
        return metadataProvider.getMetadataJson().map(new Function<String, CheckExaminationResult>() {
            @Override
            public CheckExaminationResult apply(String metadata) throws Exception {
                library.setExaminationMetadata2(foil, metadata, dirtDecision.getValue());
                library.setQualityCheckFrame2(qualityCheckFrame);
                // blockingGet waits inside map for the whole touchdown list, so the emitting
                // thread is held until every touchdown has been read.
                for (ExaminationTouchdownModel touchdown : touchdowns.getTouchdowns().toList().blockingGet()) {
                    for (Image image : touchdown.getTouchdown().getFrames()) {
                        // Only getSide and getQuadrant are read from this object, derived from the
                        // touchdown's breast and quadrant.
                        ImageFileMetadata frame = new ImageFileMetadata(image, touchdown.getBreast(), touchdown.getQuadrant());
                        library.addNewFrame2(frame.getSide(), frame.getQuadrant(), imageReader.readImage(image), image.getAccelerometer(),
                                image.getTimestamp(), image.getTimestampReceived(), image.getImageIdentifier(), AddNewFrameMode.ExaminationCheck);
                    }
                }
                // Runs only after every frame has been added, so the check sees the complete
                // collected examination.
                return library.checkExamination3();
            }
        });
    }
}
