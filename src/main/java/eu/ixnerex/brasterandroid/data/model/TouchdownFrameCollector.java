/*
 * Holds the frames of one touchdown session in memory and exposes its lifecycle as RxJava
 * observables. startCollecting creates an empty list and stamps the start time, addFrame runs the
 * first-frame heat check on frame id 0 and appends frames not already stored,
 * requireFirstFrameNotHot turns the stored heat flag into an error, and reset clears everything.
 * The frame list, start time and heat flag are mutable fields shared by these steps, so addFrame
 * stores frames only after startCollecting has run and before reset.
 */
package eu.ixnerex.brasterandroid.data.model;

import eu.ixnerex.device.error.ImageException;
import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.image.model.ImageCreationStep;
import eu.ixnerex.image.model.ImageCreator;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TouchdownFrameCollector {
    /**
     * Null before startCollecting and after reset; while it is null, addFrameIfNew stores nothing.
     */
    private List<Image> frames;
    /**
     * Set by startCollecting and reset to 0 by reset.
     */
    private int touchdownStart;
    /**
     * Written by checkFirstFrame when a frame with id 0 arrives; cleared by both startCollecting
     * and reset.
     */
    private boolean firstFrameHot;

    private final TouchdownFirstFrameChecker touchdownFirstFrameChecker;
    private final ImageCreator imageFactory;

    public TouchdownFrameCollector(TouchdownFirstFrameChecker touchdownFirstFrameChecker, ImageCreator imageFactory) {
        this.touchdownFirstFrameChecker = touchdownFirstFrameChecker;
        this.imageFactory = imageFactory;
    }

    public final List<Image> getFrames() {
        return this.frames;
    }

    public final int getTouchdownStart() {
        return this.touchdownStart;
    }

    public final boolean isFirstFrameHot() {
        return this.firstFrameHot;
    }

    /**
     * Reads the flag at subscription time, so the result reflects frames added up to that moment;
     * it emits true when the first frame was not hot and otherwise fails with
     * FirstFrameTooHotException.
     */
    public final Observable<Boolean> requireFirstFrameNotHot() {
        Observable<Boolean> flatMap = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Boolean.valueOf(TouchdownFrameCollector.this.isFirstFrameHot());
            }
        }).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(Boolean it) {
                return it.booleanValue() ? Observable.<Boolean>error(new ImageException.FirstFrameTooHotException("First frame too hot")) : Observable.just(true);
            }
        });
        return flatMap;
    }

    /**
     * Returns null rather than 0 when no collection is active, so callers can tell an idle
     * collector from an empty one.
     */
    public final Integer getFramesCount() {
        List<Image> framesLocal = this.frames;
        return framesLocal != null ? Integer.valueOf(framesLocal.size()) : null;
    }

    /**
     * Deferred, so nothing changes until the observable is subscribed; each subscription starts a
     * fresh list and discards any previous frames and heat flag.
     */
    public final Observable<Boolean> startCollecting() {
        Observable<Boolean> defer = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                setFirstFrameHot(false);
                setFrames(new ArrayList<Image>());
                // The cast narrows the millisecond clock value to int.
                setTouchdownStart((int) System.currentTimeMillis());
                timber.log.Timber.d("Create frames list " + (frames != null ? Integer.valueOf(frames.size()) : null) + " at " + touchdownStart);
                return Observable.just(true);
            }
        });
        return defer;
    }

    /**
     * Also deferred; it empties the old list before dropping it, so a caller still holding the
     * list from getFrames sees it empty.
     */
    public final Observable<Boolean> reset() {
        Observable<Boolean> defer = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                setFirstFrameHot(false);
                List<Image> frames = getFrames();
                if (frames != null) {
                    frames.clear();
                }
                setFrames(null);
                setTouchdownStart(0);
                return Observable.just(true);
            }
        });
        return defer;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder
                .append("images: ")
                .append(frames != null ? Integer.valueOf(frames.size()) : null)
                .append(", touchdownStart: ")
                .append(touchdownStart)
                .toString();
    }

    public final void setFrames(List<Image> frames) {
        this.frames = frames;
    }

    /**
     * Returns true only when the frame was appended. A match needs equal id and image identifier,
     * equal sequence number and timestamp, and equal metadata; for example, a frame with id 3 and
     * sequence 7 is skipped if an image with identifier 3, timestamp 7 and the same metadata is
     * stored. A null list also returns false without adding anything.
     */
    public final boolean addFrameIfNew(final ImageFrame image, ImageCreationStep imageCreationStep) {
        boolean addFrame = true;
        Image duplicate;
        try {
            if (frames != null) {
                // first() throws NoSuchElementException when no matching frame exists; the frame is then added
                duplicate = CollectionsKt.first(frames, new Function1<Image, Boolean>() {
                    @Override
                    public Boolean invoke(Image frame) {
                        return Boolean.valueOf(frame.getImageIdentifier() == image.getId() &&
                                frame.getTimestamp() == image.getSequenceNumber() &&
                                Objects.equals(frame.getImageMetadata(), image.getImageMetadata()));
                    }
                });
            } else {
                duplicate = null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Skipped already added image id=");
            stringBuilder.append(duplicate != null ? Integer.valueOf(duplicate.getImageIdentifier()) : null);
            timber.log.Timber.d(stringBuilder.toString());
            // Reached only when a match was found or the list is null; both count as not added.
            addFrame = false;
        } catch (NoSuchElementException exception) {
            List<Image> framesLocal = frames;
            if (framesLocal != null) {
                // The frame is converted by the image creator with the given creation step before
                // it is stored.
                framesLocal.add(imageFactory.createImage(image, imageCreationStep));
            }
        }

        return addFrame;
    }

    public final void setTouchdownStart(int touchdownStart) {
        this.touchdownStart = touchdownStart;
    }

    public final void setFirstFrameHot(boolean firstFrameHot) {
        this.firstFrameHot = firstFrameHot;
    }

    /**
     * Emits the same frame once if it was newly added and completes empty if it was skipped; the
     * heat check and the append run at subscription, on the subscribing thread.
     */
    public final Observable<ImageFrame> addFrame(final ImageFrame image, final ImageCreationStep imageCreationStep) {
        Observable<ImageFrame> observable = Observable.fromCallable(new Callable<Boolean>() {
            public final boolean callAddFrame() {
                timber.log.Timber.d("Add frame " + image);
                // The heat check runs before the duplicate check, so a repeated id-0 frame is
                // checked again and may overwrite the flag.
                checkFirstFrame(image);
                return addFrameIfNew(image, imageCreationStep);
            }

            @Override
            public Boolean call() {
                return callAddFrame();
            }

        }).filter(new Predicate<Boolean>() {
            @Override
            public final boolean test(Boolean it) {
                return Objects.equals(it, Boolean.valueOf(true));
            }
        }).map(new Function<Boolean, ImageFrame>() {
            @Override
            public final ImageFrame apply(Boolean it) {
                return image;
            }
        });
        return observable;
    }

    /**
     * Only the frame with id 0 is checked; other frames leave firstFrameHot unchanged.
     */
    private final void checkFirstFrame(ImageFrame frame) {
        if (frame.getId() == 0) {
            firstFrameHot = touchdownFirstFrameChecker.isFirstFrameTooHot(frame);
            if (firstFrameHot) {
                timber.log.Timber.e("Detected first frame hot");
            }
        }
    }
}
