package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.mobileCV.CheckExaminationResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The examination check: hands the examination metadata, the matrix, the dirt decision and the
 * quality-check frame to the CV library and lets it check the collected examination. The result
 * carries the examination package; a failed check ends the stream with an error.
 */
public class ExaminationProcess {
    private final IxnerexMobileCVWrapper library;
    private final ExaminationMetadataProvider metadataProvider;

    public ExaminationProcess(IxnerexMobileCVWrapper library, ExaminationMetadataProvider metadataProvider) {
        this.library = library;
        this.metadataProvider = metadataProvider;
    }

    public Observable<CheckExaminationResult> verify(BreastSize breastSize, final Foil foil, final DirtLevel dirtDecision, final byte[] qualityCheckFrame) {
        timber.log.Timber.d("Verify examination, breast size " + breastSize + ", foil " + foil + ", dirt " + dirtDecision);
        return metadataProvider.getMetadataJson().map(new Function<String, CheckExaminationResult>() {
            @Override
            public CheckExaminationResult apply(String metadata) {
                library.setExaminationMetadata2(foil, metadata, dirtDecision.getValue());
                library.setQualityCheckFrame2(qualityCheckFrame);
                return library.checkExamination3();
            }
        });
    }
}
