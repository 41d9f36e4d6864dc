/*
 * Checks each cooldown frame: it records the frame as a cooldown image, asks the device's detector
 * whether it is black, and decides whether to stop waiting or request another capture. The
 * decision depends on the shared flag, which turns true once the cooldown period ends.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import eu.ixnerex.camera.spec.DataMessage;
import eu.ixnerex.image.model.ImageCreationStep;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class FrameFilter<T, R> implements Function {
    final CooldownCompletable completable;
    final Ref.BooleanRef flag;

    @Override
    public Object apply(Object o1) {
        return filterFrame((DataMessage) o1);
    }

    public final Observable<Boolean> filterFrame(DataMessage it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Read before the image work, so the flag turning true while this frame is processed does
        // not change its outcome.
        boolean canRetry = !this.flag.element;
        Timber.i("Received image " + it);
        CooldownDevice.getImageFactory(this.completable.cooldownDevice).createImage(it.getImage(), ImageCreationStep.COOLDOWN);
        boolean isBlack = this.completable.cooldownDevice.getCooldownDetector().accept(it.getImage());
        Observable result;
        if (isBlack) {
            Timber.i("Is Black " + isBlack);
            this.completable.cooldownDevice.finishWaiting();
            result = Observable.just(isBlack);
        } else {
            Timber.w("Frame is hot");
            // Before the period ends, a hot frame schedules a capture resend; after it, waiting
            // stops with the frame still hot.
            if (canRetry) {
                CooldownDevice.triggerWarning(this.completable.cooldownDevice, this.completable.output);
            } else {
                this.completable.cooldownDevice.finishWaiting();
            }

            // Both branches emit the detector result; the subscriber in CooldownCompletable
            // ignores items.
            result = Observable.just(isBlack);
        }

        return result;
    }

    FrameFilter(CooldownCompletable completable, Ref.BooleanRef flag) {
        this.completable = completable;
        this.flag = flag;
    }
}
