/*
 * Saves the frames gathered by a TouchdownFrameCollector as the left or right touchdown, chosen by
 * the examination step's body side. prepare first waits on the skip-first-frame flag and runs the
 * collector's first-frame check only when the flag is false. It then saves a copy of the frames to
 * the repository and finally resets the collector. Each emission of the flag observable drives one
 * pass through these three stages, in that order.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;
import eu.ixnerex.image.model.Image;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CollectTouchdownStep implements ProgressStep {

    private final TouchdownFrameCollector touchdownHolder;
    private final TouchdownRepository matrixSelectorRepository;
    /**
     * Taken once in the constructor, so every prepare call subscribes to the same flag observable.
     */
    private final Observable<Boolean> skipValidation;

    public CollectTouchdownStep(
            TouchdownFrameCollector touchdownHolder,
            TouchdownRepository matrixSelectorRepository,
            ExaminationIngredientsRepository examinationIngredientsRepository) {

        this.touchdownHolder = touchdownHolder;
        this.matrixSelectorRepository = matrixSelectorRepository;
        this.skipValidation = examinationIngredientsRepository.observeSkipFirstFrameHot();
    }

    /**
     * Picks saveRightTouchdown or saveLeftTouchdown by body side, wrapping the collector's current
     * frames and frame count in a TouchdownFrameList; the repository's observable is returned with
     * a debug log on each value.
     */
    private final Observable<Boolean> collectTouchdown(final ExaminationProcessStep step) {
        Breast breast = step.getBodySide();
        Observable<Boolean> collected;
        switch (breast) {
            case RIGHT: {
                TouchdownRepository repository = this.matrixSelectorRepository;
                List<Image> images = this.touchdownHolder.getFrames();
                // A null frame list fails here before anything is saved.
                if (images == null) {
                    throw new NullPointerException();
                }
                // toList builds a new list, so the saved TouchdownFrameList does not share the
                // collector's list object.
                List frames = CollectionsKt.toList(images);
                int frameCount = this.touchdownHolder.getFramesCount();
                collected = repository.saveRightTouchdown(new TouchdownFrameList(frames, frameCount)).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        timber.log.Timber.d("Collected right breast " + CollectTouchdownStep.this.touchdownHolder);
                    }
                });
                break;
            }
            case LEFT: {
                TouchdownRepository repository = this.matrixSelectorRepository;
                List<Image> images = this.touchdownHolder.getFrames();
                if (images == null) {
                    throw new NullPointerException();
                }
                List frames = CollectionsKt.toList(images);
                int frameCount = this.touchdownHolder.getFramesCount();
                collected = repository.saveLeftTouchdown(new TouchdownFrameList(frames, frameCount)).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        timber.log.Timber.d("Collected left breast " + CollectTouchdownStep.this.touchdownHolder);
                    }
                });
                break;
            }
            // Any body side other than LEFT or RIGHT ends in NoWhenBranchMatchedException; a null
            // side already fails at the switch with NullPointerException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return collected;
    }

    @Override
    public Observable<Boolean> prepare(final ExaminationProcessStep step) {
        Observable<Boolean> prepared = this.validateTouchdownIfRequired().flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Boolean it) {
                return CollectTouchdownStep.this.collectTouchdown(step);
            }
        }).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Boolean it) {
                // Reset is subscribed only after the save has emitted, by which point
                // collectTouchdown has already read and copied the frames.
                return CollectTouchdownStep.this.touchdownHolder.reset();
            }
        });
        return prepared;
    }

    /**
     * Running is left to ProgressStep's shared default; this step does its work in prepare.
     */
    @Override
    public Observable<TouchdownProgress> run(final ExaminationProcessStep step) {
        ProgressStep.DefaultImpls.run(this, step);
        // the default implementation never returns
        throw null;
    }

    /**
     * A true flag skips the check and emits true at once; false defers to requireFirstFrameNotHot,
     * whose emissions then gate the save.
     */
    private final Observable<Boolean> validateTouchdownIfRequired() {
        Observable<Boolean> validation = this.skipValidation.flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(Boolean it) {
                return it.booleanValue() ? Observable.just(true) : CollectTouchdownStep.this.touchdownHolder.requireFirstFrameNotHot();
            }
        });
        return validation;
    }
}
