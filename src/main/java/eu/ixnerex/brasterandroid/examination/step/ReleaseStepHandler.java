/*
 * Handles the release step of an examination. prepare validates the collected touchdown frames,
 * stores them in the touchdown repository under the step's body side and quadrant, and then resets
 * the frame collector. The collector is shared state: collectTouchdown reads its frames and start
 * index, and the last stage clears it. The chained flatMaps fix this order, so reset is requested
 * only after storeTouchdown emits. Validation is skipped when the ingredients repository's skip
 * flag emits true; otherwise the collector checks that the first frame is not hot.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;
import eu.ixnerex.image.model.Image;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ReleaseStepHandler implements ProgressStep {

    private final TouchdownFrameCollector touchdownHolder;
    private final TouchdownRepository examinationTouchdownRepository;
    /**
     * Obtained once in the constructor and reused by every prepare call.
     */
    private final Observable<Boolean> skipValidation;

    public ReleaseStepHandler(TouchdownFrameCollector touchdownHolder,
                              TouchdownRepository examinationTouchdownRepository,
                              ExaminationIngredientsRepository examinationIngredientsRepository) {
        this.touchdownHolder = touchdownHolder;
        this.examinationTouchdownRepository = examinationTouchdownRepository;
        this.skipValidation = examinationIngredientsRepository.observeSkipFirstFrameHot();
    }

    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step) {
        // Each value along the chain triggers the next stage. If the skip flag emits several
        // times, the frames are stored and the collector is reset once per emission.
        Observable<Boolean> repeatExecution = validateTouchdown()
                .flatMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public final Observable<Boolean> apply(Boolean it) {
                        // The validation value is not inspected. Any emission, true or false,
                        // leads to storing the frames; only an error or no emission stops it.
                        return ReleaseStepHandler.this.collectTouchdown(step);
                    }
                })
                .flatMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public final Observable<Boolean> apply(Boolean it) {
                        // prepare emits whatever reset emits, once per stored touchdown result.
                        return touchdownHolder.reset();
                    }
                });
        return repeatExecution;
    }

    @Override
    public Observable<TouchdownProgress> run(ExaminationProcessStep step) {
        // the interface's default implementation never returns normally
        ProgressStep.DefaultImpls.run(this, step);
        throw null;
    }

    private Observable<Boolean> collectTouchdown(ExaminationProcessStep step) {
        TouchdownRepository touchdownRepository = examinationTouchdownRepository;
        Breast bodySide = step.getBodySide();
        Quadrant quadrant = step.getTouchdownDefinition().getQuadrant();
        List<Image> frames = touchdownHolder.getFrames();
        if (frames != null) {
            // The frames are copied through toList and paired with the start index taken at the
            // same moment.
            List<Image> images = CollectionsKt.toList(frames);
            int touchdownStart = touchdownHolder.getTouchdownStart();
            // The stored touchdown is keyed by the step's body side and by the quadrant of its
            // touchdown definition.
            Observable<Boolean> execution = touchdownRepository.storeTouchdown(bodySide, quadrant, new TouchdownFrameList(images, touchdownStart))
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean it) {
                            // Logged once per store result; the collector's string form is
                            // included as it is.
                            timber.log.Timber.d("Collected " + step.getBodySide() + " breast " + step.getTouchdownDefinition().getQuadrant() + " quadrant " + touchdownHolder + " ");
                        }
                    });
            return execution;
        }
        // A null frame list ends here. Because this runs inside prepare's flatMap, the exception
        // reaches subscribers as an error rather than escaping prepare.
        throw new NullPointerException();
    }

    private final Observable<Boolean> validateTouchdown() {
        Observable<Boolean> validation = skipValidation.flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(Boolean it) {
                // true skips the frame check and passes true on; false defers to the collector,
                // whose result becomes the validation value.
                return it ? Observable.just(true) : touchdownHolder.requireFirstFrameNotHot();
            }
        });
        return validation;
    }
}
